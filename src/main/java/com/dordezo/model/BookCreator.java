/*
 * Rebuilds a Book from a Parcel and makes Book arrays for the Parcelable machinery.
 */
package com.dordezo.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BookCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		// read and return a new Book object here
		Book book = new Book();
		// Parcel reads are positional, so title, author and pageCount must have been written in
		// this same order.
		book.title = source.readString();
		book.author = source.readString();
		book.pageCount = source.readInt();
		return book;
	}

	@Override
	public final Object[] newArray(int size) {
		return new Book[size];
	}
}
