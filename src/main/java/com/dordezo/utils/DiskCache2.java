package com.dordezo.utils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Disk cache bounded both by file count and by total bytes, evicting the entry with the oldest
 * recorded use time.
 */
public final class DiskCache2 {
	// Size limit in bytes
	final long maxSize;
	final int maxCount;

	// Current total size in bytes and number of cached files
	final AtomicLong totalSize;
	final AtomicInteger fileCount;

	// Each cached file with its last usage time
	final Map<File, Long> fileTimes;

	protected File cacheDir;

	/**
	 * Starts a scanner thread, so totals read zero until the scan of cacheDir finishes.
	 */
	DiskCache2(File cacheDir, long maxSize, int maxCount) {

		this.fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());
		this.cacheDir = cacheDir;
		this.maxSize = maxSize;
		this.maxCount = maxCount;
		this.totalSize = new AtomicLong();
		this.fileCount = new AtomicInteger();
		new Thread(new CacheScanner(this)).start();
	}

	final File fileFor(String url) {
		// Urls with equal hashCode map to the same file name.
		String filename = Integer.toString(url.hashCode());
		return new File(cacheDir, filename);
	}

	// //////////////////////////////////////////////////////////////////////////
	// DISK CACHE OPERATIONS
	// //////////////////////////////////////////////////////////////////////////

	// Deletes the least recently used file and returns its size.
	final long evictOldest() {

		long length = 0;

		// Returns 0 when nothing is recorded.
		if (!fileTimes.isEmpty()) {
			File oldest = null;
			Long oldestLastModified = null;
			// synchronized the block, since the size of fileTimes might be
			// altered by other thread.
			Set<Map.Entry<File, Long>> entries = fileTimes.entrySet();
			// Iterating a synchronized map needs its lock held by hand.
			synchronized (fileTimes) {
				for (Map.Entry<File, Long> entry : entries) {
					if (oldest == null) {
						oldest = entry.getKey();
						oldestLastModified = entry.getValue();
					} else {
						Long lastModified = entry.getValue();
						if (lastModified < oldestLastModified) {
							oldest = entry.getKey();
							oldestLastModified = lastModified;
						}
					}
				}
			}
			if (oldest == null) {
				return length;
			}
			// Length is read before delete, because a deleted file reports 0. If delete fails, the
			// entry stays in fileTimes.
			length = oldest.length();
			if (oldest.delete()) {
				fileTimes.remove(oldest);
			}
		}
		return length;
	}

	// Returns the file for the key and marks it as used now.
	final File touch(String url) {
		File file = fileFor(url);
		Long currentTime = System.currentTimeMillis();
		file.setLastModified(currentTime);
		fileTimes.put(file, currentTime);
		return file;
	}

	// Registers a written file, evicting old files until count and size fit.
	void put(File file) {
		// Count is made to fit first, then size; each eviction subtracts its freed bytes from the
		// total.
		int count = fileCount.get();
		while (count + 1 > maxCount) {
			long freed = evictOldest();
			totalSize.addAndGet(-freed);
			count = fileCount.addAndGet(-1);
		}
		fileCount.addAndGet(1);
		long length = file.length();
		long size = totalSize.get();
		while (size + length > maxSize) {
			long freed = evictOldest();
			if (freed == 0) {
				break;
			}
			fileCount.addAndGet(-1);
			size = totalSize.addAndGet(-freed);
		}
		totalSize.addAndGet(length);
		Long currentTime = System.currentTimeMillis();
		file.setLastModified(currentTime);
		fileTimes.put(file, currentTime);
	}

	long calculateSize(File file) {
		return file.length();
	}

	/**
	 * Deletes the file for the url and drops it from fileTimes and the totals.
	 */
	boolean remove(String url) {
		File file = fileFor(url);
		long length = file.length();
		boolean deleted = file.delete();
		if (deleted && fileTimes.remove(file) != null) {
			totalSize.addAndGet(-length);
			fileCount.addAndGet(-1);
		}
		return deleted;
	}

}
