package com.dordezo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.dordezo.model.Choice;
import com.dordezo.model.PagedItems;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Groups the device's images by album (MediaStore bucket) for the image picker. Each album is a
 * PagedItems: label = album name, count, items = its images (key = image id, label = album,
 * value = file path).
 */
public final class BucketHelper {

	private static BucketHelper instance;
	private ContentResolver resolver;
	private List<PagedItems> buckets;

	private BucketHelper() {
	}

	public static synchronized BucketHelper getInstance() {
		if (instance == null) {
			instance = new BucketHelper();
		}
		return instance;
	}

	public void init(Context context) {
		if (resolver == null) {
			resolver = context.getContentResolver();
		}
	}

	/** The albums, newest images first; read again when refresh is set or on the first call. */
	public List<PagedItems> getBuckets(boolean refresh) {
		if (buckets == null || refresh) {
			buckets = readBuckets();
		}
		return buckets;
	}

	private List<PagedItems> readBuckets() {
		LinkedHashMap<String, PagedItems> byBucket = new LinkedHashMap<String, PagedItems>();
		String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA };
		Cursor cursor = null;
		try {
			cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
					null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
			while (cursor != null && cursor.moveToNext()) {
				String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
				String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
				PagedItems bucket = byBucket.get(bucketId);
				if (bucket == null) {
					bucket = new PagedItems();
					bucket.label = bucketName;
					bucket.items = new ArrayList<Choice>();
					byBucket.put(bucketId, bucket);
				}
				Choice image = new Choice();
				image.key = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
				image.label = bucketName;
				image.value = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
				bucket.items.add(image);
				bucket.count++;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return new ArrayList<PagedItems>(byBucket.values());
	}
}
