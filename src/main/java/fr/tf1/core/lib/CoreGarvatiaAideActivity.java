package fr.tf1.core.lib;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.tf1.core.lib.utils.ETF1_CoreUIUtils;
import fr.tf1.core.lib.widget.CheckTopBar;

/**
 * Activite de CheckActivity > activite AIDE
 *
 */
public class CoreGarvatiaAideActivity extends CoreActivity {

	protected CheckTopBar mTopBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tagXiti=getString(R.string.TagCheckinAdCampagnes);
		setContentView(R.layout.checkhelplayout);

		mTopBar = (CheckTopBar) findViewById(R.id.topbar);
	}

	@Override
	public ETF1_CoreUIUtils createNavigation() {
		return null;
	}

	private Typeface mTypeface;
	/**
	 * Uses helpfont.otf rather than the font of the other Garvatia screens. It is loaded once and
	 * falls back to the default face, so it never returns null.
	 */
	public Typeface getTypeface(){
		if(mTypeface==null){
			try{
				mTypeface=Typeface.createFromAsset(getAssets(), "helpfont.otf");
			}catch(Exception e){
				mTypeface=Typeface.DEFAULT;
			}
		}
		return mTypeface;
	}

	/**
	 * Only TextView leaves get the font. Errors are printed and swallowed.
	 */
	public void applyFont(View view){
		try{
			if (view instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) view;

				for (int i = 0; i < group.getChildCount(); i++) {
					View child = group.getChildAt(i);
					applyFont(child);
				}

			} else if (view instanceof TextView) {
				((TextView) view).setTypeface(getTypeface());
			}
	
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * checkhelplayout, set in onCreate, also gets the font before mTopBar is looked up.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		applyFont(findViewById(android.R.id.content));
	}

}
