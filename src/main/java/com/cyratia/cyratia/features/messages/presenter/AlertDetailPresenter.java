/*
 * Drives the screen that shows a single alert. It loads the alert, sender data and team
 * preferences in the background, then fills the view with sender, body and date and marks the
 * alert read. getData must run before dataCompleted, which does nothing until the message is
 * present; onDeleteClicked also waits for a loaded message. Both the read mark and a delete report
 * RESULT_UPDATED back.
 */
package com.cyratia.cyratia.features.messages.presenter;

import android.os.Bundle;

import com.cyratia.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.cyratia.core.models.UserName;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.Message;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.features.messages.MessageUtils;
import com.cyratia.cyratia.features.messages.data.AlertDetailDataWrapper;
import com.cyratia.cyratia.features.messages.view.AlertDetailView;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

import rx.Observable;
import rx.schedulers.Schedulers;

public class AlertDetailPresenter extends BasePresenter<AlertDetailView> {
    private final String mTeamId;
    private final String mMessageId;
    private final String mRoleId;
    private List<UserName> mContactUserNames;
    private List<Member> mMembers;
    private List<Member> mDivisionMembers;
    private Message mMessage;
    private TeamsPreference mTeamsPreference;

    private AlertDetailDataWrapper dataWrapper;
    
    
    /**
     * All three IDs come from the bundle. Team and role are used only for loading, while the
     * message ID is also used to mark the alert read and to delete it.
     */
    public AlertDetailPresenter(Bundle arguments) {
        mTeamId = arguments.getString("team_id");
        mMessageId = arguments.getString("message_id");
        mRoleId = arguments.getString("role_id");
    }
    
    public void setup(AlertDetailDataWrapper dependencies) {
        dataWrapper = dependencies;
    }


    @Override
    public Observable getData(boolean refresh) {
        mView.showLoading();
        // Non-Success results are dropped, so nothing is stored and hasData stays false. On
        // Success the fields are set on the io thread and an empty stream is returned, so no items
        // are emitted.
        return Observable.fromCallable(() -> dataWrapper.getData(
                new AlertDetailDataWrapper.GetParam(refresh, mTeamId, mMessageId, mRoleId))
        )
        .filter(data -> data instanceof AlertDetailDataWrapper.AlertDetailData.Success)
        .cast(AlertDetailDataWrapper.AlertDetailData.Success.class)
                .switchMap(success -> {
                    mTeamsPreference = success.getPrefs();
                    mContactUserNames = success.getContactUserNames();
                    mMembers = success.getMembers();
                    mDivisionMembers = success.getDivisionMembers();
                    mMessage = success.getAlertMessage();
                    return Observable.empty();
                })
        .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        if (!hasData()) return;
        // Both lookups use the sender's member ID. The name is searched across contacts, members
        // and division members; the thumbnail across members and division members.
        String sender = MessageUtils.INSTANCE.getNameForMemberId(mContactUserNames, mMembers, mDivisionMembers, mMessage.getSenderId());
        String thumbnailUrl = MessageUtils.INSTANCE.getThumbnailUrlForMemberId(mMembers, mDivisionMembers, mMessage.getSenderId());

        mView.setSender(sender, thumbnailUrl);
        mView.setBody(mMessage.getBody());

        // Shows the day first when the team uses international dates and the month first
        // otherwise, with no leading zeros. Any exception here, including one from preferences
        // that did not load, is logged and skips only the date; the header, read mark and content
        // still follow.
        try {
            if (mTeamsPreference.isInternationalDate()) {
                DateTime createAt = new DateTime(mMessage.getCreatedAt());
                mView.setDate(createAt.toString("d/M/yyyy"));
            } else {
                DateTime createdAt = new DateTime(mMessage.getCreatedAt());
                mView.setDate(createdAt.toString("M/d/yyyy"));
            }
        } catch (Exception e) {
            new Lumberjack().log("Error parsing date", e, AlertDetailPresenter.class.getSimpleName(), false, false);
        }

        mView.setHeader();

        // The alert is marked read every time loaded data is shown. RESULT_UPDATED is set once the
        // server confirms.
        dataWrapper.markAlertAsRead(mMessageId, () -> {
            if (mView != null) {
                mView.setViewResult(BaseMVPActivity.RESULT_UPDATED);
            }
            return Unit.INSTANCE;
        });

        mView.showContent();
    }

    @Override
    public boolean hasData() {
        return mMessage != null;
    }

    /**
     * Does nothing until an alert has loaded. After the server confirms the delete, the screen
     * reports RESULT_UPDATED and closes.
     */
    public void onDeleteClicked() {
        if (mMessage != null) {
            dataWrapper.deleteAlert(mMessageId, () -> {
                if (mView != null) {
                    mView.setViewResult(BaseMVPActivity.RESULT_UPDATED);
                    mView.finishView();
                }
                return Unit.INSTANCE;
            });
        }
    }
}
