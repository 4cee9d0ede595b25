package com.lantezo.vipschool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Reaches the app's screens the way a user's taps do, from the main screen on. */
class Screens {

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** The drawable resource an ImageView shows. */
	static int icon(View root, int id) {
		return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A finger put on the view, as the question views grade on touch. */
	static void touch(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Starts the activity that the given one just asked for. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		return started(from, type).get();
	}

	/** As next, with the controller that moves the started screen through its lifecycle. */
	static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (!intent.getComponent().getClassName().equals(type.getName())) throw new AssertionError(intent);
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** The user leaves the screen (it stops) and comes back to it that much later. */
	static void leaveAndReturn(ActivityController<?> screen, long awayMillis) {
		screen.pause().stop();
		idle(awayMillis);
		screen.restart().start().resume();
	}

	static CoursesActivity courses() {
		MainActivity main = main();
		main.findViewById(R.id.lessons_holder).performClick();
		return next(main, CoursesActivity.class);
	}

	/** The lessons list of the course at that place in the courses menu. */
	static ViewGroup lessonsOf(CoursesActivity courses, int course) {
		((ViewGroup) courses.findViewById(R.id.menu_holder)).getChildAt(course).findViewById(R.id.button).performClick();
		idle(0);
		return (ViewGroup) courses.findViewById(R.id.list_subjects);
	}

	/** "Play Now" on a row of a course's lessons list. */
	static ActivityController<LessonActivity> lesson(int course, int row) {
		CoursesActivity courses = courses();
		lessonsOf(courses, course).getChildAt(row).findViewById(R.id.lesson_take).performClick();
		return started(courses, LessonActivity.class);
	}
}
