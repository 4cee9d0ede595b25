/*
 * Builds the course menu screen. It inflates the layout, loads two fonts from the app assets and,
 * when asked, swaps in a red background. It then reads the course items from CoursesDbAdapter and
 * hands them to the HorizontalFixedScroll menu, together with the fonts and the host activity's
 * listener. The listener comes from onAttach, which Android runs before onCreateView, so it is
 * already set when the menu receives it.
 */
package com.lantezo.vipschool.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantezo.vipschool.HorizontalFixedScroll;
import com.lantezo.vipschool.R;
import com.lantezo.vipschool.adapters.CoursesDbAdapter;

import java.util.ArrayList;

public class CoursesFragment extends Fragment {

	private Typeface typefacePacifico;
	private Typeface typefaceHelvetica;
	/**
	 * The host activity, cast to the listener in onAttach and handed to the menu in onCreateView.
	 */
	OnCourseSelectedListener mCallback;
	
	/**
	 * The host activity must implement this interface, or onAttach throws; the selected item's id
	 * arrives as a long.
	 */
	public interface OnCourseSelectedListener {
	    /** Called when a lesson is selected */
	    public void onLessonSelected(long id);
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View fragment = inflater.inflate(R.layout.fragment_courses, container, false);
		typefacePacifico = Typeface.createFromAsset(getActivity().getAssets(), "pacifico.ttf");
		typefaceHelvetica = Typeface.createFromAsset(getActivity().getAssets(), "helvetica_bold.ttf");
		
		// Fonts
		TextView title = (TextView) fragment.findViewById(R.id.header_title);
		title.setTypeface(typefacePacifico);
		
		// Check if we want a red background
        Bundle args = getArguments();
        if (args != null) {
            // getBoolean gives false when there is no "bg" key, so the red background is used only
            // when the caller set it to true.
            Boolean bg = args.getBoolean("bg");
            if (bg) {
            	// The padding is saved first because setting a background drawable can replace the
            	// view's padding with the drawable's own; it is put back right after.
            	int pL = fragment.getPaddingLeft();
    	        int pT = fragment.getPaddingTop();
    	        int pR = fragment.getPaddingRight();
    	        int pB = fragment.getPaddingBottom();
    	        fragment.setBackgroundResource(R.drawable.red_bg);
    	        fragment.setPadding(pL, pT, pR, pB);
            }
        }
        
        CoursesDbAdapter coursesDb = new CoursesDbAdapter(getActivity());
        // Build the menu
        ArrayList features = coursesDb.getCoursesItems();
        
        HorizontalFixedScroll hs = (HorizontalFixedScroll) fragment.findViewById(R.id.menu);
        hs.setTypefaces(typefacePacifico, typefaceHelvetica);
        hs.setCallbackListener(mCallback);
        hs.setFeatureItems(features);
        
        return fragment;
    }
	
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception.
        try {
        	// If the activity does not implement the interface, the cast throws, and it is
        	// rethrown with a message that names the activity.
        	mCallback = (OnCourseSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnCourseSelectedListener");
        }
    }
	
}
