/*
 * Drives the email compose screen. The constructor reads ids from the launch bundle and fixes the
 * email type and its creator agent from EmailFactory. setup must supply the data wrapper before
 * getData runs, because the loading callable calls it. getData loads on the IO scheduler and
 * copies a successful result into fields. dataCompleted reads those fields to apply the sending
 * block, build the recipient line and show the form through the agent, while recipientsUpdated
 * takes the picker's selection and save turns the form into a Template sent through the wrapper.
 */
package com.cyratia.cyratia.features.messages.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.api.models.snapi.Template;
import com.cyratia.cyratia.core.models.UserName;
import com.cyratia.cyratia.core.models.snapi.EmailAddress;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MessagingPermission;
import com.cyratia.cyratia.core.models.snapi.Plan;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.features.messages.EmailFactory;
import com.cyratia.cyratia.features.messages.EmailType;
import com.cyratia.cyratia.features.messages.MessageUtils;
import com.cyratia.cyratia.features.messages.agent.EmailCreatorAgent;
import com.cyratia.cyratia.features.messages.agent.IEmailCreatorAgent;
import com.cyratia.cyratia.features.messages.data.EmailCreateDataWrapper;
import com.cyratia.cyratia.features.messages.view.EmailCreateView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class EmailCreatePresenter extends BasePresenter<EmailCreateView> {
    //ID values for special divisions.
    public static final String DIVISION_ALL_TEAMS = "all_teams";
    public static final String DIVISION_ALL_COMMISSIONERS = "all_commissioners";
    public static final String DIVISION_ALL_MANAGERS = "all_managers";
    public static final String DIVISION_ALL_PLAYERS = "all_players";
    public static final String DIVISION_EVERYONE = "all_division";

    /**
     * These are the string forms of the group rows that SelectRecipientsPresenter offers, matching
     * its integer ids (-1 becomes "-1"), and recipientsUpdated strips them before the id list is
     * built.
     */
    public static final String ID_EVERYONE = "-1";
    public static final String ID_ALL_PLAYERS = "-2";
    public static final String ID_ALL_NON_PLAYERS = "-3";
    public static final String ID_ALL_MANAGERS = "-4";



    /**
     * Holds the full selection, group ids included, and is handed back to the picker so it can
     * restore its choice; the constructor replaces it with the bundle's list when
     * initial_recipient_ids is present, and handleRecipients checks it for null.
     */
    private ArrayList<String> mSelectedIds = new ArrayList<>();
    private List<String> mDivisionTeams = new ArrayList<>();


    private Team mTeam;
    private TeamRole mRole;
    private final String mTeamId;
    private final String mRoleId;
    private final String mDivisionId;
    private String mEmailAddress;
    private List<EmailAddress> mAddresses;
    private String mMemberId;
    private MessagingPermission mMessagingPermission;
    private Plan mPlan;

    private List<Member> mMembers;
    private List<Member> mDivisionMembers;
    private List<UserName> mContactUserNames;
    /**
     * Text shown to the user for the chosen recipients; formatRecipientLine sets it together with
     * mIds.
     */
    private String mRecipientLine;
    /**
     * Comma-joined member ids sent as recipients of targeted and basic emails; it stays null until
     * formatRecipientLine has run.
     */
    private String mIds;
    private String mRecipientGroup;
    private final EmailType mEmailType;
    private final IEmailCreatorAgent mEmailCreatorAgent;
    private EmailCreateDataWrapper dataWrapper;


    public EmailCreatePresenter(Bundle args) {
        mTeamId = args.getString("team_id");
        mRoleId = args.getString("role_id");
        mDivisionId = args.getString("division_id");

        if (args.containsKey("initial_recipient_ids")) {
            mSelectedIds = args.getStringArrayList("initial_recipient_ids");
        }
        if (args.containsKey("recipient_groups")) {
            mRecipientGroup = args.getString("recipient_groups");
        }
        // League needs both division_id and recipient_groups, otherwise initial_recipient_ids
        // selects targeted, and anything else is basic; for example a bundle with division_id and
        // initial_recipient_ids but no recipient_groups gives TARGETED.
        if (args.containsKey("division_id") && args.containsKey("recipient_groups")) {
            mEmailType = EmailType.LEAGUE;
            mEmailCreatorAgent = new EmailFactory().getEmailCreatorAgent(EmailType.LEAGUE);
        } else if (args.containsKey("initial_recipient_ids")) {
            mEmailType = EmailType.TARGETED;
            mEmailCreatorAgent = new EmailFactory().getEmailCreatorAgent(EmailType.TARGETED);
        } else {
            mEmailType = EmailType.BASIC;
            mEmailCreatorAgent = new EmailFactory().getEmailCreatorAgent(EmailType.BASIC);
        }
    }

    public void setup(EmailCreateDataWrapper emailCreateDataWrapper) {
        this.dataWrapper = emailCreateDataWrapper;
    }

    @Override
    public Observable getData(boolean forceUpdate) {
        mView.showLoading();
        // Results other than Success are filtered out, so a failed load emits nothing and leaves
        // the fields unset; hasData then returns false and dataCompleted does nothing.
        return Observable.fromCallable(
                () -> dataWrapper.getData(new EmailCreateDataWrapper.GetParam(forceUpdate, mRoleId, mTeamId, mDivisionId)))
                .filter(invitesData -> invitesData instanceof EmailCreateDataWrapper.EmailCreateData.Success)
                .cast(EmailCreateDataWrapper.EmailCreateData.Success.class)
                .switchMap(success -> {
                    mEmailAddress = success.getUser().getEmail();
                    mTeam = success.getTeam();
                    mRole = success.getRole();
                    // The role's parent id is what onRecipientsClicked later passes to the picker
                    // as the member id.
                    mMemberId = mRole.getParentId();
                    mPlan = success.getPlan();
                    mContactUserNames = success.getContactUserNames();
                    mMembers = success.getMembers();
                    mDivisionMembers = success.getDivisionMembers();
                    mDivisionTeams = success.getDivisionTeams();
                    mAddresses = success.getEmailAddresses();
                    mMessagingPermission = success.getMessagingPermission();

                    // The stream only completes; results reach the view through the fields that
                    // dataCompleted reads.
                    return Observable.empty();
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        if (!hasData()) return;

        // Recipients are handled before the view because handleView reads mRecipientLine, which
        // handleRecipients sets.
        handlePermissions();
        handleRecipients();
        handleView();
    }

    private void handleRecipients() {
        if (mSelectedIds != null && mSelectedIds.size() > 0) {
            formatRecipientLine(mSelectedIds);
        }
    }

    private void handlePermissions() {
        // Only team emails are checked: when the permission forbids user-provided content the view
        // shows the permission's message as a sending block, and the form is still shown by
        // handleView afterward.
        if (mTeamId != null && mMessagingPermission != null && !mMessagingPermission.getCanSendUserProvidedContent()) {
            if (mView != null) {
                mView.showBlockSending(mMessagingPermission.getMessage());
            }
        }
    }

    private void handleView() {
        // All branches start from the same basic defaults; targeted adds the computed recipient
        // line and league adds the group from the bundle.
        if (mEmailType == EmailType.TARGETED) {
            mEmailCreatorAgent.showView(new EmailCreatorAgent.Viewer(mView)
                    .withBasicDefaults()
                    .withRecipientLine(mRecipientLine));
        } else if (mEmailType == EmailType.LEAGUE) {
            mEmailCreatorAgent.showView(new EmailCreatorAgent.Viewer(mView)
                    .withBasicDefaults()
                    .withRecipientGroup(mRecipientGroup));
        } else {
            mEmailCreatorAgent.showView(new EmailCreatorAgent.Viewer(mView)
                    .withBasicDefaults());
        }
    }

    @Override
    public boolean hasData() {
        // With a team id both team and role must be loaded; without one the role alone is enough.
        return (mTeamId != null) ? ((mTeam != null) && (mRole != null)) : (mRole != null);
    }

    public void save() {
        mView.disableSend();
        mView.showSaving();
        // The league builder uses role, recipient group, division id and division team ids and
        // sets no sender or recipient ids. The targeted and basic builders are identical, taking
        // the first stored address as sender (the user's email when that list is empty) and mIds
        // as recipients.
        Template emailTemplate = (mEmailType == EmailType.LEAGUE) ? mEmailCreatorAgent.buildTemplate(new EmailCreatorAgent.Builder()
                .forLeague(true)
                .fromRole(mRole)
                .withRecipientGroup(mRecipientGroup)
                .withSubject(mView.getSubject())
                .withBody(mView.getMessage())
                .forDivisionId(mDivisionId)
                .toDivisionTeamIds(mDivisionTeams)
                .asDraft(false)) : (mEmailType == EmailType.TARGETED) ? mEmailCreatorAgent.buildTemplate(new EmailCreatorAgent.Builder()
                .fromRole(mRole)
                .fromEmail(!mAddresses.isEmpty() ? mAddresses.get(0).getEmail() : mEmailAddress)
                .forTeamId(mTeamId)
                .withSubject(mView.getSubject())
                .withBody(mView.getMessage())
                .toRecipients(mIds)
                .asDraft(false)) : mEmailCreatorAgent.buildTemplate(new EmailCreatorAgent.Builder()
                .fromRole(mRole)
                .fromEmail(!mAddresses.isEmpty() ? mAddresses.get(0).getEmail() : mEmailAddress)
                .forTeamId(mTeamId)
                .withSubject(mView.getSubject())
                .withBody(mView.getMessage())
                .toRecipients(mIds)
                .asDraft(false));
        // On success the screen closes with RESULT_OK; on failure the form returns with Send
        // re-enabled and the error message shown when one exists. Each branch checks mView because
        // the callback may arrive after the view is gone.
        dataWrapper.createEmail(emailTemplate, (result) -> {
            if (result.isSuccess()) {
                if (mView != null) {
                    mView.setViewResult(Activity.RESULT_OK);
                    mView.finishView();
                }
            } else {
                if (mView != null) {
                    mView.showContent();
                    mView.enableSend();
                    if(result.getError() != null) {
                        mView.showSendEmailError(result.getError().getMessage());
                    }
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Unsaved changes, as reported by hasChanced, lead to a discard confirmation instead of
     * closing at once.
     */
    public void onCloseClicked(boolean hasChanced) {
        if (mView != null) {
            if (hasChanced) {
                mView.showConfirmDiscardDialog();
            } else {
                mView.finishView();
            }
        }
    }

    public void onRecipientsClicked() {
        if (mView != null) {
            mView.startViewForSelectRecipients(mTeamId, mRoleId, mMemberId, mSelectedIds);
        }
    }


    public void recipientsUpdated(ArrayList<String> selectedIds) {
        // The full selection is kept, group ids included, before the group ids are removed from
        // the caller's own list; for example ["-1", "12", "15"] leaves all three in mSelectedIds
        // while selectedIds becomes ["12", "15"], giving mIds "12,15".
        mSelectedIds.clear();
        mSelectedIds.addAll(selectedIds);

        selectedIds.remove(ID_EVERYONE);
        selectedIds.remove(ID_ALL_MANAGERS);
        selectedIds.remove(ID_ALL_NON_PLAYERS);
        selectedIds.remove(ID_ALL_PLAYERS);
        formatRecipientLine(selectedIds);

        // League emails address the recipient group rather than mIds, so the line is not pushed to
        // the view for them.
        if(mEmailType != EmailType.LEAGUE) {
            mView.setRecipients(mRecipientLine);
            mView.showContent();
        }

    }

    //Builds the comma-separated id list and the recipient line shown to the user.
    private void formatRecipientLine(List<String> ids) {
        // Arrays.toString gives "[12, 15]", and dropping the brackets and all whitespace leaves
        // "12,15"; an empty list ends as an empty string.
        mIds = Arrays.toString(ids.toArray());
        mIds = mIds.replace("[", "");
        mIds = mIds.replace("]", "");
        mIds = mIds.replaceAll("\\s+", "");

        // No ids clear the line, several ids show the format_people string with their count, and a
        // single id is resolved to a name through MessageUtils from contacts, members and division
        // members.
        if (ids.size() == 0) {
            mRecipientLine = "";
        } else if (ids.size() > 1) {
            mRecipientLine = mView.getView().getContext().getString(R.string.format_people, ids.size());
        } else {
            mRecipientLine = MessageUtils.INSTANCE.getNameForMemberId(mContactUserNames, mMembers, mDivisionMembers, ids.get(0));
        }
    }
}
