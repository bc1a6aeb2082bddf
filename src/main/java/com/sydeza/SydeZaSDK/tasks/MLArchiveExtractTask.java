/*
 * Background task that turns the archive file named in files[0] into extracted files in the
 * external files directory. The name is resolved against that directory. The file is gunzipped
 * unless its name ends in "tar", then untarred into the same directory. The list of extracted
 * files goes to the listener on the UI thread. The list is null when no name is given,
 * decompression yields nothing, or the archive holds no files.
 */
package com.sydeza.SydeZaSDK.tasks;

import android.os.AsyncTask;

import com.sydeza.SydeZaSDK.listeners.MLExtractListener;
import com.sydeza.SydeZaSDK.utils.ArchiveUtils;

import java.io.File;
import java.util.List;

/**
 * A background asynchronous task which extract files from archive 
 * 
 * 
 * Second step of building a ML Ad: Archive is extracting and files are written between the OS
 * directories.
 * 
 */
public class MLArchiveExtractTask extends
		AsyncTask<String, Integer, List<File>> {

	private final MLExtractListener mlExtractListener;

	public MLArchiveExtractTask(MLExtractListener mlExtractListener) {
		this.mlExtractListener = mlExtractListener;
	}

	@Override
	protected List<File> doInBackground(String... files) {

		if (files != null && files[0] != null) {

			File mlArchiveDir = mlExtractListener.getContext()
					.getExternalFilesDir(null);
			File mlArchiveFile = new File(mlArchiveDir, files[0]);

			// Always gzip unless it is a simple tar
			File mlTarBall;
			String fileName = mlArchiveFile.getName();
			// Compares the last three characters, so "ad.tar" is untarred directly while "ad.tgz"
			// or "ad.tar.gz" is gunzipped first.
			if (!fileName.substring(fileName.length() - 3, fileName.length()).equals("tar")) {
				mlTarBall = ArchiveUtils.unGzip(mlArchiveFile, mlArchiveDir);
			} else {
				mlTarBall = mlArchiveFile;
			}

			if (mlTarBall != null) {
				List<File> files2 = ArchiveUtils.unTarFile(mlTarBall, mlArchiveDir);
				// An empty extraction is reported as null, so the listener sees the same value for
				// an empty archive as for a failure.
				if (files2.size() > 0) {
					return files2;
				}
			}
		}

		return null;
	}

	/**
	 * On files written between OS directories, event is sent to MLDrawing Class
	 */
	@Override
	protected void onPostExecute(List<File> mlArchiveFiles) {
		mlExtractListener.onExtractComplete(mlArchiveFiles);
	}
}
