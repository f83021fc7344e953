/*
 * Names the search_history table; BaseColumns supplies the _ID column name used for deletes.
 */
package com.dordezo.db;

import android.provider.BaseColumns;

/**
 * 名称：SearchHistoryTable
 */
final class SearchHistoryTable implements BaseColumns {

	static String tableName = "search_history";

}
