/*
 * Declares two callbacks only, with no argument on completion, so the implementing class decides
 * how launches and completions are counted and matched.
 */
package com.sydeza.SydeZaSDK.listeners;

/**
 * Counts the campaign's bitmaps: how many decodings were launched, and each one that is done.
 */
public interface MLBitmapListener {

	void mlBitmapLaunched(int taskNumber);

	void mlBitmapHandled();
}
