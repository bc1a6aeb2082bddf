/*
 * Lists favorite programs two per row and opens a program's mini site from its tile. getView fills
 * the first tile from index 2n and the second from 2n+1, hiding the second when reading it fails.
 * Each tile gets a ClickphotoListener holding the program id, title, skin and video URLs, which on
 * click passes them as extras to the mini-site videos activity.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import fr.tf1.core.lib.datamodel.Program;
import fr.tf1.core.lib.datamodel.Programs;
import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.widget.NavigationMiniSiteManager;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteVideosPageActivity;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;

public class FavorisPageAdapter extends BaseAdapter{

	private Programs progs;
	private Activity ctx;

	public FavorisPageAdapter(Activity ctx,Programs datas) {
		this.ctx = ctx;
		this.progs = datas;
	}

	@Override
	public int getCount() {
		// Rows are pairs rounded up: 3 programs give 2 rows.
		return progs.getPrograms().size()%2==0?progs.getPrograms().size()/2:progs.getPrograms().size()/2+1;
	}

	@Override
	public Object getItem(int position) {
		// Indexes the program list directly, not by row.
		return progs.getPrograms().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout view = (LinearLayout) convertView;

		if(view==null){
			LayoutInflater inflater = LayoutInflater.from(ctx);
			view = (LinearLayout) inflater.inflate(R.layout.programmelistitem, parent, false);
		}

		Program p = progs.getPrograms().get(position*2);
		LinearLayout r = (LinearLayout) view.findViewById(R.id.first);
		ImageViewSync i = (ImageViewSync) r.findViewById(R.id.imagePhotoView);
		// Stays an empty string when any step of the video link chain is missing.
		String urlLeanback="";
		if(p.getVideos()!=null&&p.getVideos().getLeanbacks()!=null&&p.getVideos().getLeanbacks().getLink()!=null){
			urlLeanback=p.getVideos().getLeanbacks().getLink().getHref();
		}
		String urlAll="";
		if(p.getVideos()!=null&&p.getVideos().getAll()!=null&&p.getVideos().getAll().getLink()!=null){
			urlAll=p.getVideos().getAll().getLink().getHref();
		}
		r.findViewById(R.id.first).setOnClickListener(new ClickphotoListener(p.getId(), p.getTitle(), urlAll, urlLeanback,p.getSkin()));
		i.setImageId(new ImageId(p.getSkin().getThumbnail(), 1024,true,new Handler() ,0.7,0.7),true,R.drawable.tf1default); 
		TextViewArial t = (TextViewArial) r.findViewById(R.id.text);
		t.setText(p.getTitle());
		TextViewArial st = (TextViewArial) r.findViewById(R.id.stext);
		st.setVisibility(View.GONE);
		// the second tile is hidden when there is no program for it
		try{
			r = (LinearLayout) view.findViewById(R.id.second);
			// Made visible before the lookup, so a recycled row whose tile was hidden shows it
			// again when a second program exists.
			r.setVisibility(View.VISIBLE);
			// Past the end of the list this throws and the catch hides the tile; with 3 programs,
			// row 1 reads index 3 and hides it.
			p = progs.getPrograms().get(position*2+1);

			r = (LinearLayout) view.findViewById(R.id.second);
			i = (ImageViewSync) r.findViewById(R.id.imagePhotoView);
			urlLeanback="";
			if(p.getVideos()!=null&&p.getVideos().getLeanbacks()!=null&&p.getVideos().getLeanbacks().getLink()!=null){
				urlLeanback=p.getVideos().getLeanbacks().getLink().getHref();
			}
			// Unlike the first tile, the all-videos link is read without null checks, so a program
			// lacking it also ends in the catch and has its tile hidden.
			r.findViewById(R.id.second).setOnClickListener(new ClickphotoListener(p.getId(), p.getTitle(), p.getVideos().getAll().getLink().getHref(), urlLeanback,p.getSkin()));
			i.setImageId(new ImageId(p.getSkin().getThumbnail(), 1024,true,new Handler() ,0.7,0.7),true,R.drawable.tf1default);
			t = (TextViewArial) r.findViewById(R.id.text);
			t.setText(p.getTitle());
			st = (TextViewArial) r.findViewById(R.id.stext);
			st.setVisibility(View.GONE);
		}catch (Exception e) {
			r = (LinearLayout) view.findViewById(R.id.second);
			r.setVisibility(View.INVISIBLE);
		}
		return view;
	}

	/**
	 * Holds one program's values, captured when its tile is bound.
	 */
	private class ClickphotoListener  implements View.OnClickListener{
		private long id;
		private String progName;
		private String url;
		private String leanbackUrl;
		private Skin skin;

		public ClickphotoListener(long id, String progName, String url, String leanbackUrl, Skin skin){
			this.id = id;
			this.progName=progName;
			this.leanbackUrl = leanbackUrl;
			this.url = url;
			this.skin = skin;
		}

		@Override
		public void onClick(View v) {
			NavigationMiniSiteManager.setActivity(ctx);
			Intent i = new Intent(ctx, SmartPhoneMiniSiteVideosPageActivity.class);
			i.putExtra("PROGID", id);
			i.putExtra("TheProgramName",progName);
			i.putExtra("EXTRA_SKIN", skin);
			i.putExtra("EXTRA_VIDEO_URLS", url);
			i.putExtra("EXTRA_LEANBACKS_VIDEO_URLS", leanbackUrl);
			ctx.startActivity(i);
		}
	}

}
