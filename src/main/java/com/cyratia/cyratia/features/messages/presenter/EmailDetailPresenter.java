/*
 * Drives the screen that shows one received email. The constructor takes team, message and role
 * ids from the bundle, setup supplies the data wrapper, and getData loads on the IO scheduler,
 * copying a successful result into fields. dataCompleted then fills the view from those fields and
 * marks the email read, while onDeleteClicked deletes it and closes the screen.
 */
package com.cyratia.cyratia.features.messages.presenter;

import android.os.Bundle;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.cyratia.core.models.DisplayResIdText;
import com.cyratia.cyratia.core.models.UserName;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.Message;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.features.messages.data.EmailDetailDataWrapper;
import com.cyratia.cyratia.features.messages.view.EmailDetailView;

import java.util.List;

import kotlin.Unit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class EmailDetailPresenter extends BasePresenter<EmailDetailView>{
    private String mTeamId;
    private String mMessageId;
    private String mRoleId;

    private Message mMessage;
    private List<UserName> mContactUserNames;
    private List<Member> mMembers;
    private List<Member> mDivisionMembers;

    private TeamsPreference mTeamsPreference;
    private EmailDetailDataWrapper dataWrapper;

    public EmailDetailPresenter(Bundle args) {
        this.mTeamId = args.getString("team_id");
        this.mMessageId = args.getString("message_id");
        this.mRoleId = args.getString("role_id");
    }

    public void setup(EmailDetailDataWrapper emailDetailDataWrapper) {
        this.dataWrapper = emailDetailDataWrapper;
    }

    @Override
    public Observable getData(boolean forceUpdate) {
        mView.showLoading();
        return Observable.fromCallable(
                () -> dataWrapper.getData(new EmailDetailDataWrapper.GetParam(forceUpdate, mTeamId, mMessageId, mRoleId)))
                .filter(emailDetailData -> emailDetailData instanceof EmailDetailDataWrapper.EmailDetailData.Success)
                .cast(EmailDetailDataWrapper.EmailDetailData.Success.class)
                .switchMap(success -> {
                    mContactUserNames = success.getContactUserNames();
                    mMembers = success.getMembers();
                    mDivisionMembers = success.getDivisionMembers();
                    mTeamsPreference = success.getTeamsPreference();
                    mMessage = success.getEmailMessage();
                    return Observable.empty();
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        if (!hasData()) return;

        mView.setTitle(new DisplayResIdText(R.string.email_title));
        mView.setSubject(mMessage.getSubject());
        mView.setHeader();
        mView.setDetail(mMessage, mMembers, mDivisionMembers, mTeamsPreference);

        mView.showContent();
        // Runs after the content is shown, so the email is displayed while the read mark is still
        // pending.
        updateUnreadCount();
    }

    @Override
    public boolean hasData() {
        // The teams preference is not part of this check although setDetail receives it.
        return (mMessage != null) && (mContactUserNames != null) && (mMembers != null) && (mDivisionMembers != null);
    }

    private void updateUnreadCount() {
        // Only unread emails are marked; the result is set once the wrapper reports back, and
        // mView is checked because the screen may have closed by then.
        if (mMessage.isUnread()) {
            dataWrapper.markEmailAsRead(mMessageId, () -> {
                if (mView != null) {
                    // Result code RESULT_UPDATED is set both after marking as read and after deleting.
                    mView.setViewResult(BaseMVPActivity.RESULT_UPDATED);
                }
                return Unit.INSTANCE;
            });
        }
    }

    public void onDeleteClicked() {
        // The screen closes only from the wrapper's callback, so it stays open until the delete
        // reports back.
        dataWrapper.deleteEmail(mMessageId, () -> {
            if (mView != null) {
                mView.setViewResult(BaseMVPActivity.RESULT_UPDATED);
                mView.finishView();
            }
            return Unit.INSTANCE;
        });
    }
}
