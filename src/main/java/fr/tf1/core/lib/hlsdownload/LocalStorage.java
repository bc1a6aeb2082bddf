/*
 * Value object for one storage location: the constructor sets all four fields once, and they are
 * only read back through getters.
 */
package fr.tf1.core.lib.hlsdownload;

/**
 * A storage the user can download to: its label, root path and sizes in bytes.
 */
public class LocalStorage {

	private String name;
	private String absolutePath;
	/**
	 * Sizes are in bytes as given by the caller; nothing checks that freeSize does not exceed
	 * totalSize.
	 */
	private long freeSize;
	private long totalSize;

	public LocalStorage(String name, String absolutePath, long freeSize, long totalSize) {
		this.name = name;
		this.absolutePath = absolutePath;
		this.freeSize = freeSize;
		this.totalSize = totalSize;
	}

	public String getName() {
		return name;
	}

	public String getAbsolutePath() {
		return absolutePath;
	}

	public long getFreeSize() {
		return freeSize;
	}

	public long getTotalSize() {
		return totalSize;
	}

}
