/*
 * One id and name pair inside a DictionaryCategory's biz list.
 */
package com.dordezo.model;

public final class DictionaryEntry {
	public String bizId;
	public String bizName;
}
