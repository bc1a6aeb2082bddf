/*
 * Turns a link type and its attributes into an in-app link built from the scheme string resource,
 * a host and sometimes the item id. The "html-view" type instead gives a web URL. Unknown types
 * and failed attribute reads give an empty string, and the result is never null.
 */
package fr.tf1.core.lib.data.parser;

import android.content.Context;

import fr.tf1.core.lib.R;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RenvoiParser {
	public static String parser(int idItem, String renvoi, JSONObject attributs, Context ctx)
	{
		String link = ""; 
		if (renvoi.equals("video") || renvoi.equals("wat-video") ||  renvoi.equals("tf1-video-program"))
		{
			try 
			{
				// A video link needs the "watId" attribute; without it the link stays empty.
				link = ctx.getString(R.string.tag_scheme_application)+"://minisitevideoplayer/"+idItem+"/"+attributs.getString("watId");
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
		else if (renvoi.equals("tf1-voting-program"))
		{
			// ajouter le scheme
			link = ctx.getString(R.string.tag_scheme_application)+"://minisitevote/"+idItem;
		}
		else if (renvoi.equals("tf1-program-video") || renvoi.equals("tf1-genders"))
		{
			link = ctx.getString(R.string.tag_scheme_application)+"://minisitevideos/"+idItem;
		}
		else if (renvoi.equals("tv-grid"))
		{
			// ajouter scheme 
			link = ctx.getString(R.string.tag_scheme_application)+"://grille/";
		}
		else if (renvoi.equals("tf1-live"))
		{
			// ajouter scheme 
			if(ctx.getString(R.string.Activate_Strike).equalsIgnoreCase("true"))
				link = ctx.getString(R.string.tag_scheme_application)+"://strikedirect/";
			else
				link = ctx.getString(R.string.tag_scheme_application)+"://direct/";	
			
		}else if (renvoi.equals("strikeDirect"))
		{
			// ajouter scheme 
			if(ctx.getString(R.string.Activate_Strike).equalsIgnoreCase("true"))
				link = ctx.getString(R.string.tag_scheme_application)+"://strikedirect/";
			else
				link = ctx.getString(R.string.tag_scheme_application)+"://direct/";	
			
		}
		else if (renvoi.equals("strikeConnect"))
		{
			// ajouter scheme 
			if(ctx.getString(R.string.Activate_Strike).equalsIgnoreCase("true"))
			{
				// Reached only when the Activate_Strike resource equals "true", ignoring case;
				// otherwise strikeConnect gives an empty link. The same flag chooses between the
				// strikedirect and direct hosts for the two live types above.
				link = ctx.getString(R.string.tag_scheme_application)+"://strikeconnect/";	
				try {
					// The target url is URL-encoded so it fits as one path segment; without a
					// "url" attribute the link keeps only the scheme and host.
					link += URLEncoder.encode(attributs.getString("url"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			else
				link = "";	
			
		}
		else if (renvoi.equals("checkin-ad"))
		{
			// ajouter scheme 
			link = ctx.getString(R.string.tag_scheme_application)+"://checkinadd/";	
		}
		else if (renvoi.equals("html-view"))
		{
			// ajouter scheme 
			link = "";	
			try {
				link = "http://"+ attributs.getString("url");
			} catch (Exception e) {
				e.printStackTrace();
			}	
		}
		else
		{
			link = "";
		}
		return link; 
	}
}
