/*
 * Rebuilds a DiskCache2's file count and total size on the background thread its constructor
 * starts, and records each file's last-modified time in fileTimes.
 */
package com.dordezo.utils;

import java.io.File;

final class CacheScanner implements Runnable {
	final DiskCache2 cache;

	CacheScanner(DiskCache2 cache) {
		this.cache = cache;
	}

	@Override
	public final void run() {
		File[] files = cache.cacheDir.listFiles();
		// listFiles returns null when the directory is missing or unreadable, and the totals then
		// stay unchanged.
		if (files != null) {
			int count = 0;
			int size = 0;
			for (File file : files) {
				size += cache.calculateSize(file);
				count++;
				cache.fileTimes.put(file, file.lastModified());
			}
			cache.totalSize.set(size);
			cache.fileCount.set(count);
		}
	}
}
