/*
 * Lists applications two per row and opens each one from its tile. getCount rounds the pair count
 * up, and getItem returns null past the end, which getView uses to hide the second tile of a short
 * last row. A tile click first tries the application's own URI scheme and falls back to its store
 * URI. Only the first tile also sends a tracking tag, which needs the context to be a
 * NavigationActivity.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import fr.tf1.core.lib.NavigationActivity;
import fr.tf1.core.lib.datamodel.Application;
import fr.tf1.core.lib.datamodel.Applications;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.marqueblanche.smartphone.R;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;

public class ApplicationAdapter extends BaseAdapter{

	private Applications data;
	private Context ctx;

	public ApplicationAdapter(Applications data, Context ctx) {
		this.data = data;
		this.ctx = ctx;
	}

	@Override
	public int getCount() {
		// Rows are pairs rounded up: 5 applications give 3 rows.
		return data.getApplications().size()%2==0?data.getApplications().size()/2:data.getApplications().size()/2+1;
	}

	@Override
	public Application getItem(int position) {
		// Null past the end lets getView detect a missing second tile.
		return position>=data.getApplications().size()?null:data.getApplications().get(position );
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout view = (LinearLayout) convertView;

		// A recycled row is reused as it is, so the text, image, listener and visibility of both
		// tiles are set again below.
		if(convertView==null&&view==null){
			LayoutInflater inflater = LayoutInflater.from(ctx);
			view = (LinearLayout) inflater.inflate(R.layout.programmelistitem, parent, false);
		}

		// Row n shows applications 2n and 2n+1, e.g. row 2 shows indices 4 and 5.
		Application appli = getItem(position*2);
		LinearLayout r = (LinearLayout) view.findViewById(R.id.first);
		ImageViewSync i = (ImageViewSync) r.findViewById(R.id.imagePhotoView);
		final Application applifinal1 = appli;
		r.findViewById(R.id.first).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					ctx.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(applifinal1.getScheme())));
				}catch (Exception e) {
					// Falls back to the store URI when the scheme cannot be started; if that also
					// fails, the click ends here without sending a tag.
					try{
						ctx.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse(applifinal1.getStore())));

					}catch (Exception e2) {
						Log.e("error","not application found"+applifinal1.getStore());
						return;
					}
				}

				// The title replaces the --TITLE-- marker in the tag string; any failure here,
				// such as a context that is not a NavigationActivity, is only logged.
				try {
					((NavigationActivity)ctx).sendXitiTag(ctx.getString(R.string.TagJeuxDetail).replace("--TITLE--", applifinal1.getTitle().trim()));
				} catch (Exception e) {
					Log.e("error","not application found"+applifinal1.getStore());
				}

			}
		});

		i.setImageId(new ImageId(appli.getBoxArt(), 1024,true,new Handler() ,0.7,0.7) ,true,R.drawable.tf1default); 
		TextViewArial t = (TextViewArial) r.findViewById(R.id.text);
		t.setText(appli.getTitle());
		TextViewArial st = (TextViewArial) r.findViewById(R.id.stext);
		st.setVisibility(View.GONE);
		appli = getItem(position*2+1);

		if(appli!=null){
			LinearLayout r1 = (LinearLayout) view.findViewById(R.id.second);
			// Set back to visible because a recycled row may have had this tile hidden.
			r1.setVisibility(View.VISIBLE);
			ImageViewSync i1 = (ImageViewSync) r1.findViewById(R.id.imagePhotoView);
			final Application applifinal2 = appli;
			r1.findViewById(R.id.second).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{

						ctx.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse(applifinal2.getScheme())));
					}catch (Exception e) {
						try{
							ctx.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse(applifinal2.getStore())));
							
						}catch (Exception e2) {
							
							Log.e("error","not application found"+applifinal2.getStore());
						}
					}
				}
			});

			i1.setImageId(new ImageId(appli.getBoxArt(), 1024,true,new Handler() ,0.7,0.7),true,R.drawable.tf1default); 
			TextViewArial t1 = (TextViewArial) r1.findViewById(R.id.text);
			t1.setText(appli.getTitle());
			TextViewArial st1 = (TextViewArial) r1.findViewById(R.id.stext);
			st1.setVisibility(View.GONE);
		}else{
			LinearLayout r1 = (LinearLayout) view.findViewById(R.id.second);
			// INVISIBLE rather than GONE keeps the tile's space in the row.
			r1.setVisibility(View.INVISIBLE);
		}

		return view;
	}

}
