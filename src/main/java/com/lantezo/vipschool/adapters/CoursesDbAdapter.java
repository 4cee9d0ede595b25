/*
 * Reads the courses table and turns lesson scores into whole-number percentages. Each method gets
 * a database from openDb(). Progress sums correctQuestions and totalQuestions over lessons, which
 * are linked to a course through their subject. getCoursesCursor hands its cursor to the caller
 * still open, while the other methods close their own cursors.
 */
package com.lantezo.vipschool.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lantezo.vipschool.MenuItem;

import java.util.ArrayList;

public class CoursesDbAdapter extends DBBaseAdapter {
	
	public CoursesDbAdapter(Context context) {
		super(context);
	}

	public static final String KEY_TITLE = "title";
	public static final String KEY_ID = "_id";

	/**
	 * The cursor holds _id, title, locked and active, is left on its first row, and must be closed
	 * by the caller.
	 */
	public Cursor getCoursesCursor() {
		SQLiteDatabase db = openDb();
		Cursor cursor = db.query("courses", new String[] { KEY_ID, KEY_TITLE, "locked", "active" }, null, null, null, null, null, null);
		if (cursor != null) cursor.moveToFirst();
		return cursor;
	}
	
	public String getTitleById(long id) {
		SQLiteDatabase db = openDb();
		Cursor cursor = db.query("courses", new String[] { KEY_TITLE }, KEY_ID + " = ?", new String[] {String.valueOf(id)}, null, null, null, "1");
		if (cursor != null) cursor.moveToFirst();
		// Returns "" when no course has this id: moveToFirst fails on the empty cursor, getString
		// then throws, and the empty catch ignores it.
		String title = "";
		try {
			title = cursor.getString(cursor.getColumnIndex(KEY_TITLE));
		} catch (Exception e) {}
		cursor.close();
		return title;
	}
	

	public ArrayList getCoursesItems() {
		SQLiteDatabase db = openDb();
		// The subquery sums scores per course_id across all of that course's lessons. The outer
		// LEFT JOIN keeps courses that have no lessons, leaving correct and total null for them.
		Cursor cursor = db.rawQuery("SELECT courses."+KEY_ID+", courses."+KEY_TITLE+", temp.correct, temp.total FROM courses"
				+" LEFT JOIN (SELECT course_id, SUM(correctQuestions) as correct, SUM(totalQuestions) as total FROM lessons"
				+" LEFT JOIN subjects ON subjects."+KEY_ID + " = lessons.subject_id GROUP BY course_id) temp"
				+" ON courses."+KEY_ID+" = temp.course_id",null);
		ArrayList<MenuItem> list = new ArrayList<MenuItem>();
		while (cursor.moveToNext()) {
			// Example: correct 7 and total 10 give 0.7 * 100 = 70. The int cast truncates, so 2 of
			// 3 gives 66.
			int progress = (int) ((float)(cursor.getFloat(cursor.getColumnIndex("correct")) / (float) cursor.getInt(cursor.getColumnIndex("total")) * 100f));
			list.add(new MenuItem(cursor.getLong(cursor.getColumnIndex(KEY_ID)), cursor.getString(cursor.getColumnIndex(KEY_TITLE)), progress));
		}
		cursor.close();
		return list;
	}

	public int getOverallProgress() {
		SQLiteDatabase db = openDb();
		Cursor cursor = db.rawQuery("SELECT SUM(correctQuestions) as correct, SUM(totalQuestions) as total FROM lessons", null);
		cursor.moveToFirst();
		int correct = cursor.getInt(cursor.getColumnIndex("correct"));
		int total = cursor.getInt(cursor.getColumnIndex("total"));
		cursor.close();
		// Example: 45 of 60 gives 75. When both sums read as 0, 0f/0f is NaN and the int cast
		// turns it into 0.
		int percent = (int) (((float) correct / (float) total) * 100f);
		return percent;
	}

	}
