/*
 * Checks the rules that Lesson and LessonsDbAdapter keep. These are the bounds of the question
 * index, the bonus card draw and its XP, when saveScore replaces a stored score, and how the next
 * lesson is found. Each test builds Lesson objects for seeded lessons on a main screen opened
 * beforehand, and calls their methods directly.
 */
package com.lantezo.vipschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.TextView;

import com.lantezo.vipschool.adapters.LessonsDbAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules a lesson's progress, bonus and score rest on. */
@RunWith(RobolectricTestRunner.class)
public class LessonRulesTest {

	private MainActivity activity;

	@Before
	public void openTheApp() {
		activity = Screens.main();
	}

	@Test
	public void theQuestionIndexStaysWithinTheLesson() {
		Lesson lesson = new Lesson(activity, 1);
		assertEquals(3, lesson.totalQuestions);
		// Before the first question, going back stays at -1.
		assertEquals(-1L, (long) lesson.prevQuestionId());
		// Going forward stops at 3, one past the last of 3 questions. Going back then stops at 0.
		for (long expected : new long[] {0, 1, 2, 3, 3}) {
			assertEquals(expected, (long) lesson.nextQuestionId());
		}
		for (long expected : new long[] {2, 1, 0, 0}) {
			assertEquals(expected, (long) lesson.prevQuestionId());
		}
	}

	@Test
	public void bonusCardsAlwaysHaveARankAndGiveItsPoints() {
		Lesson lesson = new Lesson(activity, 1);
		// 2000 draws make every rank and the Joker likely to come up.
		for (int i = 0; i < 2000; i++) {
			String card = lesson.getRandomBonusCardString();
			assertTrue(card, card.matches("Joker|[AKQJ][dsch]"));
		}
		TextView text = new TextView(activity);
		// The ranks give A 10, K 8, Q 5 and J 3 XP. Each call sets bonusXP rather than adding to
		// it.
		String[][] cards = {{"Ad", "10"}, {"Kc", "8"}, {"Qh", "5"}, {"Js", "3"}};
		for (String[] card : cards) {
			lesson.addBonusPoints(card[0], text);
			assertEquals(Integer.parseInt(card[1]), lesson.bonusXP);
			assertEquals("You have won " + card[1] + " XP", text.getText().toString());
		}
		lesson.addBonusPoints("Joker", text);
		assertEquals(0, lesson.bonusXP);
		assertEquals("You have won double points", text.getText().toString());
	}

	/** A finished attempt of lesson 1 with that XP and time, against the score stored so far. */
	private boolean save(int xp, long millis) {
		Lesson lesson = new Lesson(activity, 1);
		lesson.totalxp = xp;
		lesson.millis = millis;
		lesson.cardString = "Ad";
		// The lesson's own adapter compares this attempt with the stored row.
		return lesson.lessonsAdapter.saveScore(lesson);
	}

	@Test
	public void saveScoreKeepsTheBetterScore() {
		// 10 XP in 30 s is the first score. 9 XP loses even in 1 s. Equal XP must also be faster:
		// 31 s loses and 20.5 s wins.
		assertTrue(save(10, 30000));
		assertFalse(save(9, 1000));
		assertFalse(save(10, 31000));
		assertTrue(save(10, 20500));
		Cursor row = new LessonsDbAdapter(activity).getLessonById(1);
		assertEquals(10, row.getInt(row.getColumnIndex("total_xp")));
		// Stored time is whole seconds: 20500 ms becomes 20.
		assertEquals(20, row.getInt(row.getColumnIndex("time")));
		// More XP wins even when slower.
		assertTrue(save(11, 40000));
	}

	@Test
	public void theNextLessonIsTheNextInTheSubjectThenTheNextSubjectThenNone() {
		// Lessons 1 and 2 share a subject, and 3 starts the next subject. 0 means there is no next
		// lesson, as after lesson 3, the first course's last, or lesson 4.
		LessonsDbAdapter lessons = new LessonsDbAdapter(activity);
		assertEquals(2, lessons.getNextLessonId(1));
		assertEquals(3, lessons.getNextLessonId(2));
		assertEquals(0, lessons.getNextLessonId(3));
		assertEquals(0, lessons.getNextLessonId(4));
	}
}
