/*
 * Builds an information screen and a debug dialog for the app. onCreateView inflates the layout
 * and wires each legal row to open MentionLegalesActivity with the matching URL from
 * DataUrlConstant, passed under the "url" extra. The app legals row instead shows a licenses
 * dialog read from R.raw.notices. The cookie row and its separator are hidden when the cookie URL
 * is empty. buildDebugDialog assembles, in code, a scrollable column of buttons that show or clear
 * the two ObrerexLog traces through PubPage and delete the files of the external .Favorites
 * folder.
 */
package fr.tf1.core.lib;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import de.psdev.licensesdialog.LicensesDialog;

import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.fragment.CoreFragment;
import fr.tf1.core.lib.pub.MentionLegalesActivity;
import fr.tf1.core.lib.pub.PubPage;
import fr.tf1.core.lib.widget.CustomDialog;

import obrerex.lib.utils.ObrerexLog;

import java.io.File;

public class Coreinfo extends CoreFragment {

	protected View mView;


	boolean gg = false;


	boolean ggg = false;
	boolean vod = false;
	boolean b = false;

	boolean full = false;

	boolean end = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflating with a null root means the layout's top-level layout parameters are not
		// resolved against the container; the fragment machinery attaches the returned view
		// itself.
		mView = inflater.inflate(R.layout.i, null);
		
		mView.findViewById(R.id.mentions).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent i = new Intent(getActivity(),
								MentionLegalesActivity.class);
						i.putExtra("url", DataUrlConstant.URL_MENTIONS_LEGALES);
						startActivity(i);

					}
				});
		mView.findViewById(R.id.cookie).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent i = new Intent(getActivity(),
						MentionLegalesActivity.class);
				i.putExtra("url", DataUrlConstant.URL_COOKIE);
				startActivity(i);

			}
		});
		
		// TextUtils.isEmpty is true for both null and "", and in either case the cookie row and
		// the separator view are removed from the layout; the listener set above stays attached
		// but cannot be tapped while the row is gone.
		if(TextUtils.isEmpty(DataUrlConstant.URL_COOKIE))
		{
			mView.findViewById(R.id.cookie).setVisibility(View.GONE);
			
			mView.findViewById(R.id.separator).setVisibility(View.GONE);
		}

		mView.findViewById(R.id.cgu).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent i = new Intent(getActivity(),
						MentionLegalesActivity.class);
				i.putExtra("url", DataUrlConstant.URL_CGU);
				startActivity(i);

			}
		});
		mView.findViewById(R.id.clu).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent i = new Intent(getActivity(),
						MentionLegalesActivity.class);
				i.putExtra("url", DataUrlConstant.URL_CLF);
				startActivity(i);

			}
		});

		mView.findViewById(R.id.app_legals).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// A new dialog is built on each tap, so the notice list is read from the
						// raw resource every time; the two false flags are passed straight to
						// LicensesDialog.
						new LicensesDialog(getActivity(),
								R.raw.notices, false, false).show();

					}
				});

		return mView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	

	private static final int DIALOG_DEBUG = 6666666;
	
	
	
	
	boolean debug = false;

	

	/**
	 * Returns a new dialog on each call, with buttons stacked in the order they are added below
	 * inside a ScrollView. Every handler calls getActivity(), so the dialog must only be used
	 * while the fragment is attached.
	 */
	private Dialog buildDebugDialog() {
		CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
		builder.setTitle("Debug Dialog");
		ScrollView scroll = new ScrollView(getActivity());

		// Layout Debug
		LinearLayout layoutDebug = new LinearLayout(getActivity());
		layoutDebug.setOrientation(LinearLayout.VERTICAL);

		// seeLog
		Button seeLog = new Button(getActivity());
		seeLog.setText("Voir les logs");
		seeLog.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getActivity(), "Recuperation de tous les logs ",
						Toast.LENGTH_LONG).show();
				// ObrerexLog returns a url for the collected trace, or null when it cannot be
				// shown; the url goes to PubPage under the same "url" extra used for the legal
				// pages.
				String url = ObrerexLog.getLogStackTrace();
				if (url != null) {
					Intent myIntent = new Intent(getActivity(), PubPage.class);
					myIntent.putExtra("url", url);
					startActivity(myIntent);
				} else {
					Toast.makeText(getActivity(),
							"Impossible d'afficher les Logs",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		layoutDebug.addView(seeLog);
		// Remove Log
		Button removeLog = new Button(getActivity());
		removeLog.setText("Supprimer les logs");
		removeLog.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears only the general trace; the Mediametrie trace has its own button below.
				ObrerexLog.clearStackLog();
				Toast.makeText(getActivity(), "Logs supprimes",
						Toast.LENGTH_LONG).show();
			}
		});
		layoutDebug.addView(removeLog);
		// seeLog Mediametrie
		Button seeMediaLog = new Button(getActivity());
		seeMediaLog.setText("Voir les logs de mediametrie");
		seeMediaLog.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getActivity(),
						"Recuperation des logs de mediametrie",
						Toast.LENGTH_LONG).show();
				String url = ObrerexLog.getMediametrieLogStackTrace();
				if (url != null) {
					Intent myIntent = new Intent(getActivity(), PubPage.class);
					myIntent.putExtra("url", url);
					startActivity(myIntent);
				} else {
					Toast.makeText(getActivity(),
							"Impossible d'afficher les Logs de mediametrie de l'application", Toast.LENGTH_LONG)
							.show();
				}
			}
		});
		layoutDebug.addView(seeMediaLog);
		// Remove Log de mediametrie
		Button removeMediaLogs = new Button(getActivity());
		removeMediaLogs.setText("Supprimer les logs de la mediametrie");
		removeMediaLogs.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ObrerexLog.clearMediameetrieStackLog();
				Toast.makeText(getActivity(), "Logs mediametries supprimes",
						Toast.LENGTH_LONG).show();
			}
		});
		layoutDebug.addView(removeMediaLogs);
		// Clear Cache
		Button clearCache = new Button(getActivity());
		clearCache.setText("Supprimer le cache persistant");
		clearCache.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// start() is overridden and never calls super.start(), so no separate thread runs:
				// the whole body, including the file deletion, executes on the clicking UI thread,
				// and the runOnUiThread calls inside it run their toasts immediately.
				new Thread() {

					@Override
					public synchronized void start() {
						if (getActivity() != null) {
							getActivity().runOnUiThread(new Runnable() {

								@Override
								public void run() {
									Toast.makeText(getActivity(),
											"Suppression du cache persistant en cours...",
											Toast.LENGTH_LONG).show();

								}
							});

							File dir = new File(Environment
									.getExternalStorageDirectory()
									+ "/.Favorites");
							// mkdirs creates the folder when it is absent so that list() has a
							// directory to read. Only direct children are deleted: a folder
							// holding three files ends up with each file removed and the folder
							// itself kept.
							dir.mkdirs();
							String[] children = dir.list();
							for (int i = 0; i < children.length; i++) {
								new File(dir, children[i]).delete();
							}
							if (getActivity() != null) {

								getActivity().runOnUiThread(new Runnable() {

									@Override
									public void run() {
										Toast.makeText(getActivity(),
												"Cache persistant supprime",
												Toast.LENGTH_LONG).show();

									}
								});
							}
						}
					}

				}.start();
			}
		});
		layoutDebug.addView(clearCache);
		
		// Clear Cache Memory
		Button clearMemoryCache = new Button(getActivity());
		clearMemoryCache.setText("Supprimer le cache memoire");
		clearMemoryCache.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getActivity(),
						"Cache memoire supprime", Toast.LENGTH_LONG).show();

			}
		});
		layoutDebug.addView(clearMemoryCache);

		scroll.addView(layoutDebug);

		builder.setContentView(scroll);
		builder.setCancelable(true);
		// The negative button does nothing but dismiss the dialog.
		builder.setNegativeButton("Fermer",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (dialog != null) {
							dialog.dismiss();
						}
					}
				});
		return builder.create(0);
	}
	

}
