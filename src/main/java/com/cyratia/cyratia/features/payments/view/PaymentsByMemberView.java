/*
 * Contract through which the presenter drives the member-payments screen. Besides the shared
 * loading, empty, content and toolbar views, it renders the header and the fee list and opens the
 * history and edit dialogs for one MemberPayment. It has one completion callback and one error
 * callback for each kind of save: amount due, apply fee, amount paid and notes. It also exposes
 * three menu resource ids and a setter for the force-refresh flag.
 */
package com.cyratia.cyratia.features.payments.view;

import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MemberBalance;
import com.cyratia.cyratia.core.models.snapi.MemberPayment;
import com.cyratia.cyratia.core.models.snapi.PaymentNote;
import com.cyratia.cyratia.core.models.snapi.TeamFee;
import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IToolbarView;
import com.cyratia.cyratia.core.mvp.IView;

import java.util.List;
import java.util.Map;

public interface PaymentsByMemberView extends IView, IToolbarView, IBaseContainerView {

    void showHistory(final MemberPayment memberPayment, List<PaymentNote> paymentNotes);

    void showApplyFee(final MemberPayment memberPayment, boolean hasFee);

    void showAmountPaid(final MemberPayment memberPayment, boolean hasAmountAlreadyBeenPaid);

    /**
     * menuIds and canUserEdit decide which row menu or end icon each fee row gets in the list.
     */
    void setTeamFeesList(List<TeamFee> teamFees, List<MemberPayment> memberPayments, Map<String, Integer> menuIds, boolean canUserEdit);

    void setHeader(Member member, MemberBalance memberBalance);

    void showChangeAmountDue(final MemberPayment memberPayment);

    void showJustAddNotes(final MemberPayment memberPayment);

    int getNotApplicableMenuId();

    int getPaidMenuId();

    int getUnPaidMenuId();

    void onSaveAmountDueComplete();

    void onSaveApplyFeeComplete(boolean apply);

    void onSaveAmountPaidComplete(boolean hasPaidAmountAlready);

    void onSaveNotesComplete();

    /**
     * Sets the flag that the activity reports through its force-refresh check; every save-complete
     * callback also sets it to true.
     */
    void setForceRefreshData(boolean force);

    void onSaveAmountDueError();

    void onSaveApplyFeeError();

    void onSaveAmountPaidError();

    void onSaveNotesError();
}
