package com.sydeza.SydeZaSDK.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 *
 * This class is a collection of useful method to handle String, it can construct url element,
 * get a parameter for a url, ...
 *
 */
public class StringUtils {

    /**
     * Return url element from the field string in parameter
     * example -> user/
     *
     * @param pFieldName the name of the field
     * @return the url element
     */
    public static String getParameterFromField(String pFieldName) {
        String mlParameter = pFieldName;
        // The "mlF" prefix is removed only in that exact case: "mlFUserId" gives "userid/", while
        // "MLFUserId" gives "mlfuserid/".
        if (mlParameter.startsWith("mlF")){
            mlParameter = mlParameter.substring(3);
        }
        return mlParameter.toLowerCase()+"/";
    }

    /**
     * Return the url element from the field and value specified in parameter
     * example -> userid/231/
     *
     * @param pFieldName the name of the field
     * @param pValue the value of the field
     * @return the url element
     */
    public static String getParameterFromFieldAndValue(String pFieldName, String pValue) {
        String mlParameter = pFieldName;
        if (mlParameter.startsWith("mlF")){
            mlParameter = mlParameter.substring(3);
        }
        // pValue is appended as is, with no URL encoding: ("mlFUserId", "231") gives
        // "userid/231/", and a null value gives the text "null".
        return mlParameter.toLowerCase()+"/"+pValue+"/";
    }

    /**
     * Return the String content of a file passed in parameter.
     *
     * @param pMLJSONFile the file to read
     * @return the string content of the file
     */
    public static String readFile(File pMLJSONFile) {
        StringBuilder mlStringBuilder = new StringBuilder();
        BufferedReader mlBufferedReader;
        try{
            mlBufferedReader = new BufferedReader(new FileReader(pMLJSONFile));

            String mlLine = null;
            // Lines are rejoined with '\n', so "\r\n" endings become "\n" and a final newline is
            // added even if the file had none. An empty file gives "".
            while ((mlLine = mlBufferedReader.readLine()) != null) {
                mlStringBuilder.append(mlLine);
                mlStringBuilder.append('\n');
            }
        } catch (FileNotFoundException e) {
            // On a read error the text read so far is returned, possibly "".
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mlStringBuilder.toString();
    }
}
