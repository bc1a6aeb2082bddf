/*
 * Inflates the tutorial page layout and wires its next button to the host activity's
 * goToConnexionPage.
 */
package fr.tf1.player.fragments.didact;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.tf1.player.DidacticielActivity;
import fr.tf1.player.R;

/**
 * First tutorial page: presents the second screen; "next" goes on to the connection page.
 */
public class DidactConnectFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so layout_ attributes on its root are not
		// applied.
		View view = inflater.inflate(R.layout.fragment_didact_connect, null);

		view.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {

			// The host must be a DidacticielActivity; with any other activity this cast throws
			// ClassCastException on click.
			@Override
			public void onClick(View v) {
				((DidacticielActivity) getActivity()).goToConnexionPage();
			}
		});

		return view;
	}

}
