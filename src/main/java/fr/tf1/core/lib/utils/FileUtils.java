package fr.tf1.core.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Static file helpers only; the private constructor throws so the class is never instantiated.
 */
public final class FileUtils {

    private final static int BUFFER_SIZE = 512 * 1024;
    private final static int STRING_BUILD_DEFAULT_SIZE = 128;

    private FileUtils() {
        throw new UnsupportedOperationException();
    }

    /**
     * Copies in 512 KiB chunks and overwrites dst. Returns true or throws, never false.
     */
    public static boolean fileCopy(File src, File dst) throws IOException {
	FileInputStream inStream = null;
	FileOutputStream outStream = null;
	try {
	    // dst is created before src is opened, so a missing src still leaves an empty dst behind.
	    dst.createNewFile();
	    inStream = new FileInputStream(src);
	    outStream = new FileOutputStream(dst);
	    byte buffer[] = new byte[BUFFER_SIZE];
	    int nbread = 0;
	    while ((nbread = inStream.read(buffer)) != -1) {
		outStream.write(buffer, 0, nbread);
	    }
	    return true;
	} finally {
	    if (inStream != null) {
		inStream.close();
	    }
	    if (outStream != null) {
		outStream.close();
	    }
	}
    }

    /**
     * Sauvegarde un bitmap dans un fichier.
     * 
     * @param bitmap Bitmap a sauver.
     * @param fullPath Chemin (absolu) du fichier.
     * @param format Format du fichier en sortie.
     * @param quality Qualite.
     * @return Le fichier sauve.
     * @throws FileNotFoundException Si une erreur avec le fichier fullPath.
     */
    public static File saveBitmap(Bitmap bitmap, String fullPath,
	    Bitmap.CompressFormat format, int quality) throws IOException {
	// Parent directories are created and any existing file deleted before writing. The boolean
	// from compress is not checked; f is returned whatever it reports.
	FileOutputStream out = null;
	try {
	    File f = new File(fullPath);
	    // getParent is null for a bare file name, and then no directories are made.
	    if (f != null && f.getParent() != null) {
		f.getParentFile().mkdirs();
	    }
	    if (f != null && f.exists()) {
		f.delete();
	    }
	    try {
		out = new FileOutputStream(f);
		bitmap.compress(format, quality, out);
		return f;
	    } catch (FileNotFoundException e) {
		throw new FileNotFoundException(e.getMessage());
	    }
	} finally {
	    if (null != out) {
		out.flush();
		out.close();
	    }
	}
    }

    /**
     * Deletes the directory itself as well as its contents.
     */
    public static void clearDirectory(String path) {
	File myDir = new File(path);
	FileUtils.deleteRecursive(myDir);
    }

    /**
     * Children go first because File.delete only removes empty directories. Failed deletes are
     * ignored, and a path that does not exist is left as is.
     */
    public static void deleteRecursive(File fileOrDirectory) {
	if (fileOrDirectory.isDirectory()) {
	    for (File child : fileOrDirectory.listFiles()) {
		deleteRecursive(child);
	    }
	}

	fileOrDirectory.delete();
    }

    /**
     * Sauvegarde dans un fichier un objet serialisable.
     * 
     * @param pSerializable L'objet a serialiser.
     * @param pFileName Nom du fichier de serialisation.
     * @throws IOException S'il y a une erreur lors de l'ecriture.
     */
    public static void saveSerializable(Serializable pSerializable,
	    String pFileName) throws IOException {
	File f = new File(pFileName);
	if (f != null && f.getParent() != null) {
	    f.getParentFile().mkdirs();
	}
	// FileOutputStream truncates an existing file, so the file always holds exactly one object.
	if (f != null && !f.exists()) {
	    f.createNewFile();
	}
	FileOutputStream fos = new FileOutputStream(pFileName);
	ObjectOutputStream oos = new ObjectOutputStream(fos);
	try {
	    oos.writeObject(pSerializable);
	    oos.flush();
	} catch (IOException e) {
	    // The rethrown IOException keeps only the message; the original subtype and stack trace
	    // are lost.
	    throw new IOException(e.getMessage());
	} finally {
	    oos.close();
	    fos.close();
	}
    }

    /**
     * Charge un objet serialise sauve dans un fichier.
     * 
     * @param pFileName Nom du fichier de serialisation.
     * @return L'objet charge.
     * @throws IOException S'il y a une erreur lors de la lecture.
     * @throws ClassNotFoundException S'il y a une erreur dans la classe.
     */
    public static Object loadSerializable(String pFileName) throws IOException,
	    ClassNotFoundException {

	// Returns whatever saveSerializable wrote; the caller casts it to the expected type.
	FileInputStream fis = new FileInputStream(pFileName);
	ObjectInputStream ois = new ObjectInputStream(fis);
	Object returnObject = null;
	try {
	    returnObject = ois.readObject();
	    ois.close();
	    fis.close();
	} catch (IOException e) {
	    throw new IOException(e.getMessage());
	} finally {
	    ois.close();
	    fis.close();
	}
	return returnObject;
    }

    /**
     * Read text file in assets and return file content as String.
     * 
     * @param ctx
     * @param fileInAsset
     * @return String content
     * @throws IOException
     */
    public static String readTextFile(Context ctx, String fileInAsset)
	    throws IOException {
	// A null context or name returns null rather than throwing.
	if (ctx == null || fileInAsset == null)
	    return null;

	StringBuilder rawText = new StringBuilder(STRING_BUILD_DEFAULT_SIZE);
	BufferedReader br = new BufferedReader(new InputStreamReader(ctx
		.getAssets().open(fileInAsset)));
	String line;
	// readLine strips line terminators and none are added back, so "a\nb" yields "ab".
	while ((line = br.readLine()) != null) {
	    rawText.append(line);
	}
	return rawText.toString();
    }

    /**
     * Unzip the given input stream content files in memory. The unzipped files
     * must be 'saved' from the list of ZipEntries returned.
     * 
     * @param inputStream
     * @return A list of <b>ZipEntries</b>, one for each unzipped file
     * @throws IOException
     */
    public static List<ZipEntry> unzipFile(InputStream inputStream)
	    throws IOException {
	List<ZipEntry> unzippedFiles = new ArrayList<ZipEntry>();
	ZipInputStream zipInputStream = new ZipInputStream(
		new BufferedInputStream(inputStream));
	ZipEntry zipEntry = null;
	try {
	    // Entries come back in archive order. Each entry is read to its end, and for entries
	    // written with a data descriptor that is when size and CRC get set on the ZipEntry.
	    while ((zipEntry = zipInputStream.getNextEntry()) != null) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[BUFFER_SIZE];
		int count;
		while ((count = zipInputStream.read(buffer)) != -1) {
		    outputStream.write(buffer, 0, count);
		}
		unzippedFiles.add(zipEntry);
		outputStream.close();
	    }
	} finally {
	    // Closing the ZipInputStream also closes the caller's inputStream.
	    zipInputStream.close();
	}

	return unzippedFiles;
    }

    /**
     * Unzip the given zipped file in memory. The unzipped files must be
     * 'saved' from the list of ZipEntries returned.
     * 
     * @param path
     * @return A list of <b>ZipEntries</b>, one for each unzipped file
     * @throws IOException
     */
    public static List<ZipEntry> unzipFile(String path) throws IOException {
	// The FileInputStream is closed inside unzipFile through the ZipInputStream.
	InputStream is = new FileInputStream(path);
	return unzipFile(is);
    }

    /**
     * Generate a zip file in the given destination folder.
     * 
     * @param filesToZip
     *            List of files to zip
     * @param destinationFolder
     *            Target folder
     * @param zipFileName
     *            Name of the file to generate
     * @param deleteExistant
     *            Set to <b>true</b> to delete the destination file if it
     *            already exists
     * @return The full path of the generated file
     * @throws IOException
     */
    public static String generateZipFile(List<String> filesToZip,
	    String destinationFolder, String zipFileName,
	    boolean deleteExistant) throws IOException {
	File f = new File(destinationFolder);
	if (!f.exists()) {
	    f.mkdirs();
	}

	File zipFile = new File(f, zipFileName);
	// With deleteExistant false an existing file is kept, and nothing is written.
	if (zipFile.exists()) {
	    if (deleteExistant) {
		zipFile.delete();
	    } else {
		throw new IOException("Zip file already exists");
	    }
	}

	OutputStream outputStream = new FileOutputStream(zipFile);
	ZipOutputStream zipOutputStream = new ZipOutputStream(
		new BufferedOutputStream(outputStream));

	try {
	    for (String fileName : filesToZip) {
		File file = new File(fileName);
		// Missing paths are skipped silently. Entries are named by file name only, so two paths
		// ending in the same name make putNextEntry throw ZipException.
		if (file.exists()) {
		    FileInputStream fileInputStream = new FileInputStream(
			    file);
		    byte fileContent[] = new byte[(int) file.length()];
		    fileInputStream.read(fileContent);
		    ZipEntry zipEntry = new ZipEntry(file.getName());
		    zipOutputStream.putNextEntry(zipEntry);
		    zipOutputStream.write(fileContent);
		    fileInputStream.close();
		    zipOutputStream.closeEntry();
		}
	    }
	} finally {
	    // Closing the zip stream writes the central directory and closes outputStream; the second
	    // close is harmless.
	    zipOutputStream.close();
	    outputStream.close();
	}

	return zipFile.getAbsolutePath();
    }
}
