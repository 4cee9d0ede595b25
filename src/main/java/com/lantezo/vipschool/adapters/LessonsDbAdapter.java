/*
 * Reads and updates rows of the lessons table and finds the lesson that follows a given one. All
 * queries go through the database returned by openDb(). The cursor getters return their cursors
 * open, for the caller to close. saveScore writes a finished Lesson's results back to its row only
 * when they beat what is stored. getNextLessonId walks the ordering columns: first within the
 * lesson's subject, then into the course's later subjects. It returns 0 once the course is
 * exhausted.
 */
package com.lantezo.vipschool.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lantezo.vipschool.Lesson;

public class LessonsDbAdapter extends DBBaseAdapter {
	
	/**
	 * Column names of the lessons table used in the queries and updates below.
	 */
	public static final String KEY_TITLE = "title";
	public static final String KEY_SUBJECT_ID = "subject_id";
	public static final String KEY_CORRECT_QUESTIONS = "correctQuestions";
	public static final String KEY_TOTAL_QUESTIONS = "totalQuestions";
	public static final String KEY_IS_EXAM = "is_exam";
	public static final String KEY_ATTEMPTS = "attempts";
	public static final String KEY_LOCKED = "locked";
	public static final String KEY_ID = "_id";
	public static final String KEY_NOTE = "note";
	public static final String KEY_TOTAL_XP = "total_xp";
	public static final String KEY_BONUS_XP = "bonus_xp";
	public static final String KEY_XP = "xp";
	public static final String KEY_CARD = "card";
	public static final String KEY_TIME = "time";
	public static final String KEY_SCORE = "score";

	public LessonsDbAdapter(Context context) {
		super(context);
	}

	/**
	 * Lessons of one subject in ascending ordering, not yet positioned; the caller owns and closes
	 * the cursor.
	 */
	public Cursor getLessonsBySubjectId(long id) {
		SQLiteDatabase db = openDb();
		Cursor cursor = db.query("lessons", new String[] { KEY_ID, KEY_TITLE, KEY_LOCKED,
				KEY_TOTAL_QUESTIONS, KEY_CORRECT_QUESTIONS, KEY_ATTEMPTS }, KEY_SUBJECT_ID + " = ?", new String[] { String.valueOf(id) }, null,
				null, "ordering ASC", null);
		return cursor;
	}
	
	
	/**
	 * Selects every column of the lesson with this id, moved to its first row; an unknown id gives
	 * an empty cursor.
	 */
	public Cursor getLessonById(long id) {
		SQLiteDatabase db = openDb();
		Cursor cursor = db.query("lessons", null, KEY_ID + " = ?", new String[] { String.valueOf(id) }, null,
				null, null, null);
		if (cursor != null) cursor.moveToFirst();		
		return cursor;
	}
	
	/**
	 * Returns the note and title of the lesson whose _id equals id, positioned on the first row.
	 */
	public Cursor getArticle(Context activity, int id) {
		SQLiteDatabase db = openDb();
		Cursor cursor = db.query("lessons", new String[]{ KEY_NOTE, KEY_TITLE }, KEY_ID + " = ?", new String[] {String.valueOf(id)}, null, null, null, null);
		if (cursor != null) cursor.moveToFirst();
		return cursor;
	}

	


	public boolean saveScore(Lesson lesson) {
		// Only save when the XP is higher, or equal with a time not below the stored one
		if (lesson.totalxp < lesson.currentXP || (lesson.totalxp == lesson.currentXP && lesson.currentTime < (lesson.millis / 1000l))) return false;
		// Example: with currentXP 50, totalxp 50 and currentTime 40, millis 45000 gives 45 > 40
		// and nothing is stored, while 38000 gives 38 and the row is updated. Time is stored in
		// whole seconds.
		ContentValues values = new ContentValues();
		values.put(KEY_TOTAL_XP, lesson.totalxp);
		values.put(KEY_BONUS_XP, lesson.bonusXP);
		values.put(KEY_XP, lesson.xp);
		values.put(KEY_CARD, lesson.cardString);
		values.put(KEY_ATTEMPTS, lesson.attempts);
		values.put(KEY_SCORE, lesson.scorePercent);
		values.put(KEY_CORRECT_QUESTIONS, lesson.correctQuestions);
		values.put(KEY_TIME, (lesson.millis / 1000l));
		
		SQLiteDatabase db = openDb();
		int updatedRows = db.update("lessons", values, KEY_ID + " = ?", new String[] { Integer.toString(lesson.id) });
		
		// False both when the check above rejects the score and when no row has lesson.id.
		return updatedRows > 0;
	}

	/**
	 * Example: for lesson 12 in subject 3, the first query finds the lowest-ordered later lesson
	 * of subject 3. If there is none, the second finds the first lesson of the lowest-ordered
	 * later subject in the same course. If that also fails, the result is 0.
	 */
	public long getNextLessonId(int lessonId) {
		SQLiteDatabase db = openDb();
		// Get current lesson's ordering and corresponding subject's ordering and id
		String sqlQuery = "SELECT lessons.ordering AS lessonOrdering, subjects." + KEY_ID+ " AS subjectId, subjects.ordering AS subjectOrdering, courses."
		+ KEY_ID +" AS courseId FROM lessons LEFT JOIN subjects ON lessons." + KEY_SUBJECT_ID +" = subjects." + KEY_ID + " LEFT JOIN courses ON "
				+"courses." + KEY_ID + " = subjects."
				+ "course_id WHERE lessons."+ KEY_ID + " = ?";
		Cursor current = db.rawQuery(sqlQuery, new String[] {String.valueOf(lessonId)});
		// Assumes the lesson exists; its subject ordering and ids are read from this row by both
		// later queries.
		current.moveToFirst();
		
		// First check if next lesson in this subject
		sqlQuery = "SELECT lessons."+KEY_ID+" AS nextId FROM lessons WHERE lessons.subject_id = ? AND lessons.ordering > ? ORDER BY lessons.ordering ASC "
				+ "LIMIT 0,1";
		// Binds the current subject id and lesson ordering, taking only lessons with a greater
		// ordering; LIMIT 0,1 keeps the nearest one.
		Cursor getNext = db.rawQuery(sqlQuery, new String[] {current.getString(current.getColumnIndex("subjectId")), current.getString(current.getColumnIndex("lessonOrdering"))});
		long id;
		if (getNext.getCount() != 0) {
			getNext.moveToFirst();
			current.close();
			id = getNext.getLong(getNext.getColumnIndex("nextId"));
			getNext.close();
			return id;
		}
		// Next check if next subject
		sqlQuery = "SELECT lessons."+KEY_ID+" AS nextId FROM lessons LEFT JOIN subjects ON subjects." 
				+ KEY_ID + " = lessons." + KEY_SUBJECT_ID + " WHERE subjects.course_id = ? AND "
				+"subjects.ordering > ? ORDER BY subjects.ordering ASC, "
				+"lessons.ordering ASC LIMIT 0,1";
		getNext.close();
		// Sorting by subject ordering and then lesson ordering yields the first lesson of the
		// nearest later subject in the same course.
		getNext = db.rawQuery(sqlQuery, new String[] {current.getString(current.getColumnIndex("courseId")), current.getString(current.getColumnIndex("subjectOrdering"))});
		if (getNext.getCount() != 0) {
			getNext.moveToFirst();
			current.close();
			id = getNext.getLong(getNext.getColumnIndex("nextId"));
			getNext.close();
			return id;
		}
		// At end of course
		current.close();
		getNext.close();
		// 0 marks that the lesson is the last one of its course.
		return 0;
	}
}
