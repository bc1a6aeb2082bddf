/*
 * Shows a vote page: a question, a mention, a program picture and a list of candidates, each with
 * a vote button that sends an SMS. onCreate sets the layout and menu bar, binds the header views
 * and calls loadDataVot. Its callback stores the DataVotPage and fills the page through the
 * handler. The candidate adapter and the vote dialog both read that stored page, so they work only
 * after it has arrived. Confirming a vote passes the candidate id to doVot, which sends it by SMS
 * through SmsUtils and reports each send or delivery outcome in a toast; onPause unregisters
 * SmsUtils.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fr.tf1.core.lib.CoreActivity;
import fr.tf1.core.lib.data.DataManager;
import fr.tf1.core.lib.data.DataVotPage;
import fr.tf1.core.lib.data.basetype.ItemVotCandidates;
import fr.tf1.core.lib.utils.ETF1_CoreUIUtils;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.MMenuButton;
import fr.tf1.videoplayer.smartphone.utils.ETF1_SmartPhoneUIUtils;
import fr.tf1.videoplayer.smartphone.utils.SmsResultCallback;
import fr.tf1.videoplayer.smartphone.utils.SmsUtils;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;
import obrerex.lib.wsaccess.Data;
import obrerex.lib.wsaccess.DataResponseListener;

public class SmartPhoneVotingPageActivity extends CoreActivity {

    private static final String TAG = "ETF1_SmartPhoneVotPageActivity";
    /**
     * Set when the data callback runs and null before then, so every click or adapter call that
     * reads it depends on the data having arrived.
     */
    private DataVotPage dataVotPage;
    private TextViewArial questionText, mentionText;
    /**
     * Created with the activity on the main thread, so runnables posted to it run on the UI
     * thread, where views may be touched.
     */
    private Handler handler = new Handler();
    private ImageViewSync programImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_voter_page);
        updateMainMenuBar(R.id.main_menu_button_direct);

        questionText = (TextViewArial) findViewById(R.id.questiontext);
        mentionText = (TextViewArial) findViewById(R.id.mentiontext);
        programImage = (ImageViewSync) findViewById(R.id.pimage);

        loadDataVot();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregisters the shared SmsUtils instance whenever the activity leaves the foreground.
        SmsUtils.getInstance(this).unregister();
    }

    @Override
    public ETF1_CoreUIUtils createNavigation() {
        return ETF1_SmartPhoneUIUtils.INSTANCE;
    }

    @Override
    protected void updateMainMenuBar(int id) {
        // The id argument is not read; the title is always the upper-cased main_menu_button_direct
        // string.
        MMenuButton mb = (MMenuButton) findViewById(R.id.mmbutton);
        mb.buildView(this);
        TextView tv = (TextView) findViewById(R.id.mmtitle);
        tv.setText(getString(R.string.main_menu_button_direct).toUpperCase());
    }

    /**
     * Loads the default vote (-1) on a worker thread, then fills the page on the UI thread.
     */
    private void loadDataVot() {
        DataManager.getInstance().getDataVot(-1, new DataResponseListener() {
            @Override
            public void onDataReceived(final Data data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The cast expects getDataVot(-1, ...) to deliver a DataVotPage. The list
                        // adapter is set only after dataVotPage is assigned, because the adapter
                        // reads that field on every call.
                        dataVotPage = (DataVotPage) data;
                        questionText.setText(dataVotPage.getItemVot().getQuestion());
                        mentionText.setText(dataVotPage.getItemVot().getMention());
                        programImage.setImageId(new ImageId(dataVotPage.getItemVot().getProgramPicture(), 1024, true, new Handler(), 0.7, 0.7), true, R.drawable.tf1default);
                        ((ListView) findViewById(R.id.list)).setAdapter(new CandidatesListAdapter());
                    }
                });
            }

            @Override
            public void onDataError() {
            }
        });
    }

    public void onVoterBackClick(View v) {
        finish();
    }

    /**
     * Bound to a vote button by name. The candidate id comes from the tag that getView sets under
     * R.id.votkeycandidateid. The confirmation text appends the mention in parentheses after a
     * blank line; only the positive answer casts the vote, and the negative button just closes the
     * dialog.
     */
    public void onButonTextCandidatClick(View v) {
        final int candidateId = (Integer) v.getTag(R.id.votkeycandidateid);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(getString(R.string.direct_voter_question) + "\n\n(" + (dataVotPage.getItemVot().getMention()) + ")");

        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                doVot(candidateId);
            }
        });
        builder.setNegativeButton(android.R.string.no, null);

        builder.show();
    }

    private void doVot(int id) {

        String phoneNumber = dataVotPage.getItemVot().getPhoneNumber();
        // The SMS body is the bare candidate id as decimal text; for example, id 12 becomes "12".
        String message = "" + id;
        // Each callback shows a short toast naming its outcome: sent, radio off, null PDU, no
        // service, generic failure, delivered or not delivered.
        SmsUtils.getInstance(this).sendSMS(phoneNumber, message, new SmsResultCallback() {
            @Override
            public void onSent() {
                Toast.makeText(SmartPhoneVotingPageActivity.this, "SMS sent", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRadioOff() {
                Toast.makeText(SmartPhoneVotingPageActivity.this, "Radio off", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNullPDU() {
                Toast.makeText(SmartPhoneVotingPageActivity.this, "Null PDU", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNoService() {
                Toast.makeText(SmartPhoneVotingPageActivity.this, "No service", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGenericfailure() {
                Toast.makeText(SmartPhoneVotingPageActivity.this, "Generic failure", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDelivered() {
                Toast.makeText(SmartPhoneVotingPageActivity.this, "SMS delivered", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNoDelivered() {
                Toast.makeText(SmartPhoneVotingPageActivity.this, "SMS not delivered", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the candidates straight from dataVotPage on every call, so it must not be used before
     * the data callback has set that field.
     */
    private class CandidatesListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataVotPage.getItemVot().getCandidates().size();
        }

        @Override
        public Object getItem(int position) {
            return dataVotPage.getItemVot().getCandidates().get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the candidate id travels in the button tag instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses the row the list passes back, or else inflates votcandidatelistitem. The
            // name, button text, tag and image are rebound each time, so a recycled row shows the
            // current candidate.
            RelativeLayout view = (RelativeLayout) convertView;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(SmartPhoneVotingPageActivity.this);
                view = (RelativeLayout) inflater.inflate(R.layout.votcandidatelistitem, parent, false);
            }

            TextViewArial cname = (TextViewArial) view.findViewById(R.id.cname);
            cname.setText(((ItemVotCandidates) dataVotPage.getItemVot().getCandidates().get(position)).getName());

            Button cvotbutton = (Button) view.findViewById(R.id.cvotbutton);
            cvotbutton.setText(dataVotPage.getItemVot().getButtonTextCandidat());
            cvotbutton.setTag(R.id.votkeycandidateid, Integer.valueOf(((ItemVotCandidates) dataVotPage.getItemVot().getCandidates().get(position)).getId()));

            ImageViewSync i = (ImageViewSync) view.findViewById(R.id.cimage);
            i.setImageId(new ImageId(((ItemVotCandidates) dataVotPage.getItemVot().getCandidates().get(position)).getImage(), 1024, true, new Handler(), 0.7, 0.7), true, R.drawable.tf1default);

            return view;
        }
    }
}
