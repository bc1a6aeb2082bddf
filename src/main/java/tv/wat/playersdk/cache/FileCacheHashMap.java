/*
 * An LRU index from keys to file names in one cache directory. Entries are kept in access order,
 * so every get or put moves an entry to the end. Once a put takes the size above MAX_ENTRIES, the
 * eldest entry is dropped and its file deleted, which keeps at most 200 files indexed.
 */
package tv.wat.playersdk.cache;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps a key (a URL) to the name of the file that caches it inside one directory, in least
 * recently used order. Entries over the limit, and their files, are dropped.
 */
public class FileCacheHashMap<V> extends LinkedHashMap<String, V>
{
	private static final long serialVersionUID = 1L;
	private static final int MAX_ENTRIES = 200;

	private final String mCacheDirectory;

	public FileCacheHashMap(File cacheDirectory)
	{
		// Default capacity and load factor, with the third argument true so iteration runs from
		// least to most recently used.
		super(16, 0.75f, true);
		mCacheDirectory = cacheDirectory.getAbsolutePath();
	}

	/**
	 * @return the file named name inside the cache directory
	 */
	public File getCachedFile(V name)
	{
		// The value is turned into a file name with String.valueOf, so a null value names a file
		// called "null".
		return new File(mCacheDirectory, String.valueOf(name));
	}

	/**
	 * Drops the entries whose file is gone.
	 */
	public void clean()
	{
		Iterator<Map.Entry<String, V>> it = entrySet().iterator();
		while (it.hasNext())
		{
			// Removal goes through the iterator, which is the only way to drop entries while
			// iterating without a concurrent modification error.
			if (!getCachedFile(it.next().getValue()).exists())
				it.remove();
		}
	}

	/**
	 * Marks key as just used.
	 */
	public void refresh(String key, V value)
	{
		// In access order, putting a key that is already present moves it to the end, even with
		// the same value.
		put(key, value);
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<String, V> eldest)
	{
		// Called after every put. Example: the 201st entry drops the least recently used one, and
		// that entry's file is deleted before it leaves the map.
		if (size() > MAX_ENTRIES)
		{
			getCachedFile(eldest.getValue()).delete();
			return true;
		}
		return false;
	}
}
