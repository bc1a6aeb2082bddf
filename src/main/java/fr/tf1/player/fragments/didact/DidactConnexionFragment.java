/*
 * Onboarding screen that offers to connect now or later. "Later" closes the host activity.
 * "Connect" closes it and opens CoreOauthActivity with the function extra "menu".
 */
package fr.tf1.player.fragments.didact;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.tf1.core.lib.CoreOauthActivity;
import fr.tf1.player.R;

public class DidactConnexionFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_didact_connexion, null);

		TextView message = (TextView) view.findViewById(R.id.connect_later) ;
		// The string resource holds HTML that Html.fromHtml renders. The same TextView is also the
		// "later" button below.
		message.setText(Html.fromHtml(getString(R.string.connect_later)));
		
		// Later
		view.findViewById(R.id.connect_later).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});

		// Connect
		view.findViewById(R.id.connect).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// finish() only schedules the activity's close, so getActivity() is still valid
				// for building and starting the intent.
				getActivity().finish();
				Intent i = new Intent(getActivity(), CoreOauthActivity.class);
				i.putExtra("function", "menu");
				startActivity(i);			
			}
		});
		
		return view;
	}
	
	

}
