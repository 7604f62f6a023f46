/*
 * Drives the screen for composing a team alert. It loads team, role, plan, member and permission
 * data in the background, fills the view, tracks the chosen recipients and sends the alert.
 * getData must run first, because its results land in fields that dataCompleted, save and
 * recipientsUpdated read, and dataCompleted does nothing until both team and role are present.
 * Recipients are held twice: mSelectedIds keeps every chosen ID, including the negative group IDs,
 * and is handed back to the picker; mIds is the comma-joined string sent as recipient_ids.
 */
package com.cyratia.cyratia.features.messages.presenter;

import android.os.Bundle;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.api.models.snapi.Data;
import com.cyratia.cyratia.api.models.snapi.SnapiException;
import com.cyratia.cyratia.api.models.snapi.Template;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.cyratia.core.models.UserName;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MessagingPermission;
import com.cyratia.cyratia.core.models.snapi.Plan;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.features.messages.MessageUtils;
import com.cyratia.cyratia.features.messages.data.AlertCreateDataWrapper;
import com.cyratia.cyratia.features.messages.view.AlertCreateView;
import com.cyratia.ui.util.UiText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class AlertCreatePresenter extends BasePresenter<AlertCreateView> {
    //fake member IDs to encapsulate recipient groups
    public final static String ID_EVERYONE = "-1";
    public final static String ID_ALL_MANAGERS = "-4";
    public final static String ID_ALL_NON_PLAYERS = "-3";
    public final static String ID_ALL_PLAYERS = "-2";
    public final static String[] ZERO_RECIPIENTS = {"0 recipients"};

    /**
     * Starts empty, but the bundle's list replaces it when initial_recipient_ids is present.
     * recipientsUpdated later clears and refills whichever list this holds.
     */
    private ArrayList<String> mSelectedIds = new ArrayList<>();
    private final String mTeamId;
    private final String mRoleId;
    private Team mTeam;
    private TeamRole mRole;
    private Plan mPlan;
    private List<UserName> mContactUserNames;
    private List<Member> mMembers;
    private List<Member> mDivisionMembers;
    private MessagingPermission mMessagingPermission;

    //staged recipients
    private String mIds;
    /**
     * Taken from the role's parent ID once data loads. It is passed to the recipient picker and
     * matches the member_id that save sends.
     */
    private String mMemberId;
    
    private AlertCreateDataWrapper dataWrapper;
    
    public AlertCreatePresenter(Bundle arguments) {
        mTeamId = arguments.getString("team_id");
        mRoleId = arguments.getString("role_id");
        
        if (arguments.containsKey("initial_recipient_ids")) {
            mSelectedIds = arguments.getStringArrayList("initial_recipient_ids");
        }
    }

    public void setup(AlertCreateDataWrapper dependencies) {
        dataWrapper = dependencies;
    }

    @Override
    public Observable getData(boolean refresh) {
        mView.showLoading();
        // fromCallable runs the wrapper's fetch on the io thread chosen below. The filter drops
        // any result other than Success, so nothing is stored and, on a first load, hasData stays
        // false.
        return Observable.fromCallable(() -> dataWrapper.getData(
                new AlertCreateDataWrapper.GetParam(refresh, mRoleId, mTeamId))
        )
        .filter(data -> data instanceof AlertCreateDataWrapper.AlertCreateData.Success)
        .cast(AlertCreateDataWrapper.AlertCreateData.Success.class)
                .switchMap(success -> {
                    // Stores each loaded value on the io thread, then returns an empty stream. The
                    // returned Observable therefore emits no items and only signals completion or
                    // error.
                    mTeam = success.getTeam();
                    mRole = success.getRole();
                    mMemberId = mRole.getParentId();
                    mPlan = success.getPlan();
                    mContactUserNames = success.getContactUserNames();
                    mMembers =  success.getMembers();
                    mDivisionMembers = success.getDivisionMembers();
                    mMessagingPermission = success.getMessagingPermission();
                    return Observable.empty();
                })
        .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        // Returns early, leaving the loading state showing, when no Success result was stored.
        if (!hasData()) return;
        handlePermissions();
        mView.initMessage();
        mView.initValidations();
        handleRecipients(mSelectedIds);
        mView.showContent();
    }

    @Override
    public boolean hasData() {
        return mTeam != null && mRole != null;
    }
    
    public void handleRecipients(ArrayList<String> recipients) {
        // Null or empty lists are ignored, leaving mIds and the recipient text unchanged. The
        // list's string form loses its brackets and all whitespace, so ["12", "34"] becomes "[12,
        // 34]" and then "12,34". Every ID is kept here, including any group IDs.
        if (recipients != null && recipients.size() > 0) {
            mIds = Arrays.toString(recipients.toArray()).replace("[", "").replace("]", "").replaceAll("\\s+", "");
            mView.setRecipients(mView.getView().getContext().getString(R.string.format_recipients, recipients.size()));
        }
    }

    private void handlePermissions() {
        // Acts only with a team ID. When the loaded permission forbids user-provided content, the
        // view shows the server's message. Nothing happens if the permission never loaded.
        if (mTeamId != null) {
            if (mMessagingPermission != null && !mMessagingPermission.getCanSendUserProvidedContent()) {
                if (mView != null) {
                    mView.showBlockSending(mMessagingPermission.getMessage());
                }
            }
        }
    }

    /**
     * Needs loaded data, since mRole is read directly. It sends the role's ID as contact_id and
     * its parent ID as member_id, plus the view's body and mIds as recipient_ids; mIds is null if
     * recipients were never set.
     */
    public void save() {
        mView.disableSend();
        mView.showSaving();
        List<Data> payload = new ArrayList<>();
        payload.add(new Data("contact_id", mRole.getId()));
        payload.add(new Data("member_id", mRole.getParentId()));
        payload.add(new Data("team_id", mTeamId));
        payload.add(new Data("body", mView.getMessage()));
        payload.add(new Data("recipient_ids", mIds));
        Template template = new Template(payload);
        dataWrapper.createAlert(template,
                () -> {
                    if (mView != null) {
                        // Result code RESULT_UPDATED is set before finishing on success.
                        mView.setViewResult(BaseMVPActivity.RESULT_UPDATED);
                        mView.finishView();
                    }

                    return Unit.INSTANCE;
                },
                e -> {
                    // A Forbidden status from the server gets its own message; any other failure
                    // uses the generic one.
                    UiText.StringResource errorMessage = e instanceof SnapiException.StatusCodeException.Forbidden
                            ? new UiText.StringResource(R.string.alert_failed_forbidden)
                            : new UiText.StringResource(R.string.alert_failed_generic);

                    if (mView != null) {
                        mView.toastAlertFailed(errorMessage);
                    }
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * hasChanges comes from the view. With unsaved input the user is asked to confirm before the
     * screen closes.
     */
    public void onCloseClicked(boolean hasChanges) {
        if (hasChanges) {
            mView.showConfirmDiscardDialog();
        } else {
            mView.finishView();
        }
    }

    public void onRecipientsClicked() {
        // Passes the full selection, group IDs included, along with the team, role and member IDs.
        mView.startViewForSelectRecipients(mTeamId, mRoleId, mMemberId, mSelectedIds);
    }

    public void recipientsUpdated(ArrayList<String> ids) {
        // The full selection, group IDs included, is copied into mSelectedIds before the group IDs
        // are stripped from ids. ids is the caller's own list and is changed in place.
        mSelectedIds.clear();
        mSelectedIds.addAll(ids);
        // Each remove drops one occurrence of a negative group ID, so mIds and the count below
        // leave the groups out. Example: ["-1", "12", "34"] keeps all three in mSelectedIds, sets
        // mIds to "12,34" and shows the two-person text.
        ids.remove(ID_EVERYONE);
        ids.remove(ID_ALL_MANAGERS);
        ids.remove(ID_ALL_NON_PLAYERS);
        ids.remove(ID_ALL_PLAYERS);
        mIds = Arrays.toString(ids.toArray()).replace("[", "").replace("]", "").replaceAll("\\s+", "");

        String displayText = "";

        // If no member IDs remain, for example when only Everyone was chosen, the text is cleared.
        // More than one shows a count. Exactly one shows that member's name, looked up across
        // contacts, members and division members.
        if (ids.size() == 0) {
            displayText = "";
        } else if (ids.size() > 1){
            displayText =  mView.getView().getContext().getString(R.string.format_people, ids.size());
        } else {
            displayText = MessageUtils.INSTANCE.getNameForMemberId(mContactUserNames, mMembers, mDivisionMembers, ids.get(0));
        }

        mView.setRecipients(displayText);
        mView.showContent();
    }

}
