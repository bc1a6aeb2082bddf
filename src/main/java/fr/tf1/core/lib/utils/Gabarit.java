package fr.tf1.core.lib.utils;

public class Gabarit {

	/**
	 * Returns urltochange as given, null included.
	 */
	public static String applygabarit2312(String urltochange){
		
		return applygabarit(urltochange, "2312");
		
	}
	
	public static String applygabarit2313(String urltochange){
		
		return applygabarit(urltochange, "2313");
		
	}
	
	// the url is returned unchanged, whatever the template
	private static String applygabarit(String urltochange,String gabarit){
		return urltochange;
	}
}
