/*
 * Stores Serializable objects as files under CACHE on external storage and reads them back.
 * serialization writes <name>.tmp first and then copies it to <name> with copier. deserialiser
 * reads <name> and falls back to <name>.tmp, so an object can still be read if only the temporary
 * copy was written.
 */
package fr.tf1.core.lib.hlsdownload;

import android.os.Environment;

import obrerex.lib.wsaccess.SerializationDataUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class VideoSerializationUtils {

    public static final String CACHE = Environment.getExternalStorageDirectory() + "/.MYTF1/videos";

    public static void serialization(Serializable object, String name){
        FileOutputStream fos;
        try {
            File f = new File(CACHE);
            // The directory is created on every write so that the first serialization works on a
            // fresh device.
            f.mkdirs();
            fos = new FileOutputStream(CACHE + File.separator + name +".tmp");
            ObjectOutputStream oos= new ObjectOutputStream(fos);
            try{
                oos.writeObject(object);
                oos.flush();
            }
            finally{
                try{
                    oos.close();
                }
                finally{
                    fos.close();
                }
            }
        }catch(IOException ioe){
            ioe.printStackTrace();
            // On a write failure it returns before the copy, so the plain file is neither created
            // nor updated.
            return;
        }
        VideoSerializationUtils.copier(new File(CACHE + File.separator + name +".tmp"), new File(CACHE + File.separator + name));
    }

    /**
     * Returns true unless an exception is thrown. Reading and writing use a 512 KiB buffer until
     * read() returns -1, and the destination is truncated when it is opened.
     */
    public static boolean copier(File source, File destination) {
        FileInputStream sourceFile = null;
        FileOutputStream destinationFile = null;
        boolean resultat = false;
        try {
            destination.createNewFile();
            sourceFile = new FileInputStream(source);
            destinationFile = new FileOutputStream(destination);
            byte buffer[] = new byte[512 * 1024];
            int nbLecture;
            resultat = true;
            while ((nbLecture = sourceFile.read(buffer)) != -1) {
                destinationFile.write(buffer, 0, nbLecture);
            }
        } catch (FileNotFoundException f) {
            resultat = false;
        } catch (IOException e) {
            resultat = false;
        } finally {
            // If opening the source failed, the stream is still null and close() throws. That
            // exception is swallowed here, as is the one for the destination.
            try {
                sourceFile.close();
            } catch (Exception e) {
            }
            try {
                destinationFile.close();
            } catch (Exception e) {
            }
        }

        return resultat;
    }

    public static Serializable deserialiser(String name){
        Serializable object = null;
        FileInputStream fis;
        try {
            fis = new FileInputStream(CACHE + File.separator + name);
            ObjectInputStream ois= SerializationDataUtils.openInput(fis);
            try{
                object = (Serializable) ois.readObject();
            }
            finally{
                try{
                    ois.close();
                }
                finally{
                    fis.close();
                }
            }
        }catch(IOException ioe){
            ioe.printStackTrace();
        }catch(Exception cnfe){
            cnfe.printStackTrace();
        }

        // The fallback runs both when the main file could not be read and when it held a null
        // object; the method returns null if both reads fail.
        if (object == null){
            try {
                fis = new FileInputStream(CACHE + File.separator + name +".tmp");
                ObjectInputStream ois= SerializationDataUtils.openInput(fis);
                try{
                    object = (Serializable) ois.readObject();
                }
                finally{
                    try{
                        ois.close();
                    }
                    finally{
                        fis.close();
                    }
                }
            }catch(IOException ioe){
                ioe.printStackTrace();
            }catch(Exception cnfe){
                cnfe.printStackTrace();
            }
        }

        return object;
    }
}
