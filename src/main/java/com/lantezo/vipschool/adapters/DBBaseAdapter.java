package com.lantezo.vipschool.adapters;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base class of the table adapters. Each adapter holds its own connection to the app's database,
 * opened on first use by openDb and released by closeDb.
 */
public class DBBaseAdapter {

	public static final String DB_NAME = "vipschool.db";
	/**
	 * Asset holding the schema and the rows, as SQL statements that each end with ";" at a line end.
	 */
	public static final String DB_ASSET = "vipschool.sql";

	protected final Context context;
	private SQLiteDatabase db;

	public DBBaseAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Creates the database from the SQL asset on first start; an existing database is kept as it
	 * is, with its scores. A failed build leaves no database behind.
	 */
	public static void createDatabase(Context context) throws IOException {
		File file = context.getDatabasePath(DB_NAME);
		if (file.exists()) return;
		file.getParentFile().mkdirs();

		InputStream in = context.getAssets().open(DB_ASSET);
		ByteArrayOutputStream sql = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			sql.write(buffer, 0, n);
		}
		in.close();

		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		SQLException failure = null;
		db.beginTransaction();
		try {
			for (String statement : sql.toString("UTF-8").split(";\\s*\\n")) {
				if (statement.trim().length() > 0) db.execSQL(statement);
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			failure = e;
		} finally {
			db.endTransaction();
			db.close();
		}
		if (failure != null) {
			context.deleteDatabase(DB_NAME);
			throw new IOException("Unable to build " + DB_NAME + " from " + DB_ASSET, failure);
		}
	}

	public SQLiteDatabase openDb() {
		if (db == null || !db.isOpen()) {
			db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		}
		return db;
	}

	public void closeDb() {
		if (db != null) db.close();
	}
}
