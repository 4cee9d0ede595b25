/*
 * Checks how Question objects read their comma lists and grade picks made on their views.
 * Questions come from Lesson objects for seeded lessons. show() builds each view for a
 * LinearLayout and attaches it there, and the tests then tap or touch seats and options and read
 * getIsCorrect. The last test feeds setAnswer and setCommunityCards directly.
 */
package com.lantezo.vipschool;

import static com.lantezo.vipschool.Screens.text;
import static com.lantezo.vipschool.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** How questions read their data and grade the picks made on their views. */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

	private MainActivity activity;
	private ViewGroup container;

	@Before
	public void openTheApp() {
		activity = Screens.main();
		// A bare LinearLayout is the parent each question view is built for.
		container = new LinearLayout(activity);
	}

	/** The view of a question, as a lesson loads it from the database. */
	private View show(Question question) {
		// The view is built for the container and then becomes its only child.
		View view = question.getQuestionView(container);
		container.removeAllViews();
		container.addView(view);
		return view;
	}

	@Test
	public void multiSelectSeatsAreRightInAnyOrderAndOnlyWithEverySeat() {
		// Lesson 3's second question wants seats 2 and 3, in any order.
		Question blinds = new Lesson(activity, 3).questions.get(1);
		View table = show(blinds);
		table.findViewById(R.id.player3).performClick();
		assertFalse(blinds.getIsCorrect());
		table.findViewById(R.id.player2).performClick();
		assertTrue(blinds.getIsCorrect());
		assertEquals(View.VISIBLE, table.findViewById(R.id.player2).findViewById(R.id.player_checked).getVisibility());

		// Seat 4 is a wrong extra seat. A second tap unchecks it and hides its check mark.
		table.findViewById(R.id.player4).performClick();
		assertFalse(blinds.getIsCorrect());
		table.findViewById(R.id.player4).performClick();
		assertTrue(blinds.getIsCorrect());
		assertEquals(View.INVISIBLE, table.findViewById(R.id.player4).findViewById(R.id.player_checked).getVisibility());
	}

	@Test
	public void aSingleChoiceReplacesTheEarlierPick() {
		Question button = new Lesson(activity, 3).questions.get(0);
		View table = show(button);
		assertEquals("Pot: 40", text(table, R.id.pot));
		assertEquals("Raise", text(table.findViewById(R.id.player4), R.id.player_action));
		// A seat with no action hides its label entirely.
		assertEquals(View.GONE, table.findViewById(R.id.player1).findViewById(R.id.player_action).getVisibility());
		// Single choice: touching seat 1 replaces seat 2 and makes the answer right.
		touch(table.findViewById(R.id.player2));
		assertFalse(button.getIsCorrect());
		touch(table.findViewById(R.id.player1));
		assertTrue(button.getIsCorrect());

		// Lesson 4's first question has three options, and the second is right.
		Question outs = new Lesson(activity, 4).questions.get(0);
		ViewGroup options = (ViewGroup) show(outs).findViewById(R.id.group);
		assertEquals(3, options.getChildCount());
		options.getChildAt(1).performClick();
		assertTrue(outs.getIsCorrect());
		options.getChildAt(0).performClick();
		assertFalse(outs.getIsCorrect());
	}

	@Test
	public void answersAndBoardsAreReadFromTheirCommaLists() {
		Question question = new Question(activity);
		// Each call appends what it parses. The "x" is skipped, and null adds nothing, giving 2,
		// 4, 1.
		question.setAnswer("2,x,4");
		question.setAnswer("1");
		question.setAnswer(null);
		assertEquals(Arrays.asList(2, 4, 1), question.answer);

		// Only the first five cards make the board, and null clears it.
		question.setCommunityCards("Ah,Kd,5c,2s,9h,Jc");
		assertEquals(Arrays.asList("Ah", "Kd", "5c", "2s", "9h"), question.communityCards);
		question.setCommunityCards(null);
		assertTrue(question.communityCards.isEmpty());
	}
}
