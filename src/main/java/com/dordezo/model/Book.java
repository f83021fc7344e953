package com.dordezo.model;

/**
 * A book read from a Parcel by BookCreator.
 */
final class Book {
	String title;
	String author;
	int pageCount;
}
