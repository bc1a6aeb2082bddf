/*
 * Shows a waiting layout, then one second after each resume finishes itself and opens the
 * EXTRA_URI value with ACTION_VIEW. Any failure, such as a missing extra making Uri.parse throw or
 * having no handler for the URI, is swallowed.
 */
package fr.tf1.player;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

public class WaitingActivity extends FragmentActivity {

    public static final String EXTRA_URI = "EXTRA_URI";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Handler is bound to the main thread's looper, and each resume schedules a new
        // one-second run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    String uri = getIntent().getStringExtra(EXTRA_URI);
                    // Calling finish first still leaves this activity able to start the next one.
                    finish();
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(i);
                } catch (Exception e) {

                }
            }
        }, 1000);
    }
}
