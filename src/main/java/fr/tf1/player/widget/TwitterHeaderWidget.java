/*
 * A header for the Twitter area: a title built from the current programme's hashtag, a "top" feed
 * entry, a "my Twitter" entry and a write-tweet button. buildView inflates the layout, keeps the
 * child views and the listener, then calls updateView, which sets the title and wires the clicks.
 * updateView uses the child views, so it needs buildView to have run first. The "my Twitter" click
 * runs checkMyTwitterAccount, which asks a web service whether the user is logged in and reports
 * back through the listener.
 */
package fr.tf1.player.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.obrerex.network.RequestListener;
import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.connect.basetype.twitterLogin.TwitterLogin;
import fr.tf1.connect.network.TF1DataManager;
import fr.tf1.player.Constants;
import fr.tf1.player.R;
import fr.tf1.player.utils.tasks.CurrentTimeSlotRefreshTask;
import fr.tf1.player.utils.tasks.TwitterMyTwitterRefreshTask;

import java.net.URLEncoder;

public class TwitterHeaderWidget extends LinearLayout {

	private TextView textTop;
	private TextView textMyTweet;
	private TextView textTitle;
	private ImageView writeTweet;
	private ITwitterHeaderWidget mListener;

	public TwitterHeaderWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TwitterHeaderWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TwitterHeaderWidget(Context context) {
		super(context);
	}
	
	/**
	 * Each call inflates and adds another copy of the header layout and replaces the stored child
	 * references.
	 */
	public void buildView(ITwitterHeaderWidget pListener) {
		// inflate view
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_twitter_header, null);

        textTop = (TextView) view.findViewById(R.id.top_tweet);
        textMyTweet = (TextView) view.findViewById(R.id.my_twitter);
        textTitle = (TextView) view.findViewById(R.id.title);
        writeTweet = (ImageView) view.findViewById(R.id.write_tweet);
        mListener = pListener;
        addView(view);
        updateView();
        
	}

	/**
	 * The title reads as the comment string, a space and the primary hashtag; a missing time slot,
	 * programme or any exception leaves it empty.
	 */
	public void updateView() {
		try {
			TimeSlot mCurrentTimeSlot = CurrentTimeSlotRefreshTask.getInstance()
					.getCurrentTimeSlot();
			if (mCurrentTimeSlot != null && mCurrentTimeSlot.get_embedded() != null
					&& mCurrentTimeSlot.get_embedded().getProgram() != null) {
				textTitle.setText(getContext().getString(R.string.twitter_comment) + " "
						+ mCurrentTimeSlot.get_embedded().getProgram().getPrimaryHashtag());
			} else {
				textTitle.setText("");
			}

		} catch (Exception e) {
			e.printStackTrace();
			textTitle.setText("");
		}

		// The two menu entries act as a pair: the tapped one takes the selected colour and the
		// other the unselected colour.
		textTop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				textTop.setTextColor(getContext().getResources().getColor(R.color.twitter_menu_text_selected));
				textMyTweet.setTextColor(getContext().getResources().getColor(R.color.twitter_menu_text_not_selected));
				if (mListener != null) {
					mListener.onTwitterFeedsClicked();
				}
			}
		});

		textMyTweet.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				textMyTweet.setTextColor(getContext().getResources().getColor(R.color.twitter_menu_text_selected));
				textTop.setTextColor(getContext().getResources().getColor(R.color.twitter_menu_text_not_selected));
				// Without a listener the colours still change, but no account check is made.
				if (mListener != null) {
					// The check is started before onMyTwitterClicked; its outcome comes back
					// through the listener's found and not-found callbacks.
					checkMyTwitterAccount();
					mListener.onMyTwitterClicked();
				}
			}
		});
		
		writeTweet.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The time slot is read again at click time, so the tweet uses the programme
				// current at the tap rather than when the title was set.
				TimeSlot CurrentTimeSlot = CurrentTimeSlotRefreshTask.getInstance().getCurrentTimeSlot();
				// No hashtag means the button does nothing.
				if(CurrentTimeSlot != null && CurrentTimeSlot.get_embedded() != null && CurrentTimeSlot.get_embedded().getProgram() != null && !TextUtils.isEmpty(CurrentTimeSlot.get_embedded().getProgram().getPrimaryHashtag())) {
					writeTweet(CurrentTimeSlot.get_embedded().getProgram().getPrimaryHashtag());
				}
			}
		});
	}

	/**
	 * The hashtag is URL-encoded into the text parameter of a web tweet intent, so "#news" becomes
	 * "%23news". Any failure, including a failed activity start, is printed and ignored.
	 */
	private void writeTweet(String hastag) {
		try {
		    Intent intent = new Intent(Intent.ACTION_VIEW,
		        Uri.parse("https://twitter.com/intent/tweet?text=" + URLEncoder.encode(hastag, "utf-8")));
		    getContext().startActivity(intent);
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}

	public void checkMyTwitterAccount() {
		TF1DataManager manager = new TF1DataManager(getContext());
		String url =
		    Constants.CONNECT_HOST + Constants.TWITTER_TEST_USER_LOGGEDIN;

		manager.getWebservicesContent(url, TwitterLogin.class, new RequestListener<TwitterLogin>() {

		    // Cached data is ignored; only onSuccess and onError lead to a callback.
		    @Override
		    public void onCachedDataRetrieved(TwitterLogin data) {
		    }

		    @Override
		    public void onSuccess(TwitterLogin data, boolean fromCache) {

		        // Only the exact message "ok" counts as logged in; any other message is reported
		        // as no account.
		        if (!data.getMessage().equals("ok")) {
		        	if( mListener != null ) {
		        		mListener.onNoTwitterAccountFound();
		        	}
		        } else {
		            // The personal feed URL is set on the refresh task before the listener hears
		            // that an account was found.
		            TwitterMyTwitterRefreshTask.getInstance().setRefreshUrl(getContext(),
		                Constants.CONNECT_HOST + Constants.TWITTER_GET_ACCOUNT_FEEDS);
		            if( mListener != null ) {
		        		mListener.onTwitterAccountFound();
		        	}
		        }

		    }

		    @Override
		    public void onError(fr.obrerex.network.Error pError) {
		        if( mListener != null ) {
	        		mListener.onNoTwitterAccountFound();
	        	}
		    }

		});
	}
}
