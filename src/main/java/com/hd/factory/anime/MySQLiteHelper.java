/*
 * Creates and versions an SQLite database with two tables, wps and feature, that have identical
 * columns. getInstance hands out one shared helper built from the first Context passed. A
 * DATABASE_VERSION above the stored one makes onUpgrade drop both tables and rebuild them empty
 * through onCreate.
 */
package com.hd.factory.anime;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteHelper extends SQLiteOpenHelper {

	// Database Version
	private static final int DATABASE_VERSION = 2;
	// Database Name
	private static final String DATABASE_NAME = "wp.mp3";
	


	private static MySQLiteHelper mInstance;


	public MySQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Synchronized, so concurrent first calls build only one helper; later calls ignore their
	 * context argument.
	 */
	public synchronized static MySQLiteHelper getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new MySQLiteHelper(context);
		}
		return mInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
        Debug.v("*****DB*****OnUpdate");
		// Every column is text except _id, an integer primary key; IF NOT EXISTS lets onCreate run
		// again without error.
		String CREATE_WPS_TABLE = "CREATE TABLE IF NOT EXISTS wps ("
		+ "_id integer primary key,"
		+ "filename text,"
		+ "title text,"
		+ "downloads text,"
		+ "ratings text,"
		+ "category text,"
		+ "favorite text,"
		+ "icheck text);";

		db.execSQL(CREATE_WPS_TABLE);


        String CREATE_FEATURE_TABLE = "CREATE TABLE IF NOT EXISTS feature ("
                + "_id integer primary key,"
                + "filename text,"
                + "title text,"
                + "downloads text,"
                + "ratings text,"
                + "category text,"
                + "favorite text,"
                + "icheck text);";

        db.execSQL(CREATE_FEATURE_TABLE);

	}

	// Upgrading done by deleting old table and creating new one.
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Debug.v("*****DB*****OnUpgrade");
		// Drop tables if they exist
		db.execSQL("DROP TABLE IF EXISTS wps");
        // Dropping both tables discards all rows, favorite values included, on any version
        // increase.
        db.execSQL("DROP TABLE IF EXISTS feature");

		// Create tables again
		onCreate(db);
	}
}
