/*
 * Plays lessons on LessonActivity screens started the way "Play Now" starts them, advancing the
 * main looper for the countdown and the clock. Small helpers tap Play, Next and the radio options.
 * finishHandRankings plays lesson 2 to the bonus card with chosen answers. The tests check the
 * flow from splash to final screen and the hint dialog. They also check the saved score and
 * next-lesson intent, the try-again path and the results table, including what happens when the
 * screen is recreated.
 */
package com.lantezo.vipschool;

import static com.lantezo.vipschool.Screens.icon;
import static com.lantezo.vipschool.Screens.idle;
import static com.lantezo.vipschool.Screens.leaveAndReturn;
import static com.lantezo.vipschool.Screens.lesson;
import static com.lantezo.vipschool.Screens.text;
import static com.lantezo.vipschool.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TableLayout;
import android.widget.TableRow;

import android.support.v4.app.DialogFragment;

import com.lantezo.vipschool.adapters.LessonsDbAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** A lesson played from its "Play Now" button to the final screen and its results. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.lantezo.vipschool")
public class LessonTest {

	@Before
	public void runBackgroundWorkAtOnce() {
		// AsyncTask work runs inline, so lessons and saves finish before the next assertion.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * A fragment of the first question's hint HTML.
	 */
	private static final String ACE_HINT = "<p>The ace is the highest card: <span class=\"card h\">A</span>";

	/** Play, then the 3-2-1-go countdown. */
	private static void play(LessonActivity lesson) {
		lesson.findViewById(R.id.buttonPlay).performClick();
		// 4000 ms covers the 3-2-1-go countdown.
		idle(4000);
	}

	private static void next(LessonActivity lesson) {
		lesson.findViewById(R.id.nextQuestion).performClick();
		// Runs the work the tap posted.
		idle(0);
	}

	private static ViewGroup question(LessonActivity lesson) {
		// The current question's view is the first child of question_answer.
		return (ViewGroup) ((ViewGroup) lesson.findViewById(R.id.question_answer)).getChildAt(0);
	}

	/** The n-th (1-based) radio option of a question. */
	private static void pick(LessonActivity lesson, int n) {
		((ViewGroup) question(lesson).findViewById(R.id.group)).getChildAt(n - 1).performClick();
	}

	/**
	 * Plays lesson 2 of course 1 to its final screen: "What do you hold?" (answer 2), then "What is
	 * your best hand?" (answer 1), then a bonus card.
	 */
	private static ActivityController<LessonActivity> finishHandRankings(int first, int second) {
		// Row 2 of the first course is lesson 2, "Hand Rankings".
		ActivityController<LessonActivity> screen = lesson(0, 2);
		LessonActivity lesson = screen.get();
		play(lesson);
		// 5 s on the clock becomes the "5 seconds" on the final screen.
		idle(5000);
		pick(lesson, first);
		next(lesson);
		pick(lesson, second);
		next(lesson);
		pickBonusCard(lesson);
		return screen;
	}

	/** Picks the middle face-down card and waits for the final screen. */
	private static void pickBonusCard(LessonActivity lesson) {
		ViewGroup cards = (ViewGroup) lesson.findViewById(R.id.cards);
		View blank = cards.getChildAt(1);
		blank.performClick();
		// The tapped blank is replaced by the face-up card.
		assertTrue(cards.getChildAt(1) != blank);
		assertTrue(text(lesson, R.id.bonus_text).startsWith("You have won"));
		// 2000 ms reaches the final screen.
		idle(2000);
	}

	@Test
	public void playShowsTheQuestionsOneByOneAfterTheCountdown() {
		ActivityController<LessonActivity> screen = lesson(0, 1);
		LessonActivity lesson = screen.get();
		// The ready splash shows the lesson's title.
		assertEquals("Card Ranks", text(lesson.findViewById(R.id.splash_ready), R.id.header_title));
		// Left during the countdown, the screen counts down again from 3 on its return.
		lesson.findViewById(R.id.buttonPlay).performClick();
		idle(2000);
		leaveAndReturn(screen, 0);
		// 3 s after returning the countdown still shows, and 1 s later both splashes are gone.
		idle(3000);
		assertNotNull(lesson.findViewById(R.id.splash_countdown));
		idle(1000);
		assertNull(lesson.findViewById(R.id.splash_ready));
		assertNull(lesson.findViewById(R.id.splash_countdown));
		// 2.1 s of play reads "0:02".
		idle(2100);
		assertEquals("0:02", text(lesson, R.id.timer));
		// The clock stands while the user is away and runs again on return.
		leaveAndReturn(screen, 5000);
		idle(1000);
		// After 5 s away and 1 s back the clock reads "0:03", so the time away is not counted.
		assertEquals("0:03", text(lesson, R.id.timer));

		assertEquals("Which card ranks highest?", text(lesson, R.id.title));
		assertEquals("1 of 3", text(lesson, R.id.progress_text));
		// The first question has no Back button.
		assertEquals(View.INVISIBLE, lesson.findViewById(R.id.prevQuestion).getVisibility());
		// Built in the layout it shows in, the question keeps its own size.
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, question(lesson).getLayoutParams().width);
		assertEquals(3, question(lesson).getChildCount());
		assertEquals("10", text(question(lesson).getChildAt(2), R.id.topLeft));
		// The second card is picked by touch, as these question views grade on touch.
		touch(question(lesson).getChildAt(1));

		next(lesson);
		assertEquals("Which starting hand is stronger?", text(lesson, R.id.title));
		assertEquals("2 of 3", text(lesson, R.id.progress_text));
		assertEquals(View.VISIBLE, lesson.findViewById(R.id.prevQuestion).getVisibility());
		touch(question(lesson).getChildAt(1));

		lesson.findViewById(R.id.prevQuestion).performClick();
		idle(0);
		assertEquals("1 of 3", text(lesson, R.id.progress_text));
		next(lesson);
		// From question 1, two steps forward reach the last question.
		next(lesson);
		assertEquals("Which hand makes a flush on this board?", text(lesson, R.id.title));
		assertEquals("3 of 3", text(lesson, R.id.progress_text));
		// On the last question Next reads "Finish".
		assertEquals("Finish", text(lesson, R.id.nextQuestion));
		assertEquals(5, ((ViewGroup) question(lesson).findViewById(R.id.community_cards)).getChildCount());
		touch(((ViewGroup) question(lesson).findViewById(R.id.answer_holder)).getChildAt(0));

		next(lesson);
		// Three face-down bonus cards are offered.
		assertEquals(3, ((ViewGroup) lesson.findViewById(R.id.cards)).getChildCount());
		pickBonusCard(lesson);
		// Two of three right: the wrong hand picked for question 2 counts against it.
		assertEquals("66.67% correct", text(lesson, R.id.percentage_text));
	}

	@Test
	public void hintShowsTheQuestionsHintOrThatThereIsNone() {
		ActivityController<LessonActivity> screen = lesson(0, 1);
		play(screen.get());
		// The hint opens as a dialog fragment tagged "hint".
		screen.get().findViewById(R.id.button_hint).performClick();
		idle(0);
		// Turned, the screen starts again and shows the same hint.
		screen.recreate();
		assertTrue(shownHint(screen.get()).contains(ACE_HINT));

		LessonActivity lesson = screen.get();
		// The recreated screen starts again from Play.
		play(lesson);
		assertTrue(hintPage(lesson).contains(ACE_HINT));
		next(lesson);
		// Two steps forward reach question 3, which has no hint.
		next(lesson);
		assertTrue(hintPage(lesson).contains("<p>No hints available</p>"));
	}

	private static String hintPage(LessonActivity lesson) {
		lesson.findViewById(R.id.button_hint).performClick();
		idle(0);
		return shownHint(lesson);
	}

	/** The page of the hint dialog that shows, which is then closed. */
	private static String shownHint(LessonActivity lesson) {
		DialogFragment hint = (DialogFragment) lesson.getSupportFragmentManager().findFragmentByTag("hint");
		WebView page = (WebView) hint.getDialog().findViewById(R.id.webView);
		String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
		// Closing it means the next hint opens a new dialog.
		hint.getDialog().findViewById(R.id.button_close).performClick();
		idle(0);
		return html;
	}

	@Test
	public void finishingPicksABonusCardSavesTheScoreAndOffersTheNextLesson() {
		// Option 2 then option 1 answers both questions right.
		LessonActivity lesson = finishHandRankings(2, 1).get();

		assertEquals(lesson.getString(R.string.activity_lesson_final_header_positive), text(lesson, R.id.header_title));
		assertEquals("100.0% correct", text(lesson, R.id.percentage_text));
		// From the 5 s idled in finishHandRankings.
		assertEquals("5 seconds", text(lesson, R.id.time_text));
		assertEquals(View.VISIBLE, lesson.findViewById(R.id.saved).getVisibility());

		Cursor row = new LessonsDbAdapter(lesson).getLessonById(2);
		int totalXp = row.getInt(row.getColumnIndex("total_xp"));
		assertEquals(totalXp + " XP", text(lesson, R.id.xp_text));
		// This is the first attempt, and it stores 2 right answers in 5 s.
		assertEquals(2, row.getInt(row.getColumnIndex("correctQuestions")));
		assertEquals(1, row.getInt(row.getColumnIndex("attempts")));
		assertEquals(5, row.getInt(row.getColumnIndex("time")));
		// The saved XP is also written to the "poker_grinder" preferences as "progress".
		assertEquals(totalXp, lesson.getSharedPreferences("poker_grinder", Context.MODE_PRIVATE).getInt("progress", -1));

		// The next lesson by ordering is the first of the course's next subject.
		lesson.findViewById(R.id.button_next_lesson).performClick();
		Intent next = shadowOf(lesson).getNextStartedActivity();
		assertEquals(LessonActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra(LessonActivity.LESSON_ID, -1));
		assertTrue(lesson.isFinishing());
	}

	@Test
	public void aFailedLessonOffersTryAgain() {
		// Option 1 then option 2 answers both questions wrong.
		LessonActivity lesson = finishHandRankings(1, 2).get();

		assertEquals(lesson.getString(R.string.activity_lesson_final_header_negative), text(lesson, R.id.header_title));
		assertEquals("0.0% correct", text(lesson, R.id.percentage_text));
		assertEquals("Try again", text(lesson, R.id.button_next_lesson));
		lesson.findViewById(R.id.button_next_lesson).performClick();
		assertTrue(lesson.isFinishing());
		// Try again restarts the same lesson, id 2.
		assertEquals(2, shadowOf(lesson).getNextStartedActivity().getIntExtra(LessonActivity.LESSON_ID, -1));
	}

	@Test
	public void resultsShowAPassOrFailCellPerQuestion() {
		// Option 2 then option 3 answers the first question right and the second wrong.
		ActivityController<LessonActivity> screen = finishHandRankings(2, 3);
		LessonActivity lesson = screen.get();
		lesson.findViewById(R.id.button_result).performClick();
		idle(0);

		DialogFragment results = (DialogFragment) lesson.getSupportFragmentManager().findFragmentByTag("result");
		TableLayout table = (TableLayout) results.getDialog().findViewById(R.id.table);
		assertEquals(1, table.getChildCount());
		TableRow row = (TableRow) table.getChildAt(0);
		// A single row holds all the cells. The first two are questions 1 and 2, and the third has
		// empty text.
		assertEquals(4, row.getChildCount());
		assertEquals("Q. 1", text(row.getChildAt(0), R.id.textView));
		assertEquals(R.drawable.icon_pass_little, icon(row.getChildAt(0), R.id.imageView));
		assertEquals(R.drawable.icon_fail_little, icon(row.getChildAt(1), R.id.imageView));
		assertEquals("", text(row.getChildAt(2), R.id.textView));

		// Turned, the screen starts again and the results, whose lesson is gone, close.
		screen.recreate();
		assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("result"));
	}
}
