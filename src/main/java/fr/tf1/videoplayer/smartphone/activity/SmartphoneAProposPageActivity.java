/*
 * About page showing the app version and build name, with an entry that opens the contact screen
 * and a logo that closes the page. onCreate fills both labels and attaches the click listeners.
 * onCreateDialog builds the debug dialog for DIALOG_DEBUG and hands any other id to the parent
 * class. The debug dialog is a scrollable column of buttons that open or delete the general and
 * Médiamétrie log stacks held by ObrerexLog, empty a persistent cache folder on external storage,
 * and show a memory-cache toast.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import fr.tf1.core.lib.ChangeLog;
import fr.tf1.core.lib.ContacteznousActivity;
import fr.tf1.core.lib.CoreActivity;
import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.pub.PubPage;
import fr.tf1.core.lib.utils.ETF1_CoreUIUtils;
import fr.tf1.core.lib.widget.CustomDialog;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.marqueblanche.smartphone.R;

import obrerex.lib.utils.ObrerexLog;

import java.io.File;

public class SmartphoneAProposPageActivity extends CoreActivity {

    /**
     * Dialog id that onCreateDialog matches to build the debug dialog.
     */
    private static final int DIALOG_DEBUG = 6666666;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.apropos);

        ChangeLog cl = new ChangeLog(this);
        TextViewArial t = (TextViewArial) findViewById(R.id.num_version);
        // Keeps the label's layout text and adds a space and ChangeLog's current version after it.
        t.setText(t.getText() + " " + cl.getThisVersion());

        TextViewArial t1 = (TextViewArial) findViewById(R.id.namebuild);
        // Replaces the label text entirely with the DataUrlConstant.BUILD value.
        t1.setText(DataUrlConstant.BUILD);

        // Tapping the contact entry opens ContacteznousActivity.
        findViewById(R.id.contacter).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SENDTO);
                String uriText = "mailto:contact@support.example";
                Uri uri = Uri.parse(uriText);
                send.setData(uri);

                startActivity(new Intent(SmartphoneAProposPageActivity.this, ContacteznousActivity.class));
            }
        });

        // The build name gets a click listener only while ObrerexLog logging is enabled.
        if (ObrerexLog.logEnabled) {

            t1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        // Tapping the logo finishes this activity, which returns to the previous screen in the
        // task.
        findViewById(R.id.logo).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();


            }
        });
    }

    @Override
    public ETF1_CoreUIUtils createNavigation() {
        // Returns null, so this page supplies no navigation helper to CoreActivity.
        return null;
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {

        Dialog d = null;

        // Only DIALOG_DEBUG is built here; every other id falls through to the parent's
        // onCreateDialog, and its result is returned as is.
        switch (id) {
            case DIALOG_DEBUG:
                d = this.buildDebugDialog();
                break;
            default:
                d = super.onCreateDialog(id, args);
        }

        return d;
    }

    /**
     * Builds the dialog contents in code: a ScrollView holding one vertical LinearLayout, so all
     * six buttons stay reachable on small screens. The dialog is cancelable, so the back key also
     * closes it, and its Fermer button dismisses it.
     */
    private Dialog buildDebugDialog() {

        CustomDialog.Builder builder = new CustomDialog.Builder(this);

        builder.setTitle("Debug Dialog");

        // contenu
        ScrollView scroll = new ScrollView(this);

        LinearLayout layoutDebug = new LinearLayout(this);

        layoutDebug.setOrientation(LinearLayout.VERTICAL);

        Button seeLog = new Button(this);
        seeLog.setText("Voir les logs");
        seeLog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast.makeText(SmartphoneAProposPageActivity.this, "Récupération de tous les logs ", Toast.LENGTH_LONG).show();

                // Recuperation des logs
                String url = ObrerexLog.getLogStackTrace();
                // Both log viewers take the same path: fetch a url from ObrerexLog, open it in
                // PubPage under the "url" extra, or show an error toast when the url is null.
                if (url != null) {

                    Intent myIntent = new Intent(SmartphoneAProposPageActivity.this,
                            fr.tf1.core.lib.pub.PubPage.class);
                    myIntent.putExtra("url", url);

                    startActivity(myIntent);

                } else {
                    Toast.makeText(SmartphoneAProposPageActivity.this, "Impossible d'afficher les Logs", Toast.LENGTH_LONG).show();
                }

            }

        });

        layoutDebug.addView(seeLog);


        Button removeLog = new Button(this);
        removeLog.setText("Supprimer les logs");
        removeLog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears only the general log stack; the Médiamétrie stack has its own button
                // below.
                ObrerexLog.clearStackLog();
                Toast.makeText(SmartphoneAProposPageActivity.this, "Logs supprimés", Toast.LENGTH_LONG).show();
            }

        });

        layoutDebug.addView(removeLog);

        Button seeMediaLog = new Button(this);
        seeMediaLog.setText("Voir les logs de médiamétrie");
        seeMediaLog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast.makeText(SmartphoneAProposPageActivity.this, "Récupération des logs de médiamétrie", Toast.LENGTH_LONG).show();

                // Recuperation des logs
                String url = ObrerexLog.getMediametrieLogStackTrace();
                if (url != null) {

                    Intent myIntent = new Intent(SmartphoneAProposPageActivity.this,
                            fr.tf1.core.lib.pub.PubPage.class);
                    myIntent.putExtra("url", url);

                    startActivity(myIntent);
                } else {
                    Toast.makeText(SmartphoneAProposPageActivity.this, "Impossible d'afficher les Logs de médiamétrie de l'application", Toast.LENGTH_LONG).show();
                }

            }

        });

        layoutDebug.addView(seeMediaLog);

        Button removeMediaLogs = new Button(this);
        removeMediaLogs.setText("Supprimer les logs de la médiamétrie");
        removeMediaLogs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ObrerexLog.clearMediameetrieStackLog();
                Toast.makeText(SmartphoneAProposPageActivity.this, "Logs médiamétries supprimés", Toast.LENGTH_LONG).show();
            }

        });

        layoutDebug.addView(removeMediaLogs);

        Button clearCache = new Button(this);
        clearCache.setText("Supprimer le cache persistant");
        clearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start() is overridden, so the work runs on the calling thread
                new Thread() {
                    @Override
                    public synchronized void start() {

                        // This code runs on the UI thread, so runOnUiThread shows this toast at
                        // once, before the deletion starts.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(SmartphoneAProposPageActivity.this,
                                        "Suppression du cache persistant en cours...",
                                        Toast.LENGTH_LONG).show();
                            }
                        });

                        // Targets the .Favorites folder at the root of external storage.
                        File dir = new File(Environment.getExternalStorageDirectory()
                                + "/.Favorites");

                        // mkdirs makes sure the folder exists, so list() normally returns an array
                        // rather than null; an empty folder gives zero entries and nothing is
                        // deleted.
                        dir.mkdirs();
                        String[] children = dir.list();
                        if (children != null) {
                            for (int i = 0; i < children.length; i++) {
                                // Deletes only the direct entries; File.delete returns false for a
                                // subdirectory that still holds files, and such a subdirectory
                                // stays in place.
                                new File(dir, children[i]).delete();
                            }
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(SmartphoneAProposPageActivity.this,
                                        "Cache persistant supprimé",
                                        Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }.start();
            }

        });

        layoutDebug.addView(clearCache);

        Button clearMemoryCache = new Button(this);
        clearMemoryCache.setText("Supprimer le cache mémoire");
        clearMemoryCache.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast.makeText(SmartphoneAProposPageActivity.this, "Cache mémoire supprimé", Toast.LENGTH_LONG).show();
            }

        });

        layoutDebug.addView(clearMemoryCache);

        scroll.addView(layoutDebug);

        builder.setContentView(scroll);

        builder.setCancelable(true);

        builder.setNegativeButton("Fermer", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (dialog != null) {
                    dialog.dismiss();
                }
            }

        });

        return builder.create(0);
    }

}
