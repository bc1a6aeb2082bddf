/*
 * Sets the analytics tag for this screen and applies a cached asset font, loaded once and falling
 * back to the default, to every TextViewArial and Button in each layout passed to setContentView.
 */
package fr.tf1.core.lib;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import fr.tf1.core.lib.utils.ETF1_CoreUIUtils;
import fr.tf1.core.lib.widget.TextViewArial;

/**
 * Garvatia article
 *
 */
public class CoreGarvatiaUneActivity extends CoreActivity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tagXiti=getString(R.string.TagCheckinAdAide);
	}


	@Override
	public ETF1_CoreUIUtils createNavigation() {
		return null;
	}	

	private Typeface mTypeface;
	public Typeface getTypeface(){
		if(mTypeface==null){
			try{
				mTypeface=Typeface.createFromAsset(getAssets(), "fontcheck.ttf");
			}catch(Exception e){
				mTypeface=Typeface.DEFAULT;
			}
		}
		return mTypeface;
	}

	/**
	 * Recurses through view groups; a plain TextView that is not a TextViewArial keeps its own
	 * font.
	 */
	public void applyFont(View view){
		try{
			if (view instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) view;
				
				for (int i = 0; i < group.getChildCount(); i++) {
		        	View child = group.getChildAt(i);
					applyFont(child);
		        }
				
			} else if (view instanceof TextViewArial) {
				((TextViewArial) view).setTypeface(getTypeface());
			}else if (view instanceof Button) {
				((Button) view).setTypeface(getTypeface());
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Runs after inflation so the whole new content tree is restyled.
		applyFont(findViewById(android.R.id.content));
	}




}
