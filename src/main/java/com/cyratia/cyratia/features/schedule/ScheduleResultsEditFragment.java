/*
 * A dialog fragment that loads one event with its team's data, lets the user edit the result, and
 * saves it. onCreate reads the team and event ids from the arguments set by newInstance.
 * onCreateDialog inflates the layout, binds the views and shows a loading state. getData chains
 * root, Me, team, and then a zip of the event, team preferences, opponents and sports. Its
 * subscriber fills the fields and calls init, which needs the views bound in onCreateDialog. The
 * Save button runs updateGameResults, which sends a partial Event and reports to the target
 * fragment through onActivityResult.
 */
package com.cyratia.cyratia.features.schedule;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.cyratia.api.models.Events;
import com.cyratia.api.models.Me;
import com.cyratia.api.models.Opponents;
import com.cyratia.api.models.Root;
import com.cyratia.api.models.Sports;
import com.cyratia.api.models.TeamsPreferences;
import com.cyratia.api.models.internal.Template;
import com.cyratia.api.models.items.Event;
import com.cyratia.api.models.items.Opponent;
import com.cyratia.api.models.items.Sport;
import com.cyratia.api.models.items.Team;
import com.cyratia.api.models.items.TeamsPreference;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.analytics.ScheduleAnalyticsUtilsKt;
import com.cyratia.core.fragments.EventBusFragment;
import com.cyratia.core.managers.TeamManager;
import com.cyratia.core.managers.event.EventManager;
import com.cyratia.core.utils.RxTuples;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.R;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScheduleResultsEditFragment extends EventBusFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String ARG_TEAM = "team_id";
    public static final String ARG_EVENT = "event_id";

    private String mTeamId;
    private String mEventId;

    /**
     * Filled by the getData subscriber and null until it runs. updateGameResults checks only
     * mEvent before reading mPreference.
     */
    private Team mTeam;
    private Event mEvent;
    private Opponent mOpponent;
    private TeamsPreference mPreference;
    private Sport mSport;

    // Views are assigned by ScheduleResultsEditFragment$$ViewBinder.
    LinearLayout mScoreAsPoints;
    TextView mOurTeamName;
    EditText mOurTeamScore;
    TextView mOpponentName;
    EditText mOpponentScore;
    LinearLayout mExtraTimeLayout;
    TextView mExtraTimeLabel;
    Switch mExtraTime;
    LinearLayout mShootoutLayout;
    TextView mShootoutLabel;
    Switch mShootout;
    LinearLayout mOurTeamShootoutLayout;
    TextView mOurTeamShootoutLabel;
    EditText mOurTeamShootout;
    LinearLayout mOpponentShootoutLayout;
    TextView mOpponentShootoutLabel;
    EditText mOpponentShootout;
    LinearLayout mGenericResultsLayout;
    EditText mGenericResults;
    BaseContainerView mContainerView;

    private Template mEventTemplate;

    /**
     * The load chain started in getData. It is unsubscribed in onDestroy, so a late result cannot
     * reach init after the fragment is gone.
     */
    private Subscription mSubscription;

    public ScheduleResultsEditFragment() {
    }

    public static ScheduleResultsEditFragment newInstance(String teamId, String eventId){
        Bundle args = new Bundle();
        args.putString(ARG_TEAM, teamId);
        args.putString(ARG_EVENT, eventId);

        ScheduleResultsEditFragment fragment = new ScheduleResultsEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // A fragment built without newInstance has no arguments bundle, and these calls fail.
        mTeamId = getArguments().getString(ARG_TEAM);
        mEventId = getArguments().getString(ARG_EVENT);
    }

    @Override
    public void onDestroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected boolean hasData() {
        return false;
    }

    @Override
    protected void getData() {
        // Each switchMap replaces the previous inner stream. mRoot is stored here because the zip
        // step later reads its sports link.
        mSubscription = mDataManager.get(Root.class, CoreApplication.Companion.getRootLink())
            .switchMap(root -> {
                mRoot = root;
                return mDataManager.get(Me.class, mRoot.getLink("me"));
            })
            .switchMap((me) -> TeamManager.getInstance().getTeamWithId(this.mTeamId))
            .switchMap((teams) -> {
                mTeam = teams.findTeamWithId(mTeamId);

                // zip emits once, after all four sources emit. The quartet holds the event,
                // preferences, opponents and sports, in that order, and the subscriber unpacks
                // them by that order.
                return Observable.zip(new EventManager(true).getEventWithId(mTeam, mEventId),
                    mDataManager.get(TeamsPreferences.class, mTeam.getLink("team_preferences")),
                    mDataManager.getAPI(Opponents.class, mTeam.getLink("opponents")),
                    mDataManager.get(Sports.class, mRoot.getLink("sports")), RxTuples::toQuartet);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(data -> {
                mEvent = data.getValue0();
                mPreference = data.getValue1().findTeamsPreferenceForTeamId(mTeamId);
                mOpponent = data.getValue2().findOpponentWithId(mEvent.getOpponentId());
                mSport = data.getValue3().findSportWithId(mTeam.getSportId());

                init();
            }, Throwable::printStackTrace);
    }

    @Override
    protected void refreshData() {
    }

    private void init(){
        // True when the sport has overtime, a shootout or both. It decides whether the extra-time
        // row appears at all.
        boolean showSportSpecifics = mSport.hasOT() || mSport.hasSO();

        // Point-tracking teams get the two score fields; otherwise only the free-text result is
        // shown.
        if(mPreference.getTracksPoints()){
            mScoreAsPoints.setVisibility(View.VISIBLE);
            mGenericResultsLayout.setVisibility(View.GONE);

            mOurTeamName.setText(mTeam.getName());
            mOpponentName.setText(mOpponent.getName());

            // -1 marks a score not yet entered and shows an empty field. For example, 3 shows "3"
            // and -1 shows "".
            if(mEvent.getPointsFor() != -1){
                mOurTeamScore.setText(String.valueOf(mEvent.getPointsFor()));
            } else{
                mOurTeamScore.setText("");
            }

            if(mEvent.getPointsAgainst() != -1){
                mOpponentScore.setText(String.valueOf(mEvent.getPointsAgainst()));
            } else{
                mOpponentScore.setText("");
            }

            // apply any sport specific settings
            if(showSportSpecifics){
                mExtraTimeLayout.setVisibility(View.VISIBLE);

                if(mSport.hasOT()){
                    mExtraTime.setVisibility(View.VISIBLE);
                    mExtraTime.setChecked(mEvent.isOT());
                    mExtraTimeLabel.setText(mSport.getOTLabel());
                } else{
                    mExtraTime.setVisibility(View.GONE);
                }
            } else{
                mExtraTimeLayout.setVisibility(View.GONE);
            }

            // apply any shootout settings
            if(mSport.hasSO()){
                mShootout.setVisibility(View.VISIBLE);
                mShootout.setChecked(mEvent.isSO());
                mShootoutLabel.setText(mSport.getSOLabel());
                // Both labels use one format string, filled with the side's name and the sport's
                // shootout label.
                mOurTeamShootoutLabel.setText(getResources().getString(R.string.schedule_edit_results_game_goals, mTeam.getName(), mSport.getSOLabel()));
                mOpponentShootoutLabel.setText(getResources().getString(R.string.schedule_edit_results_game_goals, mOpponent.getName(), mSport.getSOLabel()));

                if(mEvent.getShootoutPointsFor() != -1){
                    mOurTeamShootout.setText(String.valueOf(mEvent.getShootoutPointsFor()));
                } else {
                    mOurTeamShootout.setText("");
                }

                if(mEvent.getShootoutPointsAgainst() != -1){
                    mOpponentShootout.setText(String.valueOf(mEvent.getShootoutPointsAgainst()));
                } else{
                    mOpponentShootout.setText("");
                }

                // Runs after the switch is set from the event, so the per-team rows match its
                // starting state.
                toggleShootout();
            } else{
                mShootoutLayout.setVisibility(View.GONE);
                mOurTeamShootoutLayout.setVisibility(View.GONE);
                mOpponentShootoutLayout.setVisibility(View.GONE);
            }
        } else{
            mScoreAsPoints.setVisibility(View.GONE);
            mGenericResultsLayout.setVisibility(View.VISIBLE);

            mGenericResults.setText(mEvent.getResult());
        }

        // Replaces the loading state set in onCreateDialog.
        mContainerView.showContent();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity parentActivity = getActivity();

        // Build the dialog.

        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        // Inflated with no parent because the dialog becomes its container through setView.
        View dialogLayout = LayoutInflater.from(parentActivity).inflate(R.layout.schedule_edit_results, null);
        // Binding must come first, since the next lines and the later init read the bound fields.
        ButterKnife.bind(this, dialogLayout);
        mContainerView.showLoading();

        // Set up clickers.

        mShootout.setOnClickListener((v) -> {
            toggleShootout();
        });

        builder.setView(dialogLayout);
        builder.setTitle(getString(R.string.results));

        setCancelable(true);

        // This empty listener is replaced in the show listener. A handler set through the builder
        // would close the dialog on every click, even when parsing or saving fails.
        builder.setPositiveButton(R.string.global_save, (dialog, which) -> {});
        builder.setNegativeButton(R.string.global_cancel, (dialog, whichButton) -> {
            // Code 0 tells the target that nothing was saved. This path calls getTargetFragment
            // without a null check, unlike the save path.
            getTargetFragment().onActivityResult(getTargetRequestCode(), 0, null);
            dismiss();
        });

        final AlertDialog results_dialog = builder.create();

        // A listener set straight on the shown button leaves the dialog open after a click. Only a
        // successful update closes it.
        results_dialog.setOnShowListener((dialog) -> results_dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener((v) -> {
                updateGameResults();
            }));

        results_dialog.show();
        return results_dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismiss sends code 0 to the target, including a dismiss that follows a save which
        // already sent RESULT_UPDATED.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 0, null);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling reports code 0 as well.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 0, null);
    }

    /**
     * The per-team shootout rows follow the switch. The shootout row itself is left as it is.
     */
    private void toggleShootout(){
        if(mShootout.isChecked()){
            mOurTeamShootoutLayout.setVisibility(View.VISIBLE);
            mOpponentShootoutLayout.setVisibility(View.VISIBLE);
        } else{
            mOurTeamShootoutLayout.setVisibility(View.GONE);
            mOpponentShootoutLayout.setVisibility(View.GONE);
        }
    }

    private void updateGameResults(){
        // Before the load finishes mEvent is null, so Save does nothing.
        if(mEvent != null){
            mContainerView.showSaving();

            // A fresh Event holds only the href and the fields set below, and its data becomes the
            // update body.
            final Event updatedEvent = new Event();
            updatedEvent.href = mEvent.href;

            if(mPreference.getTracksPoints()){
                // An empty score field is sent as Integer.MIN_VALUE. Text that is not an integer
                // returns the dialog to its content without saving.
                int startScore = Integer.MIN_VALUE;

                final int pointsFor;
                final int pointsAgainst;
                try {
                    // Input is trimmed, so " 12 " gives 12 and "" gives Integer.MIN_VALUE, while
                    // "1.5" throws and the method returns.
                    pointsFor = TextUtils.isEmpty(mOurTeamScore.getText().toString().trim()) ? startScore : Integer.valueOf(mOurTeamScore.getText().toString().trim());
                    pointsAgainst = TextUtils.isEmpty(mOpponentScore.getText().toString().trim()) ? startScore : Integer.valueOf(mOpponentScore.getText().toString().trim());
                } catch (NumberFormatException e) {
                    mContainerView.showContent();
                    return;
                }

                updatedEvent.setPointsFor(pointsFor);
                updatedEvent.setPointsAgainst(pointsAgainst);

                // The shootout scores and the SO flag are taken from the fields when the switch is
                // on; when it is off, the SO flag is sent as false.
                if(mShootout.isChecked()){
                    final int shootoutPointsFor;
                    final int shootoutPointsAgainst;
                    try {
                        shootoutPointsFor = TextUtils.isEmpty(mOurTeamShootout.getText().toString().trim()) ? startScore : Integer.valueOf(mOurTeamShootout.getText().toString().trim());
                        shootoutPointsAgainst = TextUtils.isEmpty(mOpponentShootout.getText().toString().trim()) ? startScore : Integer.valueOf(mOpponentShootout.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        mContainerView.showContent();
                        return;
                    }

                    updatedEvent.setShootoutPointsAgainst(shootoutPointsAgainst);
                    updatedEvent.setShootoutPointsFor(shootoutPointsFor);
                    updatedEvent.setIsSO(true);
                } else {
                    updatedEvent.setIsSO(false);
                }

                // The OT flag is read from the switch even when it is hidden because the sport has
                // no overtime.
                updatedEvent.setIsOT(mExtraTime.isChecked());
            } else {
                // The text is sent as typed, without trimming; an empty field sends an empty
                // result.
                updatedEvent.setResults(mGenericResults.getText().toString());
            }

            // Logged before the request, so a failed save is counted too.
            ScheduleAnalyticsUtilsKt.logScoreEntry(Analytics.INSTANCE);

            // The request runs on the io scheduler, and its result comes back on the main thread
            // to update the views.
            mDataManager.update(Events.class, updatedEvent.href, new Template(updatedEvent.data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    // Result code RESULT_UPDATED tells the target that results were saved. The target may be
                    // absent, so it is checked first.
                    Fragment targetFragment = getTargetFragment();
                    if (targetFragment != null) {
                        targetFragment.onActivityResult(getTargetRequestCode(), BaseMVPActivity.RESULT_UPDATED, null);
                    }

                    // getDialog may be null here, so it is checked. Dismissing then triggers
                    // onDismiss, which sends code 0.
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // Returns to the editable content, so the user can correct the input and save
                    // again.
                    mContainerView.showContent();
                });
        }
    }
}
