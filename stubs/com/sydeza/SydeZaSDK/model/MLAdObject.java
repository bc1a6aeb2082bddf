// Stand-in for the SydeZa ad SDK's campaign object: keeps the archive's files, builds no resources and reports an error, so the campaign never launches.
package com.sydeza.SydeZaSDK.model;

import com.sydeza.SydeZaSDK.listeners.MLRessourcesActionListener;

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

	/** Keeps the files and answers "no campaign": the resources are not built and launchCampaign is never called. */
	public void constructMLUtilsFileMap(List<File> files) {
		mFiles.clear();
		mFiles.addAll(files);
		if (mListener != null)
			mListener.error();
	}

	public void setMlUtilsFileMap(HashMap<String, HashMap<String, String>> mlUtilsFileMap) {
		mMlUtilsFileMap = mlUtilsFileMap;
	}

	public void constructMLRessourcesFileMap(List<File> files) {
		mFiles.clear();
		mFiles.addAll(files);
	}

	/** No script: nothing is read from the archive. */
	public String getLuaFile() {
		return null;
	}

	public void removeObjects() {
		mFiles.clear();
		mMlUtilsFileMap = null;
	}
}
