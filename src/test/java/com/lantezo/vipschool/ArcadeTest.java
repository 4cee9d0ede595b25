/*
 * Drives an arcade round through the real screens. The setup opens the main screen and leaves a
 * single question in the database, so every draw is known. The arcade helper taps Arcade, starts
 * the launched screen, taps Play and advances the main looper. The answer helper picks an option
 * and reads the time flash. The tests check the clock arithmetic, the best time kept in the
 * "Arcade" preferences under "apb", and that a round left early saves nothing.
 */
package com.lantezo.vipschool;

import static com.lantezo.vipschool.Screens.idle;
import static com.lantezo.vipschool.Screens.next;
import static com.lantezo.vipschool.Screens.started;
import static com.lantezo.vipschool.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantezo.vipschool.adapters.QuestionsDbAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** An arcade round started from the main screen's Arcade button. */
@RunWith(RobolectricTestRunner.class)
public class ArcadeTest {

	/**
	 * Shared by the helpers, which start each arcade screen from this main screen's button.
	 */
	private ActivityController<MainActivity> main;

	@Before
	public void startFromTheMainScreen() {
		// AsyncTask work runs inline on the calling thread, so database loads finish before the
		// next assertion.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		main = Robolectric.buildActivity(MainActivity.class).setup();
		// Every random question is then "What do you hold?", whose answer is option 2.
		new QuestionsDbAdapter(main.get()).openDb().execSQL("DELETE FROM questions WHERE _id <> 4");
	}

	private ArcadeActivity arcade() {
		// 3500 ms after Play gets past the countdown into the round.
		return arcade(3500).get();
	}

	/** The arcade screen, the given time after Play. */
	private ActivityController<ArcadeActivity> arcade(long afterPlay) {
		main.get().findViewById(R.id.arcade_button).performClick();
		ActivityController<ArcadeActivity> arcade = started(main.get(), ArcadeActivity.class);
		arcade.get().findViewById(R.id.buttonPlay).performClick();
		idle(afterPlay);
		return arcade;
	}

	/** Picks the n-th option of the question shown, then Next; returns the time flash that shows. */
	private static String answer(ArcadeActivity arcade, int n) {
		((ViewGroup) arcade.findViewById(R.id.group)).getChildAt(n - 1).performClick();
		arcade.findViewById(R.id.nextQuestion).performClick();
		ViewGroup container = (ViewGroup) arcade.findViewById(R.id.lesson_container);
		// The flash is the newest child of lesson_container. It is read before the looper runs
		// again.
		String flash = ((TextView) container.getChildAt(container.getChildCount() - 1)).getText().toString();
		idle(0);
		return flash;
	}

	@Test
	public void roundAddsAndTakesTimeThenSavesANewBestThatTheMainScreenShows() {
		ArcadeActivity arcade = arcade();
		assertEquals("What do you hold?", text(arcade, R.id.title));
		assertEquals("Question: 1", text(arcade, R.id.progress_text));

		// 10 s into a one-minute clock leaves 50 s.
		idle(10000);
		assertEquals("0m 50s", text(arcade, R.id.timer));
		// A right answer adds 5 s and a wrong one takes 3 s.
		assertEquals("+5s", answer(arcade, 2));
		assertEquals("Question: 2", text(arcade, R.id.progress_text));
		assertEquals("-3s", answer(arcade, 1));

		// The round lasts 60 + 5 - 3 = 62 s, so 60 s more idling is well past its end.
		idle(60000);
		assertEquals(arcade.getString(R.string.activity_arcade_final_positive), text(arcade, R.id.verdict));
		assertEquals("You answered 1 out of 3 questions over 1m 2s", text(arcade, R.id.stats));
		SharedPreferences prefs = arcade.getSharedPreferences("Arcade", Context.MODE_PRIVATE);
		// The best is stored in milliseconds: 62000 / 1000 = 62.
		assertEquals(62, prefs.getLong("apb", 0) / 1000);

		// The main screen rereads the best when it is shown again.
		main.pause().stop().restart().start().resume();
		assertEquals("PB: 1m 2s", text(main.get(), R.id.arcade_pb_textView));

		arcade.findViewById(R.id.try_again).performClick();
		assertTrue(arcade.isFinishing());
		ArcadeActivity again = next(arcade, ArcadeActivity.class);
		// Try again finishes this round and opens a fresh one at its ready splash.
		assertTrue(again.findViewById(R.id.splash_ready) != null);
	}

	@Test
	public void aShorterRoundKeepsTheBestAndSaysSo() {
		// A stored best of 600000 ms (10 min) beats a 60 s round.
		main.get().getSharedPreferences("Arcade", Context.MODE_PRIVATE).edit().putLong("apb", 600000).commit();
		ArcadeActivity arcade = arcade();
		idle(61000);
		assertEquals(arcade.getString(R.string.activity_arcade_final_negative), text(arcade, R.id.verdict));
		// The question on screen counts even though it was never answered.
		assertEquals("You answered 0 out of 1 questions over 1m 0s", text(arcade, R.id.stats));
		assertEquals(600000, arcade.getSharedPreferences("Arcade", Context.MODE_PRIVATE).getLong("apb", 0));
	}

	@Test
	public void aRoundLeftBeforeItsEndStopsAndSavesNothing() {
		// The first screen is left during the countdown and the second during play. Idling 70 s
		// then passes any round's end, and "apb" keeps its default 0.
		arcade(1000).pause().stop().destroy();
		arcade(5000).pause().stop().destroy();
		idle(70000);
		assertEquals(0, main.get().getSharedPreferences("Arcade", Context.MODE_PRIVATE).getLong("apb", 0));
	}
}
