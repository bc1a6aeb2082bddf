/*
 * Lists the elements of an EditoTimeline as item widgets and wires each row's click to the screen
 * it should open. getItemViewType asks Constants.getConnectItemType for a code, which picks the
 * widget subclass when a row is created and lets the list recycle rows only among rows with the
 * same code. setContentToDisplay supplies the timeline together with a table of list positions
 * that have a detail page. getView checks that table first, then falls back to media-type and
 * type-code rules. The static launchDetail opens the detail screen, as a fragment on tablets or as
 * an activity on phones.
 */
package fr.tf1.player.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import fr.tf1.connect.basetype.edito_timeline.EditoTimeline;
import fr.tf1.connect.basetype.edito_timeline.Elemants;
import fr.tf1.player.Constants;
import fr.tf1.player.GenericConnectActivity;
import fr.tf1.player.R;
import fr.tf1.player.WebviewActivity;
import fr.tf1.player.fragments.DetailFragment;
import fr.tf1.player.smartphone.ConnectDetailsActivity;
import fr.tf1.player.widget.itemlist.ItemConnectArticle;
import fr.tf1.player.widget.itemlist.ItemConnectArticleExt;
import fr.tf1.player.widget.itemlist.ItemConnectInfography;
import fr.tf1.player.widget.itemlist.ItemConnectOther;
import fr.tf1.player.widget.itemlist.ItemConnectPersonality;
import fr.tf1.player.widget.itemlist.ItemConnectRecipe;
import fr.tf1.player.widget.itemlist.ItemConnectSlideshow;
import fr.tf1.player.widget.itemlist.ItemConnectVideo;
import fr.tf1.player.widget.itemlist.ItemConnectWeb;
import fr.tf1.player.widget.itemlist.ItemConnectWidget;

public class ConnectAdapter extends BaseAdapter {

	private FragmentActivity mContext;

	private EditoTimeline mCurrentObject;
	/**
	 * Values are list positions that open a detail screen; launchDetail receives the index at
	 * which a position is found, not its key.
	 */
	private SparseIntArray mCorrespondenceTable;
	
	// Handle animations
	private int mLastPosition = -1;

	public ConnectAdapter(FragmentActivity ctx) {
		mContext = ctx;
	}

	/**
	 * Replaces content and table together before notifyDataSetChanged, so the rows redrawn next
	 * read both from the same update.
	 */
	public void setContentToDisplay(EditoTimeline currentObject, SparseIntArray result) {
		mCurrentObject = currentObject;
		mCorrespondenceTable = result;
		
		notifyDataSetChanged();
	}

	public int getCount() {
		// Counts zero while no timeline or element list is set, so no rows are drawn before
		// content arrives.
		return mCurrentObject != null && mCurrentObject.getElements() != null ? mCurrentObject.getElements().size() : 0;
	}

	public Elemants getItem(int position) {
		return mCurrentObject != null && mCurrentObject.getElements() != null ? (Elemants) mCurrentObject.getElements().get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	public int getItemViewType(int position) {
		return Constants.getConnectItemType(getItem(position));
	};
	
	@Override
	public int getViewTypeCount()  {
		// Declares ten view types, so every code from getConnectItemType must lie in 0 to 9 for
		// recycling to work; codes 7 and 8 have no case below and fall to ItemConnectOther.
		return 10;
	};

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (!mContext.getResources().getBoolean(R.bool.isTablet)) {

			// A recycled row comes from a row with the same type code, so the cast matches the
			// subclass the switch below would build.
			ItemConnectWidget myView = (ItemConnectWidget) convertView;
			if (myView == null) {
				switch (getItemViewType(position)) {
				case 0:
					myView = new ItemConnectArticle(mContext);
					break;
				case 1:
					myView = new ItemConnectSlideshow(mContext);
					break;
				case 2:
					myView = new ItemConnectInfography(mContext);
					break;
				case 3:
					myView = new ItemConnectPersonality(mContext);
					break;
				case 4:
					myView = new ItemConnectVideo(mContext);
					break;
				case 5:
					myView = new ItemConnectRecipe(mContext);
					break;
				case 6:
					myView = new ItemConnectWeb(mContext);
					break;
				case 9:
					myView = new ItemConnectArticleExt(mContext);
					break;
				default:
					myView = new ItemConnectOther(mContext);
					break;
				}
			}

			final Elemants item = getItem(position);
			if (item != null) {
				// A recycled widget keeps its previous listener and enabled state, so every branch
				// below sets both again after rebuilding it.
				myView.buildWidget(item);
				// indexOfValue finds the index of the first key that maps to this position, or a
				// negative number if none does. For example, with keys 0 and 1 mapping to
				// positions 2 and 5, row 5 yields index 1 and its click calls launchDetail with 1.
				final int val = mCorrespondenceTable.indexOfValue(position);
				if (val >= 0) {
					myView.setEnabled(true);
					myView.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {
								launchDetail(mContext, val);
						}
					});
				} else {
					// Media type ops is matched ignoring case and opens through the hosting
					// activity, which must then be a GenericConnectActivity for the cast made at
					// click time.
					if (item != null && item.getMediaType() != null && item.getMediaType().equalsIgnoreCase("ops")) {
						myView.setEnabled(true);
						myView.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								((GenericConnectActivity) mContext).launchDetailOPS();
							}
						});
					} else {
						if (getItemViewType(position) == 9 && item != null) {
							myView.setEnabled(true);
							myView.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									// The external URL is read at click time, and any exception
									// while building or starting the intent is caught, so the
									// click then does nothing.
									try {
										Intent intent = new Intent(mContext,WebviewActivity.class);
										intent.putExtra("EXTRA_URL", item.getMediaInfos().getExternalUrl());
										mContext.startActivity(intent);
									} catch (Exception e) {
										
									}
								}
							});
						} else if (getItemViewType(position) == 7 && item != null && item.getMediaInfos() != null && !TextUtils.isEmpty(item.getMediaInfos().getUrl()) && item.getMediaInfos().getTarget() != null && item.getMediaInfos().getTarget().equalsIgnoreCase("blank")) {
							// Type 7 rows open only when they carry a non-empty URL and a target
							// of blank, matched ignoring case.
							myView.setEnabled(true);
							myView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent intent = new Intent(mContext, WebviewActivity.class);
									intent.putExtra("EXTRA_URL", item.getMediaInfos().getUrl());
									mContext.startActivity(intent);
								}
							});
						} else {
							// Rows that match no rule are made unclickable, which also clears any
							// listener left over from a recycled row.
							myView.setOnClickListener(null);
							myView.setEnabled(false);
						}
					}
				}
			}

			// Animates a row only when its position is past the last one drawn, which holds while
			// the list scrolls downward.
			if (position > mLastPosition) {
				applyTranslateAnimation(myView);
			}
			convertView = myView;
		} else {
			// Tablet layout builds and wires rows exactly as the phone branch above does; only the
			// entry animation differs.
			ItemConnectWidget myView = (ItemConnectWidget) convertView;
			if (myView == null) {
				switch (getItemViewType(position)) {
				case 0:
					myView = new ItemConnectArticle(mContext);
					break;
				case 1:
					myView = new ItemConnectSlideshow(mContext);
					break;
				case 2:
					myView = new ItemConnectInfography(mContext);
					break;
				case 3:
					myView = new ItemConnectPersonality(mContext);
					break;
				case 4:
					myView = new ItemConnectVideo(mContext);
					break;
				case 5:
					myView = new ItemConnectRecipe(mContext);
					break;
				case 6:
					myView = new ItemConnectWeb(mContext);
					break;
				case 9:
					myView = new ItemConnectArticleExt(mContext);
					break;
				default:
					myView = new ItemConnectOther(mContext);
					break;
				}
			}

			final Elemants item = getItem(position);
			if (item != null) {
				myView.buildWidget(item);
				final int val = mCorrespondenceTable.indexOfValue(position);
				if (val >= 0) {
					myView.setEnabled(true);
					myView.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {
								launchDetail(mContext, val);
						}
					});
				} else {
					if (item != null && item.getMediaType() != null && item.getMediaType().equalsIgnoreCase("ops")) {
						myView.setEnabled(true);
						myView.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								((GenericConnectActivity) mContext).launchDetailOPS();
							}
						});
					} else {
						if (getItemViewType(position) == 9 && item != null) {
							myView.setEnabled(true);
							myView.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									try {
										Intent intent = new Intent(mContext,WebviewActivity.class);
										intent.putExtra("EXTRA_URL", item.getMediaInfos().getExternalUrl());
										mContext.startActivity(intent);
									} catch (Exception e) {
										
									}
								}
							});
						} else if (getItemViewType(position) == 7 && item != null && item.getMediaInfos() != null && !TextUtils.isEmpty(item.getMediaInfos().getUrl()) && item.getMediaInfos().getTarget() != null && item.getMediaInfos().getTarget().equalsIgnoreCase("blank")) {
							myView.setEnabled(true);
							myView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent intent = new Intent(mContext, WebviewActivity.class);
									intent.putExtra("EXTRA_URL", item.getMediaInfos().getUrl());
									mContext.startActivity(intent);
								}
							});
						} else {
							myView.setOnClickListener(null);
							myView.setEnabled(false);
						}
					}
				}
			}

			if (position > mLastPosition) {
				applyAlphaAnimation(myView);
			}
			convertView = myView;
		}
		
		// Stored after either branch, so the next getView compares against the row drawn just now.
		mLastPosition = position;
		
		return convertView;
	}

	private void applyTranslateAnimation(View viewToApply) {
	}

	private void applyAlphaAnimation(View viewToApply) {
	}
	
	/**
	 * Both paths pass the position under arg_position: tablets slide a DetailFragment into
	 * fragment2real and push it on the back stack so Back removes it, while phones start
	 * ConnectDetailsActivity.
	 */
	public static void launchDetail(FragmentActivity context, int position) {
		if ( context.getResources().getBoolean(R.bool.isTablet)) {
			FragmentTransaction trans = context.getSupportFragmentManager().beginTransaction();
			DetailFragment detailsFragment = new DetailFragment();
			Bundle args = new Bundle();
			
			args.putInt("arg_position", position);
			detailsFragment.setArguments(args);
	
			// Execute a transaction, adding this fragment inside the frame.
			trans.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out);
			trans.add(R.id.fragment2real, detailsFragment);
			
			// Add the transaction to the back stack so the user can navigate back
			trans.addToBackStack(null);

			// Commits even if the activity has already saved its state, in which case the
			// transaction can be lost when that state is restored.
			trans.commitAllowingStateLoss();
		} else {
			Intent intent = new Intent(context, ConnectDetailsActivity.class);
			intent.putExtra("arg_position", position);
			context.startActivity(intent);
		}
	}
}
