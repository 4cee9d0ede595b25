/*
 * Shows a horizontal row of course cards built from a list of items, each card with a title, a
 * progress bar and a button that reports the item's course id to the listener. Scrolling snaps to
 * steps one third of the view's width wide, either when a fling moves one card or when a touch
 * ends at the nearest step. Typefaces must be set before setFeatureItems, since titles and buttons
 * take them as they are inflated, and the listener must be set before any button is tapped.
 */
package com.lantezo.vipschool;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantezo.vipschool.fragments.CoursesFragment.OnCourseSelectedListener;

import java.util.ArrayList;

public class HorizontalFixedScroll extends HorizontalScrollView {

	private static final int SWIPE_MIN_DISTANCE = 5;
	private static final int SWIPE_THRESHOLD_VELOCITY = 300;

	private Context mContext;
	private GestureDetector mGestureDetector;
	private OnCourseSelectedListener mCallback;

	/**
	 * Holds the list given to setFeatureItems; its size bounds how far a fling can move.
	 */
	private ArrayList mItems = null;
	/**
	 * Index of the card the view last snapped to; both the fling and the release handlers read and
	 * write it.
	 */
	private int mActiveFeature = 0;
	
	private Typeface typefacePacifico;
	private Typeface typefaceHelvetica;

	public HorizontalFixedScroll(Context context) {
		super(context);
		mContext = context;
	}

	public HorizontalFixedScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public HorizontalFixedScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	public void setTypefaces(Typeface pacifico, Typeface helvetica) {
		typefaceHelvetica = helvetica;
		typefacePacifico = pacifico;
	}
	
	public void setCallbackListener(OnCourseSelectedListener listener) {
		this.mCallback = listener;
	}

	public void setFeatureItems(ArrayList<MenuItem> items) {
		// Cards are added to this child of the layout, so the layout must contain menu_holder
		// before this is called.
		LinearLayout internalWrapper = (LinearLayout) findViewById(R.id.menu_holder);

		LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mItems = items;
		for (int i = 0; i < items.size(); i++) {
			// Inflate each view and set the title.
			LinearLayout featureLayout = (LinearLayout) mInflater.inflate(R.layout.list_item_main_menu, internalWrapper,
					false);
			
			final MenuItem item = items.get(i);
			TextView title = (TextView) featureLayout.findViewById(R.id.textView);
			title.setText(item.title);
			if (typefacePacifico != null) {
				title.setTypeface(typefacePacifico);
			}
			
			// Set the progress
			ProgressBar progressBar = (ProgressBar) featureLayout.findViewById(R.id.progressBar);
			progressBar.setProgress(item.progress);

			final Button button = (Button) featureLayout.findViewById(R.id.button);
			// A tap anywhere on the card is passed to its button, so both follow one path to the
			// listener.
			featureLayout.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					button.performClick();
				}
				
			});
			// Add click listener to button;
			button.setTypeface(typefaceHelvetica);
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mCallback.onLessonSelected(item.courseId);
				}
			});

			// Add our new view (or layout) to the internal wrapper.
			internalWrapper.addView(featureLayout);
		}

		// This OnTouchListener listens for when a gesture is released, then
		// snaps the scroll position to the nearest feature.
		// Alternate method besides using onFling.
		this.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A fling handled by the detector consumes the event, so the release snapping
				// below runs only when no fling took place.
				if (mGestureDetector.onTouchEvent(event))
					return true;

				else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					int scrollX = getScrollX();
					// With a 900 px view each step is 300 px; releasing at scrollX 440 gives (440
					// + 150) / 300 = 1, so it snaps to 300.
					int featureWidth = v.getMeasuredWidth() / 3;
					mActiveFeature = ((scrollX + (featureWidth / 2)) / featureWidth);
					int scrollTo = mActiveFeature * featureWidth;
					smoothScrollTo(scrollTo, 0);

					return true;
				} else {
					return false;
				}
			}
		});

		// Set the GestureDetector.
		mGestureDetector = new GestureDetector(mContext, new MyGestureDetector());
	}

	// This is our Gesture Detector which determines where and when a swipe
	// occurs.
	// Overriding the onFling gives us access to the MotionEvent and its
	// velocity.
	class MyGestureDetector extends SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			try {
				// Swiped to the left: move to the next feature.
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					int featureWidth = getMeasuredWidth() / 3;
					// Stays within the last item's index, so a fling at the end leaves the
					// position unchanged.
					mActiveFeature = (mActiveFeature < (mItems.size() - 1)) ? mActiveFeature + 1 : mItems.size() - 1;
					smoothScrollTo(mActiveFeature * featureWidth, 0);

					return true;
				}

				// Swiped to the right: move to the previous feature.
				else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					int featureWidth = getMeasuredWidth() / 3;

					mActiveFeature = (mActiveFeature > 0) ? mActiveFeature - 1 : 0;
					smoothScrollTo(mActiveFeature * featureWidth, 0);

					return true;
				}
			} catch (Exception e) {
				// Any exception is logged and the fling returns false, so the release snapping in
				// the touch listener still runs.
				Log.e("Fling", "There was an error processing the Fling event:" + e.getMessage());
			}

			return false;
		}
	}

}
