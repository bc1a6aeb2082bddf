package com.sydeza.SydeZaSDK.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.utils.IOUtils;

/**
 * This class contains all the method which handle the untar and the ungzip compression.
 * It is used extract files from an archive.
 *
 */
public class ArchiveUtils {

    /**
     * This method is used to extract a tar file into an output directory.
     * It will extract each file into the output directory then create a list with the
     * extracted files.
     *
     * @param pTarFile the tar file to extract
     * @param pOutputDir the output directory where the file will be extracted
     * @return a list with all the files extracted from the tar file
     */
    public static List<File> unTarFile(File pTarFile, File pOutputDir) {
        List<File> mlUntaredFiles = new LinkedList<>();
        try {
            InputStream mlTarFile = new FileInputStream(pTarFile);
            TarArchiveInputStream mlTarArchiveInputStream = (TarArchiveInputStream) new ArchiveStreamFactory().createArchiveInputStream(ArchiveStreamFactory.TAR, mlTarFile);
            // The canonical form resolves "..", symbolic links and repeated separators, so the
            // containment test below compares real locations.
            String mlOutputDirPath = new File(pOutputDir, "").getCanonicalPath();
            // The trailing separator stops a sibling such as "/data/out2" from passing a prefix
            // test meant for "/data/out".
            String mlOutputDirPrefix = mlOutputDirPath.endsWith(File.separator) ? mlOutputDirPath : mlOutputDirPath + File.separator;
            TarArchiveEntry mlTarArchiveEntry;
            while ((mlTarArchiveEntry = (TarArchiveEntry)mlTarArchiveInputStream.getNextEntry())!= null){
                // Entry names come from the archive and may contain ".." segments. They are
                // resolved against the output directory and checked before anything is written.
                File mlOutputFile=new File(pOutputDir,mlTarArchiveEntry.getName());
                // Entries resolving outside the output directory are skipped
                String mlOutputFilePath = mlOutputFile.getCanonicalPath();
                // The output directory itself is accepted, for example an entry named "./".
                if (!mlOutputFilePath.equals(mlOutputDirPath) && !mlOutputFilePath.startsWith(mlOutputDirPrefix)){
                    continue;
                }
                if (mlTarArchiveEntry.isDirectory()){
                    if (!mlOutputFile.exists()){
                        if (!mlOutputFile.mkdirs()){
                            throw new IllegalStateException(String.format("Couldn't create directory %s.", mlOutputFile.getAbsolutePath()));
                        }
                    }
                }else{
                    // An existing file at this path is overwritten. The parent directory must
                    // already exist. Otherwise this throws, and extraction stops with the files
                    // written so far.
                    OutputStream mlOutputFileStream=new FileOutputStream(mlOutputFile);
                    IOUtils.copy(mlTarArchiveInputStream, mlOutputFileStream);
                    mlOutputFileStream.close();
                }
                // Directory entries are added as well, so the list holds folders as well as files.
                mlUntaredFiles.add(mlOutputFile);
            }
            mlTarArchiveInputStream.close();
        } catch (FileNotFoundException e) {
            // On any failure the method returns the entries extracted up to that point, possibly
            // an empty list. The caller gets no exception.
            e.printStackTrace();
        } catch (ArchiveException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mlUntaredFiles;
    }

    /**
     * This method is used to extract a gzip file into an output directory.
     * It will extract the file into the output directory then return the extracted
     * file.
     *
     * @param pInputFile the gzip file to be unzipped
     * @param pOutputDir the output dir to unzip the file
     * @return the unzipped file
     */
    public static File unGzip(File pInputFile, File pOutputDir) {
        // The last three characters of the name are dropped, which assumes a ".gz" suffix:
        // "ad.tar.gz" gives "ad.tar". A name shorter than three characters throws
        // StringIndexOutOfBoundsException, which is not caught here.
        File mlOutputFile = new File(pOutputDir, pInputFile.getName().substring(0,pInputFile.getName().length()-3));

        try{
            GZIPInputStream mlInputStream = new GZIPInputStream(new FileInputStream(pInputFile));
            OutputStream mlOutputStream = new FileOutputStream(mlOutputFile);

            IOUtils.copy(mlInputStream, mlOutputStream);

            mlInputStream.close();
            mlOutputStream.close();

        } catch (IOException e) {
            // On an I/O error the output file is still returned, and it may be missing or only
            // partly written.
            e.printStackTrace();
        }

        return mlOutputFile;
    }

}
