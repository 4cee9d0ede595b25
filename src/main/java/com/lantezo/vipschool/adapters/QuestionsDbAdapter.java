/*
 * Loads quiz questions from the questions table. It can return a cursor of one lesson's questions,
 * or build a single Question object from a randomly chosen row. The stored context is passed to
 * each new Question. Which extra columns are read depends on the row's type value.
 */
package com.lantezo.vipschool.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;

import com.lantezo.vipschool.Question;

public class QuestionsDbAdapter extends DBBaseAdapter{
	
	/**
	 * Context kept from the constructor so getRandomQuestion can pass it to new Question objects.
	 */
	private Context activity;
	public static final String KEY_TITLE = "title";
	public static final String KEY_HINT = "hint";
	public static final String KEY_TYPE = "type";
	public static final String KEY_OPTION1 = "option1";
	public static final String KEY_OPTION2 = "option2";
	public static final String KEY_OPTION3 = "option3";
	public static final String KEY_OPTION4 = "option4";
	public static final String KEY_OPTION5 = "option5";
	public static final String KEY_OPTION6 = "option6";
	public static final String KEY_ANSWER = "answer";
	public static final String KEY_BOARD = "board";
	public static final String KEY_POCKET = "pocket";
	public static final String KEY_LESSON_ID = "lesson_id";
	public static final String KEY_PLAYER1 = "player1";
	public static final String KEY_PLAYER2 = "player2";
	public static final String KEY_PLAYER3 = "player3";
	public static final String KEY_PLAYER4 = "player4";
	public static final String KEY_PLAYER5 = "player5";
	public static final String KEY_PLAYER6 = "player6";
	public static final String KEY_POT = "pot";
	public static final String KEY_ID = "_id";

	public QuestionsDbAdapter(Context context) {
		super(context);
		activity = context;
	}

	/**
	 * Every column of the lesson's questions in ascending ordering; the caller closes the cursor.
	 */
	public Cursor getQuestionsByLessonId(long id) {
		SQLiteDatabase db = openDb();
		Cursor cursor  = db.query("questions",null,KEY_LESSON_ID + " = ?", new String[] {String.valueOf(id)},null, null, "ordering ASC", null);
		return cursor;
	}

	public Question getRandomQuestion(Typeface helvetica, Typeface pacifico) {

		SQLiteDatabase db = openDb();
		// Takes the first row whose _id is at least abs(random()) modulo the largest _id. Example:
		// with max _id 40 and a random residue of 17, a row with _id 17 or higher is returned,
		// limited to one row.
		Cursor cursor  = db.query("questions",null,KEY_ID + " >= (abs(random()) % (SELECT max("+KEY_ID+") FROM questions))",null,null, null, null, "1");
		cursor.moveToFirst();
		
		Question q = new Question(activity);
		q.setTypefaces(helvetica, pacifico);

		q.title = cursor.getString(cursor.getColumnIndex(KEY_TITLE));
		q.hint = cursor.getString(cursor.getColumnIndex(KEY_HINT));
		q.type = cursor.getInt(cursor.getColumnIndex(KEY_TYPE));
		// The six option columns are passed in order 1 to 6, so each setOption call follows the
		// one before it.
		q.setOption(cursor.getString(cursor.getColumnIndex(KEY_OPTION1)));
		q.setOption(cursor.getString(cursor.getColumnIndex(KEY_OPTION2)));
		q.setOption(cursor.getString(cursor.getColumnIndex(KEY_OPTION3)));
		q.setOption(cursor.getString(cursor.getColumnIndex(KEY_OPTION4)));
		q.setOption(cursor.getString(cursor.getColumnIndex(KEY_OPTION5)));
		q.setOption(cursor.getString(cursor.getColumnIndex(KEY_OPTION6)));
		q.setAnswer(cursor.getString(cursor.getColumnIndex(KEY_ANSWER)));
		// Types 3, 4 and 8 read the board column, and 4 and 8 add pocket. Types 5 to 7 read board,
		// the six player columns in order, and pot. Any other type reads none of these columns.
		switch (q.type) {
		case 3:
			q.setCommunityCards(cursor.getString(cursor.getColumnIndex(KEY_BOARD)));
			break;
			case 4:
			case 8:
			q.setCommunityCards(cursor.getString(cursor.getColumnIndex(KEY_BOARD)));
			q.setPocketCards(cursor.getString(cursor.getColumnIndex(KEY_POCKET)));
			break;
			case 5:
			case 6:
			case 7:
			q.setCommunityCards(cursor.getString(cursor.getColumnIndex(KEY_BOARD)));
			q.setPlayer(cursor.getString(cursor.getColumnIndex(KEY_PLAYER1)));
			q.setPlayer(cursor.getString(cursor.getColumnIndex(KEY_PLAYER2)));
			q.setPlayer(cursor.getString(cursor.getColumnIndex(KEY_PLAYER3)));
			q.setPlayer(cursor.getString(cursor.getColumnIndex(KEY_PLAYER4)));
			q.setPlayer(cursor.getString(cursor.getColumnIndex(KEY_PLAYER5)));
			q.setPlayer(cursor.getString(cursor.getColumnIndex(KEY_PLAYER6)));
			q.pot = cursor.getString(cursor.getColumnIndex(KEY_POT));
			break;
		}
		cursor.close();
		return q;
	}
}
