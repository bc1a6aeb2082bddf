/*
 * Wires two buttons of the info page view on every resume, after the base class has resumed,
 * opening the confidence-zone page for a result with request code 100 and the about page as a
 * plain activity.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.content.Intent;
import android.view.View;

import fr.tf1.core.lib.Coreinfo;
import fr.tf1.marqueblanche.smartphone.R;

public class SmartPhoneInfoPageActivity extends Coreinfo
{

	@Override
	public void onResume()
	{
		super.onResume();
		// mView must already hold the inflated page here, and each resume sets fresh listeners
		// that replace the earlier ones.
		mView.findViewById(R.id.zonebutton).setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(getActivity(),SmartPhoneConfidenceZonePageActivity.class);
				startActivityForResult(intent, 100);
				
			}
		});
		mView.findViewById(R.id.apropos).setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(getActivity(),SmartphoneAProposPageActivity.class);
				startActivity(intent);
				
			}
		});
	}

}
