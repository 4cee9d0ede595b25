/*
 * Lists the lessons of one course, grouped by subject. onCreateView inflates the layout, loads the
 * fonts and may set a red background. onStart then picks a course id from the arguments, the saved
 * state or a default of 1, and calls updateLessonsView. That method rebuilds the list from the
 * subject and lesson tables, wires each lesson's Read and Play Now buttons to their activities,
 * and sums the scores into the course progress bar. The shown id is kept in mCurrentPosition so
 * that onSaveInstanceState can store it.
 */
package com.lantezo.vipschool.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantezo.vipschool.ArticleActivity;
import com.lantezo.vipschool.LessonActivity;
import com.lantezo.vipschool.R;
import com.lantezo.vipschool.adapters.CoursesDbAdapter;
import com.lantezo.vipschool.adapters.LessonsDbAdapter;
import com.lantezo.vipschool.adapters.SubjectsDbAdapter;

public class LessonsFragment extends Fragment
{
	/**
	 * Saved in onCreateView; updateLessonsView inflates its rows with it, so it has to run after
	 * onCreateView, as onStart does.
	 */
	LayoutInflater mInflater;
	
	Typeface typefacePacifico;
	Typeface typefaceHelvetica;
	
	/**
	 * The same key is used for the course id in the fragment arguments and in the saved state.
	 */
	final static public String ARG_POSITION="position";
	
	/**
	 * -1 means no course id was restored from saved state.
	 */
	int mCurrentPosition=-1;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		//Recover previous state
		if(savedInstanceState != null)
		{
			mCurrentPosition = savedInstanceState.getInt(ARG_POSITION);
		}
		
		mInflater=inflater;
		
		View lessonsFragment=inflater.inflate(R.layout.fragment_lessons2, container, false);
		
		TextView headerTitle=(TextView)lessonsFragment.findViewById(R.id.header_title);
		 
		typefacePacifico=Typeface.createFromAsset(getActivity().getAssets(),"pacifico.ttf");
		typefaceHelvetica=Typeface.createFromAsset(getActivity().getAssets(),"helvetica_bold.ttf");
		
		headerTitle.setTypeface(typefacePacifico);
		
		Bundle args = getArguments();
        if (args != null) 
        {
            // getBoolean gives false when "bg" is absent, so the background changes only when it
            // is set to true.
            Boolean bg = args.getBoolean("bg");
            if (bg) 
            {
            	// The padding is saved and restored because setting a background drawable can
            	// replace it.
            	int pL=lessonsFragment.getPaddingLeft();
    	        int pT=lessonsFragment.getPaddingTop();
    	        int pR=lessonsFragment.getPaddingRight();
    	        int pB=lessonsFragment.getPaddingBottom();
    	        
    	        lessonsFragment.setBackgroundResource(R.drawable.red_bg);
    	        lessonsFragment.setPadding(pL, pT, pR, pB);
            }
        }
	
		return lessonsFragment;
	}
	
	@Override
    public void onStart() 
	{
        super.onStart();

        // During startup, check if arguments are passed to the fragment.
        // onStart() is a good place to do this because the layout has already been
        // applied to the fragment.
        Bundle args = getArguments();
        // Arguments take priority over the restored id. If the arguments carry only "bg", getLong
        // gives 0, so course 0 is requested.
        if (args != null) 
        {
            // Set lessons based on argument passed in
            updateLessonsView(args.getLong(ARG_POSITION));
        } 
        else if (mCurrentPosition != -1) 
        {
            // Set lessons based on saved instance state defined during onCreateView
            updateLessonsView(mCurrentPosition);
        }
        else
        {
        	// With no arguments and nothing restored, course 1 is shown.
        	updateLessonsView(1);
        }
    }
		
	/**
	 * Rebuilds the whole list for the given course. It finds its views through the activity, so
	 * the fragment's layout must already be attached, as it is by onStart. It queries the
	 * subjects, then each subject's lessons, and adds a header and its lesson rows in order. It
	 * also sums correct and total questions to set the course progress.
	 */
	public void updateLessonsView(long course_id)
	{
		// Kept for onSaveInstanceState
		mCurrentPosition=(int)course_id;
		TextView headerTitle=(TextView)getActivity().findViewById(R.id.header_title);
		CoursesDbAdapter coursesDbAdapter=new CoursesDbAdapter(getActivity());
		headerTitle.setText(coursesDbAdapter.getTitleById(course_id));
		
		LinearLayout linearList=(LinearLayout)getActivity().findViewById (R.id.list_subjects);
		
		//Clean the view
		linearList.removeAllViews();
		
		SubjectsDbAdapter subjectsDbAdapter=new SubjectsDbAdapter(getActivity());
		LessonsDbAdapter lessonsDbAdapter=new LessonsDbAdapter(getActivity());
		
		// One subjects query, then one lessons query per subject; each cursor is closed after its
		// loop.
		Cursor subjects=subjectsDbAdapter.getSubjectsByCourseId(course_id);
		
		int veryTotalQuestions=0;
		int veryTotalCorrectQuestions=0;
		
		//Appends the subjects headers and lessons
		while(subjects.moveToNext())
		{
			/* SUBJECTS HEADER */
			LinearLayout linearSubjectHeader=(LinearLayout)mInflater.inflate(R.layout.header_lesson,linearList,false);
			TextView textSubjectHeader=(TextView)linearSubjectHeader.findViewById(R.id.subheader);
			
			textSubjectHeader.setText(subjects.getString(subjects.getColumnIndex("title")));
			textSubjectHeader.setTypeface(typefacePacifico);
			
			linearList.addView(linearSubjectHeader);
			/* END - SUBJECTS HEADER - END */
			
			Cursor lessons=lessonsDbAdapter.getLessonsBySubjectId(subjects.getLong(subjects.getColumnIndex("_id")));
			
			while(lessons.moveToNext())
			{
				/* LESSONS LIST ITEM */
				RelativeLayout relativeLessonItem=(RelativeLayout)mInflater.inflate(R.layout.list_item_lesson,linearList,false);
				//Sets lesson title
				TextView textLessonTitle=(TextView)relativeLessonItem.findViewById(R.id.lesson_title);
				// A TextView set to marquee scrolling only scrolls while it is selected.
				textLessonTitle.setSelected(true);
				textLessonTitle.setTypeface(typefaceHelvetica);
				
				textLessonTitle.setText(lessons.getString(lessons.getColumnIndex("title")));
				
				//Retrieve lesson information
				int attempts=lessons.getInt((lessons.getColumnIndex("attempts")));
				int correctQuestions=0;
				// If the column cannot be read, the count stays 0 and the error is logged, so the
				// row still shows.
				try
				{
					correctQuestions=lessons.getInt(lessons.getColumnIndex("correctQuestions"));
				}
				catch(Exception err)
				{
					Log.e("LessonFragment", err.getLocalizedMessage());
				}
				int totalQuestions=0;
				try
				{
					totalQuestions=lessons.getInt(lessons.getColumnIndex("totalQuestions"));
				}
				catch(Exception err)
				{
					Log.e("LessonFragment", err.getLocalizedMessage());
				}
				
				//Updates total on the fly
				veryTotalQuestions+=totalQuestions;
				veryTotalCorrectQuestions+=correctQuestions;
				
				Drawable passDrawable=this.getActivity().getResources().getDrawable(R.drawable.pass_small);
				Drawable failDrawable=this.getActivity().getResources().getDrawable(R.drawable.fail_small);
				
				ImageView imgLessonStatus=(ImageView)relativeLessonItem.findViewById(R.id.lesson_status);
				
				// Only attempted lessons get a visible flag. Pass needs strictly more than 40
				// percent. For example, 3 of 7 gives 42.8, cast to 42, which is a pass, while 2 of
				// 5 gives exactly 40, which is a fail. If totalQuestions is 0, then 0/0 is NaN,
				// which casts to 0 and fails.
				if(attempts>0)
				{
					int percentageComplete=(int)(((float)correctQuestions/(float)totalQuestions)*100);
					//If the user passed the lesson then sets the green flag
					if(percentageComplete>40)
					{
						imgLessonStatus.setImageDrawable(passDrawable);
					}
					else
					{
						imgLessonStatus.setImageDrawable(failDrawable);
					}
				}
				else
				{
					// INVISIBLE rather than GONE keeps the icon's space, so unattempted rows line
					// up with the others.
					imgLessonStatus.setImageDrawable(failDrawable);
					imgLessonStatus.setVisibility(View.INVISIBLE);
				}
				
				TextView textCorrectAnswers=(TextView)relativeLessonItem.findViewById(R.id.lesson_correct_answers);
				textCorrectAnswers.setTypeface(typefaceHelvetica);
				// Shows the lesson score as correct/total, for example "3/7".
				textCorrectAnswers.setText(Integer.toString(correctQuestions)+"/"+Integer.toString(totalQuestions));
				
				// Declared final so the two click listeners below can capture the id.
				final int lessonId=lessons.getInt(lessons.getColumnIndex("_id"));
				
				Button btnRead=(Button)relativeLessonItem.findViewById(R.id.lesson_read);
				btnRead.setText("Read");
				btnRead.setTextColor(this.getActivity().getResources().getColor(R.color.text_red));
				btnRead.setTypeface(typefaceHelvetica);
				
				btnRead.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 
					{
						Intent articleIntent=new Intent(getActivity(),ArticleActivity.class);
						// ArticleActivity receives the lesson id under the key "articleId".
						articleIntent.putExtra("articleId", lessonId);
						startActivity(articleIntent);
					}
				});
				
				Button btnTakeLesson=(Button)relativeLessonItem.findViewById(R.id.lesson_take);
				btnTakeLesson.setText("Play Now");
				btnTakeLesson.setTextColor(this.getActivity().getResources().getColor(R.color.white));
				btnTakeLesson.setTypeface(typefaceHelvetica);
				
				btnTakeLesson.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 
					{
						Intent lessonIntent=new Intent(getActivity(),LessonActivity.class);
						lessonIntent.putExtra(LessonActivity.LESSON_ID, lessonId);
						// With NO_HISTORY, the lesson activity is not kept on the back stack once
						// the user leaves it.
						lessonIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						startActivity(lessonIntent);
					}
				});
				
				linearList.addView(relativeLessonItem);
			}	
			//Close the cursor
			lessons.close();
		}
		subjects.close();
		
		/* UPDATES THE PROGRESS METER */
		ProgressBar progressBar=(ProgressBar)getActivity().findViewById(R.id.header_course_progress_bar);
		TextView textPercentage=(TextView)getActivity().findViewById(R.id.header_course_progress_text);
		
		// Course progress over all lessons: 12 correct of 20 gives 60, shown as "60% completed".
		// With no questions at all, 0/0 is NaN, which casts to 0.
		int percentageComplete=(int)(((float)veryTotalCorrectQuestions/(float)veryTotalQuestions)*100);
		// ProgressBar's default maximum is 100, which matches this percentage.
		progressBar.setProgress(percentageComplete);
		textPercentage.setText(String.valueOf(percentageComplete)+"% completed");
		textPercentage.setTypeface(typefaceHelvetica);
	}
	
	@Override
    public void onSaveInstanceState(Bundle outState) 
	{
        super.onSaveInstanceState(outState);
        // Written here so that onCreateView can read it back into mCurrentPosition after
        // recreation.
        outState.putInt(ARG_POSITION, mCurrentPosition);
    }
}
