/*
 * Top bar of icons, check, une, help and close, for moving between a small set of screens. The
 * caller passes the class of each target screen and of the current one. The icon for the current
 * screen gets its "on" background and no listener, while each other icon finishes the activity and
 * starts its target. A shared activated flag lets only the first navigation tap on a bar act, so a
 * quick second tap does not launch another screen.
 */
package fr.tf1.core.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import fr.tf1.core.lib.R;

public class CheckTopBar extends LinearLayout{

	/**
	 * True after buildView; the first navigation tap clears it, which disables all three
	 * navigation listeners.
	 */
	private boolean activated;
	
	public CheckTopBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public CheckTopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CheckTopBar(Context context) {
		super(context);

	}
	
	public void buildView(final Activity act, final Class checkclass, final Class uneclass,
							final Class helpclass, Class sourceclass){
		
		activated = true;
		RelativeLayout rel = (RelativeLayout) LayoutInflater.from(act).inflate(R.layout.checktopbar, null);
		ImageView check = (ImageView)rel.findViewById(R.id.check),
				  une = (ImageView)rel.findViewById(R.id.une),
				  help = (ImageView)rel.findViewById(R.id.help),
				  close = (ImageView)rel.findViewById(R.id.close);
		// Compares Class objects for equality, so a subclass of a target screen does not count as
		// that screen.
		boolean ischeck = checkclass.equals(sourceclass),
				  isune = uneclass.equals(sourceclass),
				  ishelp = helpclass.equals(sourceclass);
		

			if (!ischeck){
				check.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						if (activated){
							activated = false;
							// finish only marks the activity for closing, so startActivity can
							// still be called on it afterwards.
							act.finish();
							act.startActivity(new Intent(act,checkclass));
						}
					}
				});
			}
			else check.setBackgroundResource(R.drawable.check_on);
			if (!isune) une.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if (activated){
						activated = false;
						act.finish();
						act.startActivity(new Intent(act,uneclass));
					}
				}
			});
			else une.setBackgroundResource(R.drawable.une_on);
			if (!ishelp)help.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if (activated){
						activated = false;
						act.finish();
						act.startActivity(new Intent(act,helpclass));
					}
				}
			});
			else help.setBackgroundResource(R.drawable.aide_on);
			
			// Close does not check activated and only finishes the activity.
			close.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {act.finish();}
			});

		// Each call adds another bar, and earlier ones are not removed.
		this.addView(rel);
	}
}
