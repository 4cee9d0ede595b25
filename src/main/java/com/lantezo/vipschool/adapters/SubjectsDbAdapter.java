/*
 * Lists the subjects that belong to one course, in their stored order, for display or navigation
 * by the caller.
 */
package com.lantezo.vipschool.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SubjectsDbAdapter extends DBBaseAdapter {

	public static final String KEY_TITLE = "title";
	public static final String KEY_COURSE_ID = "course_id";
	public static final String KEY_ACTIVE = "active";
	public static final String KEY_ORDERING = "ordering";
	public static final String KEY_ID = "_id";

	public SubjectsDbAdapter(Context context) {
		super(context);
	}

	/**
	 * Returns _id, title and active for the course's subjects in ascending ordering, not yet
	 * positioned; the caller closes it.
	 */
	public Cursor getSubjectsByCourseId(long id) {
		SQLiteDatabase db = openDb();
		Cursor cursor = db.query("subjects", new String[] { KEY_ID, KEY_TITLE, KEY_ACTIVE }, KEY_COURSE_ID
				+ " = ?", new String[] { String.valueOf(id) }, null, null, KEY_ORDERING + " ASC", null);
		return cursor;
	}
}
