package obrerex.lib.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Log Obrerex. Gere les ajouts de logs de maniere standard et les conserve sous forme html.
 * 
 */
public class ObrerexLog {
	
	/**
	 * Every entry is kept in memory in two HTML strings that grow until the clear methods are
	 * called.
	 */
	private static final String mLogStackFileName = "ObrerexLogStackStraceFile"; 
	private static final String mLogStackMediamtrieFileName = "ObrerexLogMediametrieStackStraceFile";
	
	private static String COLOR_XITI = "#B3FF00";
	private static String COLOR_CAPPTAIN = "#FFBF00";
	private static String COLOR_PUB = "#FF0000";
	private static String COLOR_DEFAULT = "#000000";
	
	/**
	 * Checked by every logging method. When false, nothing reaches logcat or the stacks.
	 */
	public static boolean logEnabled = true;
	
	private static String mLogStack = "";	
	private static String mMediametrieLogStack = "";

	public static void i (String tag , String message)
	{
		if (logEnabled)
		{
			Log.i (tag , message);
			custom (tag, message, "#0000FF");
		}
	}
	
	public static void e (String tag , String message)
	{
		if (logEnabled)
		{
			Log.e (tag , message);
			custom (tag, message, "#FF0000");
		}
	}

	public static void v (String tag , String message)
	{
		if (logEnabled)
		{
			Log.v (tag , message);
			custom (tag, message, "#00FF00");
		}
	}

	public static void d (String tag , String message)
	{
		if (logEnabled)
		{
			Log.d (tag , message);
			custom (tag, message, "#666666");
		}
	}
	
	public static void custom (String title, String message, String color)
	{
		if (logEnabled)
		{
			// Titles are matched case-insensitively. The three special titles override the colour
			// passed in.
			if (title.equalsIgnoreCase("xiti"))
				color = COLOR_XITI;
			
			if (title.equalsIgnoreCase("capptain"))
				color = COLOR_CAPPTAIN;
			
			if (title.equalsIgnoreCase("pub"))
				color = COLOR_PUB;
				
			// Special titles are also written to logcat at info level, so calls through i, e, v or
			// d log them twice. They are also copied to the secondary stack.
			if ( title.equalsIgnoreCase("xiti") || title.equalsIgnoreCase("pub") || title.equalsIgnoreCase("capptain") ) {
				Log.i (title , message);
				// Remplissage du log mediametrie
				fillMediametrieStack (title, message, color);
			}
			
			// Si Capptain, separateur a ajouter
			if (title.equalsIgnoreCase("capptain"))
				message = message + " ---------------";
			
			// Si Capptain, separateur a ajouter
			if (title.equalsIgnoreCase("capptain"))
				title = "--------------- " + title;
			
			// Remplissage du log general
			fillStack (title, message, color);
			
		}
	}

	public static void custom (String title, String message)
	{
		custom (title, message, COLOR_DEFAULT);
	}
	/**
	 * Remplir le out stream des logs
	 * @param title
	 * @param message
	 * @param color
	 */
	private static void fillStack(String title, String message, String color){
		// Each call adds one paragraph. Title and message are inserted as they are, so any markup
		// in them becomes part of the HTML.
		mLogStack = mLogStack + "<p> <font color=\"" + color + "\"> " + title +" : " + message + " </font> </p>";
	}
	
	/**
     * Nettoyer les logs
     */
	public static void clearStackLog(){
		mLogStack = "";
	}
	
	/**
	 * Remplir le out stream des logs de mediametrie
	 * @param title
	 * @param message
	 * @param color
	 */
	private static void fillMediametrieStack(String title, String message, String color){
		mMediametrieLogStack = mMediametrieLogStack + "<p> <font color=\"" + color + "\"> " + title +" : " + message + " </font> </p>";
	}
	
	/**
     * Nettoyer les logs mediametrie
     */
	public static void clearMediameetrieStackLog(){
		mMediametrieLogStack = "";
	}

	/**
     * Recuperation du log dans un fichier html
     */
	public static String getLogStackTrace(){
		// Written to the root of external storage, replacing the previous file on each call. The
		// in-memory stack is not cleared.
		final String fileUrl =  Environment.getExternalStorageDirectory()+"/"+mLogStackFileName;
		return getFile(fileUrl, mLogStack);
	}
	
	/**
     * Recuperation du log dans un fichier html
     */
	public static String getMediametrieLogStackTrace(){
		final String fileUrl = Environment.getExternalStorageDirectory()+"/"+mLogStackMediamtrieFileName;
		return getFile(fileUrl, mMediametrieLogStack);
	}
	
	/**
	 * Gerer le fichier
	 * @param fileUrl
	 * @param stack
	 * @return l'url du fichier ecrit, null en cas d'erreur
	 */
	private static String getFile (String fileUrl, String stack) {
		 FileWriter fw;
		 String returnString = null;
		 try {
			 fw = new FileWriter(fileUrl);
			 BufferedWriter out = new BufferedWriter(fw);
			 out.write("<html> " + stack + " </html>");
			 // close() flushes the buffer, so the file is complete only after this line.
			 out.close();
			 returnString = "file://"+fileUrl;
		 }
		 catch (IOException e) {
			
		 }
		
		 return returnString;
	}
}
