/*
 * Shows each campaign held in the shared CoreHomePageActivity.datacheck list as one swipeable page
 * under a top bar. onCreate builds the top bar and the ETF1_ViewPager, then installs a page
 * listener and a UnePageAdapter on the inner pager. The adapter reads the shared campaign list
 * each time it sizes the pager or builds a page. Each page shows a picture, title, body text and,
 * only when the campaign has a site URL, a button that opens that URL in another app.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import fr.tf1.core.lib.CoreGarvatiaUneActivity;
import fr.tf1.core.lib.data.basetype.CheckCampagne;
import fr.tf1.core.lib.fragment.CoreHomePageActivity;
import fr.tf1.core.lib.widget.CheckTopBar;
import fr.tf1.core.lib.widget.ETF1_ViewPager;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.marqueblanche.smartphone.R;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;
import obrerex.lib.widget.pager.PagerAdapter;

public class SmartPhoneGarvatiaUnePageActivity extends CoreGarvatiaUneActivity{

	private ETF1_ViewPager mViewPager;
	private CheckTopBar mTopBar;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkunelayout);
		mTopBar = (CheckTopBar)findViewById(R.id.topbar);
		// The top bar receives three sibling page classes plus the running class, presumably so it
		// can mark which of them is current.
		mTopBar.buildView(this, SmartPhoneGarvatiaPageActivity.class,SmartPhoneGarvatiaUnePageActivity.class,SmartPhoneGarvatiaAidePageActivity.class,getClass());
		mViewPager = (ETF1_ViewPager)findViewById(R.id.pager);
		
		// This must run before getViewPager() is used below, since it prepares the pager for this
		// screen.
		mViewPager.buildViewForCheck();
		
		mViewPager.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
			@Override
			public void onPageScrollStateChanged(int arg0) {}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			@Override
			public void onPageSelected(int position) {
				// Keeps the ETF1_ViewPager's own selection marker in step with the page the user
				// swiped to.
				mViewPager.changeSelectedItem(position);
			}
	    });
		
		mViewPager.getViewPager().setAdapter(new UnePageAdapter());

	}
	
	/**
	 * Builds one page per campaign from the shared datacheck list; side pages and saved state are
	 * disabled, so only real campaign pages exist.
	 */
	class UnePageAdapter extends PagerAdapter{
		
        public UnePageAdapter(){
        	
        }
        
		@Override
		public int getCount() {
			int nb = 0;
			// If datacheck or its campaign list is missing, the exception is swallowed and the
			// pager shows zero pages instead of crashing.
			try{
				nb = CoreHomePageActivity.datacheck.getListCampagne().size();
			}catch(Exception e){
				
			}
			return nb;
		}
		
		@Override
		public boolean isLeftViewAllowed() {
			return false;
		}

		@Override
		public boolean isRightViewAllowed() {
			return false;
		}

		@Override
		public void onLeftPageViewed() {}

		@Override
		public void onRightPageViewed() {}

		@Override
		public  void startUpdate(View container){}

		@Override
		public Object instantiateItem(View container, int position) {
			LinearLayout contentLayout = (LinearLayout)LayoutInflater.from(SmartPhoneGarvatiaUnePageActivity.this).inflate(R.layout.checkunelayoutitem, null);
			// This read has no try/catch, so it relies on getCount having returned a size that
			// still matches the list.
			final CheckCampagne  myItem = (CheckCampagne) CoreHomePageActivity.datacheck.getListCampagne().get(position);
			
			if(myItem != null){
				ImageViewSync myPicture = (ImageViewSync)contentLayout.findViewById(R.id.imageViewSync);
				myPicture.setImageId(new ImageId(myItem.getPicture(), 1024, true, null, 0.8, 0.8), true,	R.drawable.tf1default);
								
				TextViewArial mytitle = (TextViewArial)contentLayout.findViewById(R.id.text_layout_title);
				TextViewArial myCore = (TextViewArial)contentLayout.findViewById(R.id.text_layout_core);
				Button picturesite = (Button)contentLayout.findViewById(R.id.text_layout_picture);
			
				applyFont(mytitle);
				applyFont(picturesite);
				picturesite.setText(myItem.getLibPart());
				
				mytitle.setText(myItem.getTitle());
				
				myCore.setText(myItem.getText());
			
				// A null or empty URL hides the button with GONE, so it also takes up no space in
				// the page layout.
				if(myItem.getUrlSite() != null && !myItem.getUrlSite().equals("")){
					picturesite.setVisibility(View.VISIBLE);
					picturesite.setOnClickListener(new View.OnClickListener(){

						@Override
						public void onClick(View arg0) {
							try{
								String url = myItem.getUrlSite();
								if(myItem.getUrlSite().startsWith("www"))
									url = "http://" + url;
								Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
								// If no installed app handles the URL, startActivity throws and
								// the catch below shows a long toast instead.
								startActivity(i);
						
							}catch(Exception e){
								Toast.makeText(getApplicationContext(), "L'application pour afficher le résulat n'a pas été trouvée", Toast.LENGTH_LONG).show();
							}	
						}
						
					});
				}else{
					picturesite.setVisibility(View.GONE);
				}

			}
			((obrerex.lib.widget.pager.ViewPager) container).addView(contentLayout,0);

			return contentLayout;
		}
		
		@Override
		public Object instantiateBorderLeftItem(View container) {
			return null;
		}

		@Override
		public Object instantiateBorderRightItem(View container) {
			return null;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((obrerex.lib.widget.pager.ViewPager) container).removeView((LinearLayout) object);
		}

		@Override
		public void finishUpdate(View container) {}


		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The object returned by instantiateItem is the page view itself, so identity
			// comparison is enough to match them.
			return view == ((LinearLayout) object);
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {}
		
	}
}
