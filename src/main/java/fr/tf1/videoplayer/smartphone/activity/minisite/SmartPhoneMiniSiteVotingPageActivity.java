/*
 * Shows a mini-site voting page: it hides the list behind a spinner, fetches the vote data for the
 * current programme, then fills the list with a header and candidate rows, or with an error row if
 * the fetch fails. Picking a candidate is expected to open the DIALOG_CONFIRM_VOTE dialog with
 * that candidate in its arguments. onCreateDialog then shows either a confirmation or a "voting
 * over" message, depending on the loaded data. Confirming sends the candidate's value by SMS
 * through SmsUtils, and the SMS result is reported with toasts. The loaded data is kept in mData
 * and shared between the fetch callback, the dialogs and the SMS send.
 */
package fr.tf1.videoplayer.smartphone.activity.minisite;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import fr.tf1.core.lib.CoreMiniSiteActuPageActivity;
import fr.tf1.core.lib.data.DataManager;
import fr.tf1.core.lib.data.DataVotPage;
import fr.tf1.core.lib.data.basetype.ItemVotCandidates;
import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.pub.Banniere;
import fr.tf1.core.lib.widget.CustomDialog;
import fr.tf1.core.lib.widget.ETF1_ListViewAdapterDataError;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.ConstantePub;
import fr.tf1.videoplayer.smartphone.NavigationBarMiniSite;
import fr.tf1.videoplayer.smartphone.utils.SmsResultCallback;
import fr.tf1.videoplayer.smartphone.utils.SmsUtils;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;
import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.wsaccess.Data;
import obrerex.lib.wsaccess.DataResponseListener;

/**
 * Minisite voting page activity.
 */
public class SmartPhoneMiniSiteVotingPageActivity extends CoreMiniSiteActuPageActivity {

    /**
     * Managed dialog id. onCreateDialog builds the confirmation dialog for it when voting is open,
     * or the "voting over" dialog when it is not.
     */
    public static final int DIALOG_CONFIRM_VOTE = 5462;
    /**
     * Key under which the dialog arguments Bundle carries the chosen ItemVotCandidates as a
     * Serializable.
     */
    public static final String DIALOG_EXTRA_CANDIDATE = "extra_for_candidate";

    private ListView mListView;
    private ProgressBar mProgressBar;
    /**
     * Stays null until the fetch succeeds. While it is null, onCreateDialog builds no vote dialog,
     * and the confirm button reads the phone number from it.
     */
    private DataVotPage mData;

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minisite_voting_page);
        mListView = (ListView) findViewById(R.id.list);
        mProgressBar = (ProgressBar) findViewById(R.id.loading_spinner);
        // The spinner shows and the list stays hidden until loadVoting or displayNoDataPage swaps
        // them.
        mProgressBar.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
    }

    /** {@inheritDoc} */
    @Override
    protected void loadMiniSiteHabillage(final Skin skin) {
        super.loadMiniSiteHabillage(skin);
        // The navigation bar and tracking tag are set up on the UI thread. "--TITLE--" in the tag
        // is replaced by the programme name, or by an empty string when the name is null.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NavigationBarMiniSite n = (NavigationBarMiniSite) findViewById(R.id.navigationBarMiniSite);
                n.buildView(SmartPhoneMiniSiteVotingPageActivity.this, skin, programmeid, programName, null);

                sendXitiTag(getString(R.string.TagMiniSiteVoting).replace("--TITLE--", programName != null ? programName : ""));
            }
        });

        // Requests the vote data for the inherited programmeid. Success stores the data in mData
        // and renders it; an error shows the error page instead.
        DataManager.getInstance().getDataVot(programmeid, new DataResponseListener() {
            @Override
            public void onDataReceived(Data data) {
                mData = (DataVotPage) data;
                loadVoting(mData);
            }

            @Override
            public void onDataError() {
                displayNoDataPage();
            }
        });
    }

    /**
     * Builds the header (banner, question, mention, programme picture) and the candidate adapter.
     * It runs the work through runOnUiThread so the views are touched on the UI thread, whatever
     * thread delivers the data.
     */
    private void loadVoting(final DataVotPage data) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                LayoutInflater inflater = LayoutInflater.from(SmartPhoneMiniSiteVotingPageActivity.this);
                LinearLayout header = (LinearLayout) inflater.inflate(R.layout.minisite_voting_header_page, null);
                Banniere banniere = (Banniere) header.findViewById(R.id.banniere);
                banniere.buildView(ConstantePub.MINI_SITE_EMPTY + programName, SmartPhoneMiniSiteVotingPageActivity.this, ConstantePub.BANNIERE);
                TextViewArial questionText = (TextViewArial) header.findViewById(R.id.questiontext);
                TextViewArial mentionText = (TextViewArial) header.findViewById(R.id.mentiontext);
                ImageViewSync programImage = (ImageViewSync) header.findViewById(R.id.pimage);

                // Question, mention and picture all come from the single ItemVotCandidates-holding
                // vote item of the page data.
                questionText.setText(data.getItemVot().getQuestion());
                mentionText.setText(data.getItemVot().getMention());
                ObrerexLog.e("tag", "message voting " + data.getItemVot().getProgramPicture());
                programImage.setImageId(new ImageId(data.getItemVot().getProgramPicture(), 1024, true, new Handler(), 0.7, 0.7), true, R.drawable.tf1default);
                // The header is added before setAdapter, which older ListView versions require.
                mListView.addHeaderView(header);
                mListView.setAdapter(new MiniSiteCandidatesAdapter(SmartPhoneMiniSiteVotingPageActivity.this, data));
                // Swaps the spinner for the filled list, undoing the state set in onCreate.
                mProgressBar.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fallback when the fetch fails: the only header is the advertising banner, and the list gets
     * an error adapter, so the page still leaves the spinner state.
     */
    private void displayNoDataPage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Banniere banniere = new Banniere(SmartPhoneMiniSiteVotingPageActivity.this);
                banniere.buildView(ConstantePub.MINI_SITE_EMPTY + programName, SmartPhoneMiniSiteVotingPageActivity.this,
                        ConstantePub.BANNIERE);
                LinearLayout linear = new LinearLayout(SmartPhoneMiniSiteVotingPageActivity.this);
                linear.addView(banniere);
                mListView.addHeaderView(linear);
                mListView.setAdapter(new ETF1_ListViewAdapterDataError(SmartPhoneMiniSiteVotingPageActivity.this));
                mProgressBar.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * For DIALOG_CONFIRM_VOTE it needs both mData and a candidate in args. If either is null, the
     * case falls through to default and the superclass decides, so no vote dialog is built.
     */
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        switch (id) {
        case DIALOG_CONFIRM_VOTE:
            final ItemVotCandidates candidat = (ItemVotCandidates) args.getSerializable(DIALOG_EXTRA_CANDIDATE);
            if (mData != null && candidat != null) {
                // isAvailable picks the branch. For example, with data loaded but voting closed,
                // the user gets the "voting over" dialog instead of a vote prompt.
                if (mData.isAvailable()) {
                    return buildConfirmationVotingDialog(candidat);
                } else {
                    return buildVotingOverDialog();
                }
            }
        default:
            break;
        }
        return super.onCreateDialog(id, args);
    }

    /**
     * The question text ends with the candidate's name and a question mark. "Yes" sends the vote;
     * "No" only closes the dialog.
     */
    private Dialog buildConfirmationVotingDialog(final ItemVotCandidates candidat) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(getString(R.string.direct_voter_question_title));
        builder.setMessage(getString(R.string.direct_voter_question) + " " + candidat.getName() + "?");
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    // Managed dialogs are cached per id. Removing it makes the next showDialog
                    // call onCreateDialog again with the newly chosen candidate, instead of
                    // reusing this one.
                    removeDialog(DIALOG_CONFIRM_VOTE);
                }

                ObrerexLog.e("voting", "vote send to " + mData.getItemVot().getPhoneNumber() + " for : " + candidat.getName() + " with value : "
                        + candidat.getValueToSend());
                // The SMS goes to the page's phone number, and the message body is the candidate's
                // value to send.
                doVot(mData.getItemVot().getPhoneNumber(), candidat.getValueToSend());
            }
        });
        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    removeDialog(DIALOG_CONFIRM_VOTE);
                }
            }
        });

        // Both dialogs are tinted with the skin colour held in the inherited mDatahabillage.
        return builder.create(mDatahabillage.getColor().getIntColor());
    }

    private Dialog buildVotingOverDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(getString(R.string.direct_voter_over_title));
        builder.setMessage(getString(R.string.direct_voter_over));
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    // This dialog is only dismissed; unlike the confirmation dialog, it is not
                    // removed from the managed dialogs.
                    dialog.dismiss();
                }
            }
        });

        return builder.create(mDatahabillage.getColor().getIntColor());
    }

    /**
     * Sends the vote SMS and maps each send or delivery result to user feedback.
     */
    private void doVot(String phoneNumber, String valueToSend) {
        SmsUtils.getInstance(this).sendSMS(phoneNumber, valueToSend, new SmsResultCallback() {
            @Override
            public void onSent() {
                // Only a successful send shows the success toast and sends the confirmation
                // tracking tag.
                Toast.makeText(SmartPhoneMiniSiteVotingPageActivity.this, getString(R.string.direct_voter_send_ok), Toast.LENGTH_SHORT).show();
                sendXitiTag(getString(R.string.TagMiniSiteVotingConfirme).replace("--TITLE--", programName != null ? programName : ""));
            }

            @Override
            public void onRadioOff() {
                // Radio off, null PDU, no service, generic failure and failed delivery all show
                // the same failure toast.
                Toast.makeText(SmartPhoneMiniSiteVotingPageActivity.this, getString(R.string.direct_voter_send_nok), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNullPDU() {
                Toast.makeText(SmartPhoneMiniSiteVotingPageActivity.this, getString(R.string.direct_voter_send_nok), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNoService() {
                Toast.makeText(SmartPhoneMiniSiteVotingPageActivity.this, getString(R.string.direct_voter_send_nok), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGenericfailure() {
                Toast.makeText(SmartPhoneMiniSiteVotingPageActivity.this, getString(R.string.direct_voter_send_nok), Toast.LENGTH_SHORT).show();
            }

            // Successful delivery gives no extra feedback, since the success toast was already
            // shown at send time.
            @Override
            public void onDelivered() {
            }

            @Override
            public void onNoDelivered() {
                Toast.makeText(SmartPhoneMiniSiteVotingPageActivity.this, getString(R.string.direct_voter_send_nok), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
