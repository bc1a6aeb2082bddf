package com.sydeza.SydeZaSDK.utils;

import java.io.File;

/**
 * This class contains all the useful method to handle SydeZa images files.
 * It will allow, for example, to check the extension of an image file.
 *
 */
class ImageUtils {

    // Members //
    private static final String[] ML_IMAGE_TYPES = new String[]{
            "png",
            "jpg",
            "jpeg"
    };

    /**
     * Return if a file is a SydeZa image or not.
     *
     * @param pFile the file to check
     * @return true if the file is a SydeZa image / false if not
     */
    public static Boolean isMLImage(File pFile) {
        for(String mlImageType : ML_IMAGE_TYPES){
            // The suffix test is case-sensitive and has no dot: "a.png" and "apng" match, but
            // "a.PNG" does not. Names starting with "._" are rejected whatever their suffix.
            if (pFile.getName().endsWith(mlImageType) && !pFile.getName().startsWith("._")) {
                return true;
            }
        }
        return false;
    }

}
