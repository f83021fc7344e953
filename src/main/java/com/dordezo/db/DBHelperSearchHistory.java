/*
 * Keeps a short keyword search history in the search_history table, opening a database through
 * DBManage on each call. addKeyword first trims the table by deleting the row with the smallest
 * create_date once count() reaches ten, then inserts the keyword only if it is non-blank and not
 * already stored. getKeywords returns the stored keywords newest first, and clearAll empties the
 * table.
 */
package com.dordezo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 名称：DBHelperSearchHistory
 */
public final class DBHelperSearchHistory {
	/**
	 * Holds no open database; each method asks this helper for one when it needs it.
	 */
	private DBManage dbManage;

	/**
	 * 名称：DBHelperSearchHistory
	 */
	public DBHelperSearchHistory(Context context) { this.dbManage = new DBManage(context); }

	/**
	 * 名称：addKeyword
	 */
	public void addKeyword(
			String keyword) {
		// Declared outside the try so the finally block can close it even when the query or the
		// delete throws.
		Cursor c = null;
		try {
			// at most ten entries are kept: the oldest one is removed first
			if (count() >= 10) {
				// create_date is text, so this ascending order is lexical; it matches numeric
				// order while every stored timestamp has the same digit count. Only the first row
				// is read.
				c = dbManage.getReadableDatabase().query(SearchHistoryTable.tableName, null, null, null,
						null, null, "create_date ASC ");
				if (c.moveToNext()) {
					String id = c.getString(c.getColumnIndex(SearchHistoryTable._ID));
					SQLiteDatabase database = dbManage.getReadableDatabase();
					database.delete(SearchHistoryTable.tableName, "_id=? ", new String[] { id });
					database.close();
				}
			}
		} catch (Exception e) {

		} finally {
			if (c != null && !c.isClosed())
				c.close();
		}

		// Reached even if trimming failed, because the catch above swallows the exception. trim()
		// throws on a null keyword, and a keyword already present is not inserted again, so it
		// keeps its old create_date and position.
		if (!TextUtils.isEmpty(keyword.trim())
				&&
				countKeyword(keyword) == 0) {
			SQLiteDatabase db = dbManage.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("search_key", keyword);
			// Stored as millisecond text; this value drives both the trim order and the
			// newest-first listing.
			values.put("create_date", System.currentTimeMillis() + "");
			db.insert(SearchHistoryTable.tableName, null, values);
			db.close();
		}
	}

	 /**
	  * Counts rows whose search_key equals keyword exactly, with case and whitespace significant;
	  * addKeyword treats any non-zero result as a duplicate.
	  */
	 private int countKeyword(String keyword) {
		 Cursor cursor = dbManage.getReadableDatabase()
				 .query(SearchHistoryTable.tableName, null,
						 "search_key=? ", new String[] { keyword },
						 null, null, null);
		 try {
			 return cursor.getCount();
		 } finally {
			 cursor.close();
		 }
	 }

	 /**
	  * 名称：count
	  */
	 public int count() {
		 // Counts by loading every row and reading the cursor size; any exception reports 0, which
		 // addKeyword reads as room to insert without trimming.
		 SQLiteDatabase db = null;
		 Cursor c = null;
		 try {
			 db = dbManage.getReadableDatabase();
			 c = db.query(SearchHistoryTable.tableName, null, null, null, null, null, null);
			 return c.getCount();
		 } catch (Exception e) {
			 return 0;
		 } finally {
			 if (c != null && !c.isClosed())
				 c.close();
		 }
	 }

	 /**
	  * 名称：getKeywords
	  */
	 public ArrayList<String> getKeywords() {
		 ArrayList<String> keywords = new ArrayList<String>();
		 Cursor cursor = null;
		 try {
			 cursor = dbManage.getReadableDatabase().query(SearchHistoryTable.tableName, null, null, null, null, null, "create_date DESC ");
			 while(cursor.moveToNext()) {
				 String keyword = cursor.getString(cursor.getColumnIndex("search_key"));
				 keywords.add(keyword);
			 }
		 } catch (Exception e) {
			 // On a query failure the keywords read so far are returned, possibly none.
			 return keywords;
		 } finally {
			 if (cursor != null && !cursor.isClosed())
				 cursor.close();
		 }
		 return keywords;
	 }

	 /**
	  * 名称：clearAll
	  */
	 public boolean clearAll() {
		 SQLiteDatabase db = dbManage.getReadableDatabase();
		 int r = db.delete(SearchHistoryTable.tableName, null, null);
		 db.close();
		 // A delete with a null where clause removes every row and returns how many, so an already
		 // empty table gives false.
		 return r != 0;
	 }
}
