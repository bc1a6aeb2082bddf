package fr.tf1.core.lib.pub;

import android.os.Bundle;

import fr.tf1.core.lib.R;

/**
 * Activity class for Mentions legales that can be used by any application
 * 
 */
public class MentionLegalesActivity extends PubPage{
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Set after super.onCreate, so code in that call does not see it.
		tagXiti = this.getString(R.string.TagMentionsLegales);
	}
}
