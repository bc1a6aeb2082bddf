/*
 * Live page fragment: on each resume it checks the location, fetches the present and following
 * broadcasts, turns the first slot into a DataDirectPage and fills the live card, or else shows an
 * error list with a banner. The network callbacks hand off to displayNoDataPage or loadDirectPage,
 * and both post their view work to the UI thread. loadDirectPage keeps the page in the data field.
 * The card's click listener reads that field to choose between starting
 * SmartPhoneDirectPlayerPageActivity and showing a restriction dialog for the current connection.
 * The inflated root is kept in view, so onCreateView must run before any of these.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import fr.tf1.core.lib.data.DataDirectPage;
import fr.tf1.core.lib.data.basetype.ItemDirectGTV;
import fr.tf1.core.lib.datamodel.Availability;
import fr.tf1.core.lib.datamodel.Eitpf;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.datamodel.TimeSlot;
import fr.tf1.core.lib.fragment.CoreProgrammeGrilleTvPageActivity;
import fr.tf1.core.lib.fragment.CoreDirectPageActivity;
import fr.tf1.core.lib.geoblocage.GeoLocationUtils;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.core.lib.pub.Banniere;
import fr.tf1.core.lib.utils.DialogUtils;
import fr.tf1.core.lib.utils.CoupleOfBoolean;
import fr.tf1.core.lib.utils.ETF1_CoreNetworkUtils;
import fr.tf1.core.lib.widget.ETF1_ListViewAdapterDataError;
import fr.tf1.core.lib.widget.ImageViewWithBar;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.core.lib.widget.TextViewReader;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.ConstantePub;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;

public class SmartPhoneDirectPageActivity extends CoreDirectPageActivity {
	private DataDirectPage data;
	protected static String mWatId;
	/**
	 * Height in pixels of the label bar drawn on the live image. It is static, so every instance
	 * shares the last value computed.
	 */
	private static int mBarHeight;
	private View view;
	protected static final int DIALOG_MESSAGE_GEOBLOCAGE = 552;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		tagXiti = getString(R.string.TagDirectHome);
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		// 20 dp scaled to pixels and truncated by the cast. Example: density 1.5 gives 30 px;
		// density 2.625 gives 52.5, which becomes 52.
		mBarHeight = (int) (20 * metrics.density);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_direct_page, null);
		// The page starts in its loading state, and loadDirectPage or displayNoDataPage later
		// swaps the spinner for content.
		view.findViewById(R.id.loading_spinner).setVisibility(View.VISIBLE);
		view.findViewById(R.id.directcontainer).setVisibility(View.GONE);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume, so the location check and the request repeat each time the
		// page comes back to the front.
		buildView();
	}

	private void buildView() {
		// A failed location check shows the no-data page; otherwise the live card is loaded. The
		// isFinishing test keeps views of a closing host from being touched.
		if (!GeoLocationUtils.isLocationOK(getActivity()) && !getActivity().isFinishing()) {
			displayNoDataPage();
		} else {
			loadEitpf();
		}
	}

	/**
	 * The live card is the first slot of the present and following broadcasts; its availabilities
	 * give the WiFi/3G restrictions as on the TV grid. No slot or no answer gives the no-data page.
	 */
	private void loadEitpf() {
		TF1NetworkFactory.getInstance(getActivity()).getTF1NetworkInstance().getEitpf(new TF1RequestListener<Eitpf>() {

			@Override
			public void onSuccess(Eitpf result, boolean fromCache) {
				// If the fragment was detached while the request was pending, getActivity() is
				// null and no view work can be posted, so the answer is dropped.
				if (getActivity() == null) {
					return;
				}
				if (result == null || result.getTimeslots() == null || result.getTimeslots().isEmpty()) {
					displayNoDataPage();
					return;
				}
				TimeSlot slot = result.getTimeslots().get(0);
				boolean blocked3G = false, blockedWifi = false;
				// 'regular' maps to WiFi and 'cellular' to 3G, and a false value marks the stream
				// as blocked on that network. Other types are ignored, and a later entry of the
				// same type overrides an earlier one. Example: regular=true with cellular=false
				// gives blockedWifi false and blocked3G true.
				for (Availability availability : slot.getAvailabilities()) {
					if ("regular".equalsIgnoreCase(availability.getType())) {
						blockedWifi = !availability.isValue();
					} else if ("cellular".equalsIgnoreCase(availability.getType())) {
						blocked3G = !availability.isValue();
					}
				}
				DataDirectPage page = new DataDirectPage();
				// The start time is formatted with the same helper the TV grid uses.
				page.setHoraire(CoreProgrammeGrilleTvPageActivity.getHoraire(slot.getStartDate()));
				page.setGenderName(slot.getGenre());
				page.setName(slot.getTitle());
				// The description is empty when the slot carries no program.
				page.setDescription(slot.hasProgram() ? slot.getProgram().getTeaser() : "");
				page.setUrlPicture(slot.getImage());
				// The WatId stays empty, matching the empty videoSmartphoneWatId extra that the
				// click listener sends to the player.
				page.setWatId("");
				// This single entry carries the restriction flags, passed as 3G first and then
				// WiFi. The click listener reads it back at index 0.
				page.getListOfPrograms().add(new ItemDirectGTV(page.getHoraire(), slot.getGenre(), slot.getTitle(),
						new CoupleOfBoolean(blocked3G, blockedWifi)));
				loadDirectPage(page);
			}

			@Override
			public void onError(TF1Error error) {
				// The error page is shown only while attached, since displayNoDataPage
				// dereferences getActivity().
				if (getActivity() != null) {
					displayNoDataPage();
				}
			}

			@Override
			public void onCachedDataRetrieved(Eitpf cachedData) {
			}
		}, "program");
	}

	// **************
	//
	// VUES
	//
	// ***************

	private void displayNoDataPage() {
		// The work is posted to the UI thread because this method is reached from network
		// callbacks as well as from buildView.
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ListView list = (ListView) view.findViewById(R.id.nocontent);
				Banniere banniere = new Banniere(getActivity());
				banniere.buildView(ConstantePub.DIRECT_PAGE, getActivity(), ConstantePub.BANNIERE);
				LinearLayout linear = new LinearLayout(getActivity());
				linear.addView(banniere);
				// Each resume can reach this method again, and the count check keeps banner
				// headers from stacking up in the same list.
				if (list.getHeaderViewsCount() == 0) {
					list.addHeaderView(linear);
				}
				list.setAdapter(new ETF1_ListViewAdapterDataError(getActivity()));
				view.findViewById(R.id.loading_spinner).setVisibility(View.GONE);
				list.setVisibility(View.VISIBLE);
			}

		});
	}

	private void loadDirectPage(final DataDirectPage dat) {
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The page is stored before the click listener is set, because the listener reads
				// this field at tap time rather than the parameter.
				SmartPhoneDirectPageActivity.this.data = dat;
				((Banniere) view.findViewById(R.id.banniere)).buildView(ConstantePub.DIRECT_PAGE, getActivity(),
						ConstantePub.BANNIERE);
				view.findViewById(R.id.loading_spinner).setVisibility(View.GONE);
				view.findViewById(R.id.directcontainer).setVisibility(View.VISIBLE);
				ImageViewWithBar layout_img_syn = (ImageViewWithBar) view.findViewById(R.id.imageViewSync);
				ImageId imageId = new ImageId(SmartPhoneDirectPageActivity.this.data.getUrlPicture(), 1024, true,
						new Handler(), 0.7, 0.7);
				ImageViewSync img = new ImageViewSync(getActivity());
				img.setScaleType(ImageView.ScaleType.FIT_XY);
				TextViewReader textView = new TextViewReader(getActivity());
				// The label height is mBarHeight, the same bar height passed to layout_img_syn
				// below.
				textView.buildView(getString(R.string.direct_button_see_direct).toUpperCase(), 12, mBarHeight,
						Color.WHITE, Color.RED, false);
				layout_img_syn.buildView(img, textView, null, mBarHeight, 20);
				img.setImageId(imageId, true, R.drawable.tf1default);

				layout_img_syn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// A restriction counts only when the device is on that network at tap
						// time. Example: a stream blocked in 3G while the device is connected over
						// WiFi leaves both flags false, so the player opens.
						boolean isItemObfuscatedWifi = false;
						boolean isItemObfuscated3G = false;
						if (data != null) {
							ItemDirectGTV itemToDisplay = (ItemDirectGTV) data.getListOfPrograms().get(0);

							if (itemToDisplay.isObfucatedIn3G()) {
								if (ETF1_CoreNetworkUtils.isMobileConnected(getActivity())) {
									isItemObfuscated3G = true;
								}
							}

							if (itemToDisplay.isObfucatedInWifi()) {
								if (ETF1_CoreNetworkUtils.isWiFiConnected(getActivity())) {
									isItemObfuscatedWifi = true;
								}
							}

						}

						if (!isItemObfuscatedWifi && !isItemObfuscated3G) {
							Intent intent = new Intent(getActivity(), SmartPhoneDirectPlayerPageActivity.class);
							intent.putExtra("videoSmartphoneWatId", "");
							startActivity(intent);
						} else {

							// When both flags are set, the combined message is shown; otherwise
							// the message names the single network that applies.
							if (isItemObfuscatedWifi && isItemObfuscated3G) {
								DialogUtils.showSimpleDialog(getActivity(),
										getString(R.string.direct_obfuscation_title),
										getString(R.string.direct_obfuscation_wifi3g),
										getString(R.string.direct_obfuscation_ok));
							} else {
								if (isItemObfuscatedWifi) {
									DialogUtils.showSimpleDialog(getActivity(),
											getString(R.string.direct_obfuscation_title),
											getString(R.string.direct_obfuscation_wifi),
											getString(R.string.direct_obfuscation_ok));
								} else {
									DialogUtils.showSimpleDialog(getActivity(),
											getString(R.string.direct_obfuscation_title),
											getString(R.string.direct_obfuscation_3g),
											getString(R.string.direct_obfuscation_ok));
								}
							}
						}
					}
				});

				((TextViewArial) view.findViewById(R.id.heure)).setText(data.getHoraire());
				// A non-empty genre is shown after a '| ' separator, and a null or empty genre
				// leaves the type field blank.
				String gender = data.getGenderName();
				((TextViewArial) view.findViewById(R.id.type)).setText((gender != null && !gender.equals("")) ? "| "
						+ data.getGenderName() : "");
				((TextViewArial) view.findViewById(R.id.title)).setText(data.getName());
				((TextViewArial) view.findViewById(R.id.text)).setText(data.getDescription());

				PackageManager pm = getActivity().getPackageManager();
				// The vote block needs vote data and a device with telephony. When shown, it
				// replaces the description text.
				if (data != null && data.getDatavote() != null) {
					if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
						((TextViewArial) view.findViewById(R.id.text)).setVisibility(View.GONE);
						view.findViewById(R.id.vote).setVisibility(View.VISIBLE);
						((TextViewArial) view.findViewById(R.id.question)).setText(data.getDatavote().getItemVot()
								.getQuestion());
						view.findViewById(R.id.vote_button).setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// ACTION_VIEW opens an app link built from the vote's program id.
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mytf1://minisitevote/"
										+ data.getDatavote().getItemVot().getProgramId())));

							}
						});
					}
				}
			}
		});
	}
}
