/*
 * Shows a translucent dialog-style screen whose text and buttons depend on a Mode passed in the
 * launch intent. onCreate first chooses between a tablet and a phone layout from the
 * tag_application string. It then picks backgrounds and the title's visibility from the Bouygues
 * campaign flag, and finally fills text, sizes and click actions per mode. Most modes close the
 * screen on their main button, while the offer and storage modes open another screen through a
 * VIEW intent and leave the dialog in place.
 */
package fr.tf1.core.lib.hlsdownload;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.R;

public class ETF1_CoreTransluscentDialogActivity extends Activity {

	/**
	 * Selects the content shown: three info variants, a Bouygues offer, and a low-storage warning.
	 */
	public enum Mode {
		INFO,
		OFFER_BYTEL,
		INFO_NOT_BYTEL,
		INFO_BYTEL,
		NOT_ENOUGH_STORAGE
	}
	private LinearLayout contentLayout;
	private TextView contentTextView;
	/**
	 * Title area above the content; its visibility and text are set first by the campaign check
	 * and then adjusted per mode.
	 */
	private TextView notEnoughTextView;
	private Button firstButton;
	private Button secondButton;
	private Button cancelButton;

	/**
	 * Read once from the "mode" extra in onCreate and used by both layout branches.
	 */
	private Mode selectedMode;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry a Mode under "mode": without extras selectedMode stays
		// null, and switching on it below throws NullPointerException.
		if(extras != null) {
			setSelectedMode((Mode) extras.getSerializable("mode"));
		}
		// A tag_application string containing "tablet" selects the tablet branch, which uses one
		// layout for every mode and larger text sizes than the phone branch.
		if (getString(R.string.tag_application).contains("tablet")) {

			setContentView(R.layout.custom_4g_transluscent_dialog);
			contentLayout = (LinearLayout) findViewById(R.id.layout_content);
			contentTextView = (TextView) findViewById(R.id.tv_content);
			notEnoughTextView = (TextView) findViewById(R.id.tv_title_storage);
			firstButton = (Button) findViewById(R.id.btn_first);
			secondButton = (Button) findViewById(R.id.btn_second);
			cancelButton = (Button) findViewById(R.id.btn_cancel);
			// The campaign background applies to every mode except the storage warning, which
			// always gets the plain title background and starts with the title visible.
			if (Configuration.isBouyguesCampagneActive && getSelectedMode() != Mode.NOT_ENOUGH_STORAGE) {
				contentLayout.setBackgroundResource(R.drawable.bg_fondbouygues);
				notEnoughTextView.setVisibility(View.INVISIBLE);
			} else {
				contentLayout.setBackgroundResource(R.drawable.bg_fondtitre);
				notEnoughTextView.setVisibility(View.VISIBLE);
			}

			// Cancel closes the screen in every mode that leaves it visible; the info modes hide
			// it.
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					finish();
				}
			});
			switch (getSelectedMode()) {
				case INFO:
					contentTextView.setText(Html.fromHtml(getString(R.string.dialog4g_info_tablet)));
					contentTextView.setTextSize(14);
					contentTextView.setGravity(Gravity.LEFT);
					firstButton.setText(getString(R.string.ok));
					secondButton.setVisibility(View.GONE);
					cancelButton.setVisibility(View.GONE);
					firstButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							finish();
						}
					});
					break;
				// The offer keeps cancel visible so the user can dismiss without following the
				// link, which opens a tracking redirect through a VIEW intent; its URL differs
				// from the phone branch only by the s2 value.
				case OFFER_BYTEL:
					notEnoughTextView.setVisibility(View.INVISIBLE);
					contentTextView.setText(Html.fromHtml(getString(R.string.dialog4g_offer_bytel)));
					contentTextView.setTextSize(18);
					contentTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					firstButton.setText(getString(R.string.profiter));
					secondButton.setVisibility(View.GONE);

					firstButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://logc169.xiti.com/go." +
									"click?xts=XITI_SITE_ID&s2=9&p=4genprofiter&clic=N&type=click&url=" +
									"http://m.bouyguestelecom.fr/boutique/forfaits-client")));
						}
					});
					break;
				case INFO_NOT_BYTEL:
					// The "Infos" title text is set here but shows only when the campaign check
					// above left the title visible.
					notEnoughTextView.setText("Infos");
					contentTextView.setText(Html.fromHtml(getString(R.string.dialog4g_info_not_bytel)));
					contentTextView.setTextSize(18);
					contentTextView.setGravity(Gravity.LEFT);
					firstButton.setText("OK");
					firstButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							finish();
						}
					});
					secondButton.setVisibility(View.GONE);
					cancelButton.setVisibility(View.GONE);
					break;
				case INFO_BYTEL:
					notEnoughTextView.setVisibility(View.INVISIBLE);
					contentTextView.setText(Html.fromHtml(getString(R.string.dialog4g_info_bytel)));
					contentTextView.setTextSize(18);
					contentTextView.setGravity(Gravity.LEFT);
					firstButton.setText("OK");
					firstButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							finish();
						}
					});
					secondButton.setVisibility(View.GONE);
					cancelButton.setVisibility(View.GONE);
					break;
				case NOT_ENOUGH_STORAGE:
					contentTextView.setText(getString(R.string.dialog4g_warning));
					firstButton.setText(getString(R.string.gerer_mes_videos));
					secondButton.setVisibility(View.GONE);
					firstButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tf1://dl"));
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
						}
					});
					break;
			}
		}
		else {
			// On phones the campaign layout is used only outside the storage mode; otherwise a
			// separate storage layout is inflated, so both layouts must define the same view ids
			// looked up below.
			if (Configuration.isBouyguesCampagneActive && getSelectedMode() != Mode.NOT_ENOUGH_STORAGE) {
				setContentView(R.layout.custom_4g_transluscent_dialog);
			} else {
				setContentView(R.layout.custom_4g_transluscent_dialog_storage);
			}
			contentLayout = (LinearLayout) findViewById(R.id.layout_content);
			contentTextView = (TextView) findViewById(R.id.tv_content);
			notEnoughTextView = (TextView) findViewById(R.id.tv_title_storage);
			firstButton = (Button) findViewById(R.id.btn_first);
			secondButton = (Button) findViewById(R.id.btn_second);
			cancelButton = (Button) findViewById(R.id.btn_cancel);
			// Backgrounds mirror the tablet choice, using the phone overlay drawables.
			if (Configuration.isBouyguesCampagneActive && getSelectedMode() != Mode.NOT_ENOUGH_STORAGE) {
				contentLayout.setBackgroundResource(R.drawable.fond_overlay);
				notEnoughTextView.setVisibility(View.INVISIBLE);
			} else {
				contentLayout.setBackgroundResource(R.drawable.fond_overlay_petit);
				notEnoughTextView.setVisibility(View.VISIBLE);
			}

			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					finish();
				}
			});
			switch (getSelectedMode()) {
				case INFO:
					// Unlike the tablet, the phone info mode forces the title visible with normal
					// weight and its own info_title text, even when the campaign check hid it.
					notEnoughTextView.setVisibility(View.VISIBLE);
					notEnoughTextView.setTypeface(null, Typeface.NORMAL);
					notEnoughTextView.setText(Html.fromHtml(getString(R.string.info_title)));
					notEnoughTextView.setTextSize(11);
					contentTextView.setText(Html.fromHtml(getString(R.string.dialog4g_info)));
					contentTextView.setTextSize(11);
					contentTextView.setGravity(Gravity.LEFT);
					firstButton.setText(getString(R.string.ok));
					secondButton.setVisibility(View.GONE);
					cancelButton.setVisibility(View.GONE);
					firstButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							finish();
						}
					});
					break;
				case OFFER_BYTEL:
					// GONE rather than INVISIBLE here collapses the title's space on the phone
					// layout, where the tablet keeps it.
					notEnoughTextView.setVisibility(View.GONE);
					contentTextView.setText(Html.fromHtml(getString(R.string.dialog4g_offer_bytel)));
					contentTextView.setTextSize(12.5f);
					contentTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					firstButton.setText(getString(R.string.profiter));
					secondButton.setVisibility(View.GONE);

					firstButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://logc169.xiti.com/go." +
									"click?xts=XITI_SITE_ID&s2=8&p=4genprofiter&clic=N&type=click&url=" +
									"http://m.bouyguestelecom.fr/boutique/forfaits-client")));
						}
					});
					break;
				case INFO_NOT_BYTEL:
					// As on tablets, this title only shows if the campaign check kept it visible.
					notEnoughTextView.setText("Infos");
					contentTextView.setText(Html.fromHtml(getString(R.string.dialog4g_info_not_bytel)));
					contentTextView.setTextSize(12.5f);
					contentTextView.setGravity(Gravity.LEFT);
					firstButton.setText("OK");
					firstButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							finish();
						}
					});
					secondButton.setVisibility(View.GONE);
					cancelButton.setVisibility(View.GONE);
					break;
				case INFO_BYTEL:
					notEnoughTextView.setVisibility(View.GONE);
					contentTextView.setText(Html.fromHtml(getString(R.string.dialog4g_info_bytel)));
					contentTextView.setTextSize(12.5f);
					contentTextView.setGravity(Gravity.LEFT);
					firstButton.setText("OK");
					firstButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							finish();
						}
					});
					secondButton.setVisibility(View.GONE);
					cancelButton.setVisibility(View.GONE);
					break;
				case NOT_ENOUGH_STORAGE:
					// The storage warning is plain text, not parsed as HTML like the other modes.
					contentTextView.setText(getString(R.string.dialog4g_warning));
					firstButton.setText(getString(R.string.gerer_mes_videos));
					secondButton.setVisibility(View.GONE);
					firstButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tf1://dl"));
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
						}
					});
					break;
			}
		}
	}
	public Mode getSelectedMode() {
		return selectedMode;
	}

	public void setSelectedMode(Mode selectedMode) {
		this.selectedMode = selectedMode;
	}
}
