/*
 * Shows each candidate of a vote page as a row with name, image and a vote button. Every button
 * uses the same label from the vote item. The button stores the candidate's id in a tag. On click
 * it asks the owning voting activity to show dialog 5462, with the candidate passed in a Bundle
 * under "extra_for_candidate". The data comes straight from DataVotPage on each call, so the list
 * reflects whatever that object holds when rows are bound.
 */
package fr.tf1.videoplayer.smartphone.activity.minisite;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;

import fr.tf1.core.lib.data.DataVotPage;
import fr.tf1.core.lib.data.basetype.ItemVotCandidates;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.marqueblanche.smartphone.R;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;

import java.io.Serializable;

public class MiniSiteCandidatesAdapter extends BaseAdapter {

	private SmartPhoneMiniSiteVotingPageActivity mVotActivity;
	private DataVotPage dataVotPage;
	
	public MiniSiteCandidatesAdapter(SmartPhoneMiniSiteVotingPageActivity act,DataVotPage data) {
		this.mVotActivity = act;
		this.dataVotPage = data;
	}

	public int getCount() {
		return this.dataVotPage.getItemVot().getCandidates().size() ;
	}

	public Object getItem(int position) {
		return  this.dataVotPage.getItemVot().getCandidates().get(position) ;
	}

	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		RelativeLayout view = (RelativeLayout)convertView ;
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(mVotActivity);
			view = (RelativeLayout) inflater.inflate(R.layout.votcandidatelistitem, parent, false);
		}

		TextViewArial cname = (TextViewArial) view.findViewById(R.id.cname);
		cname.setText(((ItemVotCandidates) dataVotPage.getItemVot().getCandidates().get(position)).getName());
		Button cvotbutton = (Button) view.findViewById(R.id.cvotbutton);
		cvotbutton.setText(dataVotPage.getItemVot().getButtonTextCandidat());
		// The candidate id is kept as an Integer under R.id.votkeycandidateid.
		cvotbutton.setTag(R.id.votkeycandidateid, Integer.valueOf(((ItemVotCandidates) dataVotPage.getItemVot().getCandidates().get(position)).getId()));
		// A new listener is attached on each bind and captures the final position, so a recycled
		// button acts on its current candidate.
		cvotbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {		
				Bundle bundle = new Bundle();
				// The candidate object must implement Serializable, or this cast throws when the
				// button is clicked.
				bundle.putSerializable("extra_for_candidate", (Serializable) dataVotPage.getItemVot().getCandidates().get(position));
				// With showDialog(int, Bundle), the bundle reaches the activity's onCreateDialog
				// and onPrepareDialog for this id.
				mVotActivity.showDialog(5462, bundle);
			}
		});

		// Image du candidat
		ImageViewSync i = (ImageViewSync)view.findViewById(R.id.cimage);
		// The image view is looked up in the inflated layout, unlike the other adapters, and gets
		// a fresh image request on each bind, with a default drawable until it loads.
		i.setImageId(new ImageId(((ItemVotCandidates) dataVotPage.getItemVot().getCandidates().get(position)).getImage(), 1024, true, new Handler(),0.7,0.7),true,R.drawable.tf1default);

		return view;
	}
}
