/*
 * Walks from the main screen to the courses menu, into a course's lessons and out to a lesson's
 * article, using the Screens helpers. The tests read the seeded database's courses, subjects and
 * lessons off the views. They also write scores straight into the lessons table to check the
 * pass/fail icons and the course's percentage. The last test follows the Read button into
 * ArticleActivity and checks the HTML handed to its WebView.
 */
package com.lantezo.vipschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lantezo.vipschool.Screens.courses;
import static com.lantezo.vipschool.Screens.icon;
import static com.lantezo.vipschool.Screens.idle;
import static com.lantezo.vipschool.Screens.lessonsOf;
import static com.lantezo.vipschool.Screens.next;
import static com.lantezo.vipschool.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lantezo.vipschool.adapters.CoursesDbAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The courses menu, a course's lessons and a lesson's article, reached from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

	@Test
	public void coursesMenuListsEveryCourseAndItsButtonOpensTheLessons() {
		CoursesActivity courses = courses();
		ViewGroup menu = (ViewGroup) courses.findViewById(R.id.menu_holder);
		// The seeded database has two courses, listed in order.
		assertEquals(2, menu.getChildCount());
		assertEquals("Hold'em Basics", text(menu.getChildAt(0), R.id.textView));
		assertEquals("Playing the Odds", text(menu.getChildAt(1), R.id.textView));
		// Nothing has been played yet, so the first course's bar is at 0.
		assertEquals(0, ((ProgressBar) menu.getChildAt(0).findViewById(R.id.progressBar)).getProgress());

		// Place 1 is the second course, "Playing the Odds".
		ViewGroup list = lessonsOf(courses, 1);
		assertEquals("Playing the Odds", text(courses, R.id.header_title));
		assertEquals("Outs", text(list.getChildAt(0), R.id.subheader));
		assertEquals("Counting Outs", text(list.getChildAt(1), R.id.lesson_title));

		// Back pops the lessons fragment that replaced the menu.
		courses.onBackPressed();
		idle(0);
		assertEquals(2, ((ViewGroup) courses.findViewById(R.id.menu_holder)).getChildCount());
	}

	@Test
	public void lessonsListShowsSubjectsLessonsPassFailAndCourseProgress() {
		CoursesActivity courses = courses();
		CoursesDbAdapter db = new CoursesDbAdapter(courses);
		// Scores are written before the course is opened, so the list is built from them.
		db.openDb().execSQL("UPDATE lessons SET attempts = 1, correctQuestions = 3, totalQuestions = 7 WHERE _id = 1");
		db.openDb().execSQL("UPDATE lessons SET attempts = 1, correctQuestions = 2, totalQuestions = 5 WHERE _id = 2");

		// Tapping anywhere on the course item acts as its button.
		((ViewGroup) courses.findViewById(R.id.menu_holder)).getChildAt(0).performClick();
		// Runs the fragment transaction that shows the lessons.
		idle(0);

		ViewGroup list = (ViewGroup) courses.findViewById(R.id.list_subjects);
		// Two subject headers and three lessons, each header above its own lessons.
		assertEquals(5, list.getChildCount());
		assertEquals("Cards and Hands", text(list.getChildAt(0), R.id.subheader));
		assertEquals("Card Ranks", text(list.getChildAt(1), R.id.lesson_title));
		assertEquals("3/7", text(list.getChildAt(1), R.id.lesson_correct_answers));
		assertEquals("Hand Rankings", text(list.getChildAt(2), R.id.lesson_title));
		assertEquals("At the Table", text(list.getChildAt(3), R.id.subheader));
		assertEquals("Button and Blinds", text(list.getChildAt(4), R.id.lesson_title));

		// 3/7 is 42% and passes; 2/5 is 40% and fails; an unplayed lesson hides its icon.
		assertEquals(R.drawable.pass_small, icon(list.getChildAt(1), R.id.lesson_status));
		assertEquals(R.drawable.fail_small, icon(list.getChildAt(2), R.id.lesson_status));
		assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.lesson_status).getVisibility());
		assertEquals(View.INVISIBLE, list.getChildAt(4).findViewById(R.id.lesson_status).getVisibility());

		// (3 + 2 + 0) of (7 + 5 + 2) questions is 35%, truncated.
		assertEquals("35% completed", text(courses, R.id.header_course_progress_text));
		// The bar carries the same truncated percentage as the text.
		assertEquals(35, ((ProgressBar) courses.findViewById(R.id.header_course_progress_bar)).getProgress());
	}

	@Test
	public void readShowsTheLessonsTitleAndArticle() {
		CoursesActivity courses = courses();
		// Row 2 of the first course is the lesson "Hand Rankings"; row 0 is a subject header.
		lessonsOf(courses, 0).getChildAt(2).findViewById(R.id.lesson_read).performClick();

		ArticleActivity article = next(courses, ArticleActivity.class);
		assertEquals("Hand Rankings", text(article, R.id.header_title));
		// The shadow records the data last passed to loadDataWithBaseURL.
		String html = shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
		assertTrue(html.startsWith("<h1>Hand Rankings</h1><p>From the best down: straight flush"));
	}
}
