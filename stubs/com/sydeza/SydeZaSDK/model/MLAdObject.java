// Stand-in for the SydeZa ad SDK's campaign object: reads the archive's main.json and script.lua and launches the campaign, building no images and drawing nothing (no drawing engine here).
package com.sydeza.SydeZaSDK.model;

import com.sydeza.SydeZaSDK.listeners.MLRessourcesActionListener;
import com.sydeza.SydeZaSDK.tasks.factories.MLContructFilesFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MLAdObject {

	private static MLAdObject sInstance;

	private MLRessourcesActionListener mListener;
	private final List<File> mFiles = new ArrayList<File>();
	private HashMap<String, HashMap<String, String>> mMlUtilsFileMap;

	public static synchronized MLAdObject getInstance() {
		if (sInstance == null)
			sInstance = new MLAdObject();
		return sInstance;
	}

	/** Resets the object the campaign script works on. */
	public static synchronized void initObject() {
		sInstance = new MLAdObject();
	}

	public void setListener(MLRessourcesActionListener listener) {
		mListener = listener;
	}

	/** Keeps the files and reads the archive's main.json and script.lua in the background. */
	public void constructMLUtilsFileMap(List<File> files) {
		mFiles.clear();
		mFiles.addAll(files);
		MLContructFilesFactory.getRessource(this, files, "utils").executeStart();
	}

	public void setMlUtilsFileMap(HashMap<String, HashMap<String, String>> mlUtilsFileMap) {
		mMlUtilsFileMap = mlUtilsFileMap;
	}

	/** Builds no images: the campaign is launched at once. */
	public void constructMLRessourcesFileMap(List<File> files) {
		mFiles.clear();
		mFiles.addAll(files);
		if (mListener != null)
			mListener.launchCampaign();
	}

	/** The archive's script.lua, or null. */
	public String getLuaFile() {
		HashMap<String, String> lua = mMlUtilsFileMap != null ? mMlUtilsFileMap.get("lua") : null;
		return lua != null ? lua.get("script.lua") : null;
	}

	/** Nothing is drawn, so there is nothing to remove. */
	public void removeObjects() {
	}
}
