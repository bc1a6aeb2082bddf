/*
 * Replaces Robolectric's activity shadow with one whose only override sends showDialog(int,
 * Bundle) to the real Activity method, so onCreateDialog(int, Bundle) receives the Bundle. Every
 * other activity behaviour is inherited unchanged from ShadowActivity.
 */
package fr.tf1.videoplayer.smartphone.activity;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The activity shadow of every test (robolectric.properties). Robolectric's own answers
 * showDialog(int, Bundle) with onCreateDialog(int), dropping the Bundle, so a page whose dialog
 * reads it (the vote's confirmation) shows none; this runs Android's showDialog, as a device does.
 * Set for all tests, as Robolectric keeps the shadow class it first chose for an activity class.
 */
@Implements(Activity.class)
public class ShadowActivityDialogArgs extends ShadowActivity {

	/**
	 * Robolectric injects the activity that this shadow stands for.
	 */
	@RealObject
	private Activity activity;

	@Implementation
	protected boolean showDialog(int id, Bundle args) {
		// The @Direct reflector runs the framework's own method body, not this shadow's, so the
		// call does not loop back into itself.
		return reflector(Framework.class, activity).showDialog(id, args);
	}

	/**
	 * Declares the Activity method that the reflector reaches past the shadow.
	 */
	@ForType(Activity.class)
	interface Framework {
		@Direct
		boolean showDialog(int id, Bundle args);
	}
}
