package com.lantezo.vipschool;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lantezo.vipschool.fragments.CoursesFragment;
import com.lantezo.vipschool.fragments.LessonsFragment;

/**
 * Shows the courses menu and, once a course is picked, the lessons of that course in its place.
 */
public class CoursesActivity extends FragmentActivity implements CoursesFragment.OnCourseSelectedListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_courses);

		// After a restart the fragment manager restores the fragments it had.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.courses_fragment_container, new CoursesFragment()).commit();
		}
	}

	/**
	 * Shows the lessons of the course; Back returns to the courses menu.
	 */
	@Override
	public void onLessonSelected(long id) {
		LessonsFragment lessons = new LessonsFragment();
		Bundle args = new Bundle();
		args.putLong(LessonsFragment.ARG_POSITION, id);
		lessons.setArguments(args);

		getSupportFragmentManager().beginTransaction().replace(R.id.courses_fragment_container, lessons)
				.addToBackStack(null).commit();
	}
}
