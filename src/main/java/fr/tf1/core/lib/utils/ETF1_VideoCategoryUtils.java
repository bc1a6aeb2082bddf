/*
 * Maps video category keys to localized labels and builds TextViewReader caption views for them.
 * getGoodCategory turns a key into a label string. The getVideoTextViewReader overloads then
 * create the view, either choosing the colours themselves or taking the caller's. Both overloads
 * go through buildVideoTextViewReader, which makes the view and calls buildView on it.
 */
package fr.tf1.core.lib.utils;

import android.content.Context;
import android.graphics.Color;

import fr.tf1.core.lib.R;
import fr.tf1.core.lib.widget.TextViewReader;

public class ETF1_VideoCategoryUtils {
	/**
	 * Translates a video category key into its displayed label
	 * @param categoryToTranslate
	 * @return the category label
	 */
	public static String getGoodCategory(final Context ctx, final String categoryToTranslate) {
		String categoryToReturn;
		// Matching ignores case, and any key other than the three named ones falls back to the
		// bonus label; a null key throws NullPointerException on the first comparison.
		if(categoryToTranslate.equalsIgnoreCase("fullvideo")) {
			categoryToReturn = ctx.getString(R.string.category_replay);
		}else if(categoryToTranslate.equalsIgnoreCase("fulltopic") ||  
				categoryToTranslate.equalsIgnoreCase("shortextract")){
			categoryToReturn = ctx.getString(R.string.category_extract);
		}else{
			categoryToReturn = ctx.getString(R.string.category_bonus);
		}
			
		return categoryToReturn;
	}

	/**
	 * Create video category label 
	 * @param categoryToReturnTxt  category label 
	 * @param captionPanelWidth  panel width
	 * @param captionHeight  textView reader height
	 * @return textView reader , text 
	 */
	public static TextViewReader getVideoTextViewReader(final Context ctx,final int captionPanelWidth,final String categoryToReturnTxt,final int captionHeight) {
		TextViewReader textViewReader = null;
		// The label is matched by lowercase substring against the replay string, then the extract
		// string, but every branch passes white text on the color_application background, so the
		// result looks the same for any category; categoryToReturnTxt must not be null since
		// toLowerCase is called on it.
		if(categoryToReturnTxt.toLowerCase().contains(ctx.getString(R.string.category_replay).toLowerCase())) {
			textViewReader = buildVideoTextViewReader(ctx,captionPanelWidth, categoryToReturnTxt, captionHeight,Color.WHITE,ctx.getResources().getColor(R.color.color_application));
		}
		else if(categoryToReturnTxt.toLowerCase().contains(ctx.getString(R.string.category_extract).toLowerCase())) {
			textViewReader = buildVideoTextViewReader(ctx,captionPanelWidth, categoryToReturnTxt, captionHeight,Color.WHITE,ctx.getResources().getColor(R.color.color_application));
		}
		else {
			textViewReader = buildVideoTextViewReader(ctx,captionPanelWidth, categoryToReturnTxt, captionHeight,Color.WHITE,ctx.getResources().getColor(R.color.color_application));
		}
		return textViewReader;
	}
	/**
	 * Create video category label 
	 * @param categoryToReturnTxt  category label 
	 * @param captionPanelWidth  panel width
	 * @param captionHeight  textView reader height
	 * @param fontColorPanelRGBInt  font color
	 * @param backGroundColorRGBInt background color 
	 * @return textView reader 
	 */
	public static TextViewReader getVideoTextViewReader(final Context ctx,final int captionPanelWidth,final String categoryToReturnTxt,final int captionHeight,final int fontColorPanelRGBInt,final int backGroundColorRGBInt) {
		// Passes the caller's font and background colours through unchanged.
		TextViewReader textViewReader = null;
		
		textViewReader = buildVideoTextViewReader(ctx,captionPanelWidth, categoryToReturnTxt, captionHeight,fontColorPanelRGBInt,backGroundColorRGBInt);
		
		return textViewReader;
	}


	private static TextViewReader buildVideoTextViewReader(final Context ctx,final int captionPanelWidth,final String categoryToReturnTxt,final int captionHeight,final int fontColorPanelRGBInt,final int backGroundColorRGBInt) {
		// A new view is created on each call; all three branches call buildView with the same
		// arguments, ending with false.
		TextViewReader catTemp = new TextViewReader(ctx);
		if(categoryToReturnTxt.toLowerCase().contains(ctx.getString(R.string.category_replay).toLowerCase()))
			catTemp.buildView( categoryToReturnTxt, captionPanelWidth, captionHeight, fontColorPanelRGBInt, backGroundColorRGBInt, false); 
		else if(categoryToReturnTxt.toLowerCase().contains(ctx.getString(R.string.category_extract).toLowerCase()))
			catTemp.buildView( categoryToReturnTxt, captionPanelWidth, captionHeight, fontColorPanelRGBInt, backGroundColorRGBInt, false); 
		else
			catTemp.buildView( categoryToReturnTxt, captionPanelWidth, captionHeight, fontColorPanelRGBInt, backGroundColorRGBInt, false); 

		return catTemp;
	}
}
