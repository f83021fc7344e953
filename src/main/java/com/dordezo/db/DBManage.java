/*
 * Opens the app's SQLite database through SQLiteOpenHelper at version 1 and, when the file is
 * first created, builds the house and search_history tables from the two SQL strings below.
 * onUpgrade does nothing, so raising dbVersion alone leaves the schema unchanged.
 */
package com.dordezo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 名称：DBManage
 */
public class DBManage extends SQLiteOpenHelper{
	public DBManage(Context context) {
		super(context, dbName, null, dbVersion);
	}

	private static String dbName = "Unpublished.db";

	private static int dbVersion = 1;

	private String createHouseTable = "CREATE TABLE house (_id INTEGER PRIMARY KEY AUTOINCREMENT,dev_sell_id text,imgs text,description text,house_code text,house_name text,price text,check_in_date text,deposit_month text,period_month text,rent_type text,setting text,user_id text,create_date text)";
	
	/**
	 * Column names must match those DBHelperSearchHistory uses: _id, search_key and create_date.
	 */
	private String createSearchHistoryTable = "CREATE TABLE search_history (_id INTEGER PRIMARY KEY AUTOINCREMENT,search_key text,create_date text)";	

	/**
	 * 名称：onCreate
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createHouseTable);
		db.execSQL(createSearchHistoryTable);		
	}

	/**
	 * 名称：onUpgrade
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		
	}

}
