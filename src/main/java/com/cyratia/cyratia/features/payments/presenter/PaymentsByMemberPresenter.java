/*
 * Loads one member's payment picture for a team and shows it as a header plus a per-fee list. The
 * data covers the member, their balance, each fee with its payment, the payment notes, the
 * viewer's role, the team preferences and a set of menu ids. getData fetches on an IO thread and
 * caches each piece in a field. dataCompleted renders from those fields once hasData passes,
 * unless the combination of role and preferences calls for an empty screen. Menu choices from the
 * list arrive through onTransactionRequest, which opens the matching dialog. That dialog's save
 * method builds a mutable copy of the payment, or a new note, and hands it to the data wrapper,
 * whose callbacks report success or failure to the view.
 */
package com.cyratia.cyratia.features.payments.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.data.templatefactory.PaymentNoteTemplateFactory;
import com.cyratia.cyratia.core.models.mutable.MemberPaymentMutable;
import com.cyratia.cyratia.core.models.mutable.PaymentNoteMutable;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MemberBalance;
import com.cyratia.cyratia.core.models.snapi.MemberPayment;
import com.cyratia.cyratia.core.models.snapi.PaymentNote;
import com.cyratia.cyratia.core.models.snapi.TeamFee;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.features.payments.PaymentsTransactionRequestEvent;
import com.cyratia.cyratia.features.payments.data.PaymentsByMemberDataWrapper;
import com.cyratia.cyratia.features.payments.view.PaymentsByMemberView;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PaymentsByMemberPresenter extends BasePresenter<PaymentsByMemberView> {

    private PaymentsByMemberDataWrapper mDataWrapper;

    private TeamsPreference mTeamPreference;
    private List<TeamFee> mTeamFees;
    private List<MemberPayment> mMemberPayments;
    private List<PaymentNote> mPaymentNotes;
    private MemberBalance mMemberBalance;
    private Member mMember;
    private TeamRole mRole;
    /**
     * Cached from the role on each load; it stays false until the first load completes.
     */
    private boolean mIsManagerOrOwner = false;
    /**
     * Starts empty so it is never null before the first load, and is then replaced by the map from
     * the data wrapper.
     */
    private Map<String, Integer> mMenuIds = new HashMap<>();

    private String mRoleId;
    private String mSelectedMemberId;

    /**
     * A key that is absent from the arguments leaves its id null.
     */
    public PaymentsByMemberPresenter(Bundle arguments) {
        mRoleId = arguments.getString("role_id");
        mSelectedMemberId = arguments.getString("selected_member_id");
    }

    public void setup(PaymentsByMemberDataWrapper mDataWrapper) {
        this.mDataWrapper = mDataWrapper;
    }

    @Override
    public Observable getData(boolean forceRefresh) {
        mView.showLoading();
        // The three menu ids are read from the view inside the callable, so they are fetched on
        // the IO thread at subscription time, not when getData is called. showLoading above runs
        // immediately. Errors are logged by doOnError and still reach the subscriber.
        return Observable.fromCallable(() -> mDataWrapper.getData(new PaymentsByMemberDataWrapper.GetParam(
                forceRefresh,
                mRoleId,
                mSelectedMemberId,
                mView.getNotApplicableMenuId(),
                mView.getPaidMenuId(),
                mView.getUnPaidMenuId())))
                .switchMap(getData -> {
                    mMember = getData.getMember();
                    mMemberBalance = getData.getMemberBalance();
                    mMemberPayments = getData.getMemberPayments();
                    mMenuIds = getData.getMenuIds();
                    mPaymentNotes = getData.getPaymentNotes();
                    mRole = getData.getRole();
                    // Called on mRole during the load itself, so the returned role must be
                    // non-null here.
                    mIsManagerOrOwner = mRole.isManagerOrOwner();
                    mTeamFees = getData.getTeamFees();
                    mTeamPreference = getData.getTeamsPreference();

                    return Observable.just(mMember);
                }).doOnError(this::onGetDataError)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        if (hasData()) {
            mView.setForceRefreshData(false);
            // The empty screen replaces the header and list entirely; content is set and shown
            // only when this check returns false.
            if (!displayEmptyForRoleAndPreferences(
                    mTeamPreference.isPaymentsIgnoreNonPlayers(),
                    mRole.isNonPlayer(),
                    mRole.isManagerOrOwner(),
                    mTeamPreference.isPaymentsPrivate()
            )) {
                mView.setHeader(mMember, mMemberBalance);
                mView.setTeamFeesList(mTeamFees, mMemberPayments, mMenuIds, mIsManagerOrOwner);
                mView.showContent();
            }
        }
    }

    @Override
    public boolean hasData() {
        // Payment notes and menu ids are not checked, so rendering can go ahead without them.
        return mMember != null &&
                mTeamFees != null &&
                mRole != null &&
                mTeamPreference != null &&
                mMemberPayments != null &&
                mMemberBalance != null;
    }

    /**
     * Returns true and shows the empty state only when all four hold: the viewer is neither owner
     * nor manager, payments are private, non-players are ignored, and the viewer's role is a
     * non-player. For example, a non-player viewer on such a team sees the empty state, while a
     * manager on the same team sees the list.
     */
    public boolean displayEmptyForRoleAndPreferences(boolean ignoreNonPlayers, boolean isNonPlayer, boolean isOwnerOrManager, boolean paymentsPrivate) {
        if (!isOwnerOrManager && paymentsPrivate && ignoreNonPlayers && isNonPlayer) {
            mView.showEmpty();
            return true;
        }

        return false;
    }

    public void onTransactionRequest(PaymentsTransactionRequestEvent paymentsTransactionRequestEvent) {
        MemberPayment memberPayment = paymentsTransactionRequestEvent.getMemberPayment();
        // Maps the chosen menu item to a dialog, where the boolean given to showApplyFee and
        // showAmountPaid tells each item from its pair. An id not listed here does nothing.
        switch (paymentsTransactionRequestEvent.getMenuItemResourceId()) {
            case R.id.action_payments_change_amount_due:
                mView.showChangeAmountDue(memberPayment);
                break;

            case R.id.action_payments_fee_does_apply:
                mView.showApplyFee(memberPayment, true);
                break;

            case R.id.action_payments_fee_does_not_apply:
                mView.showApplyFee(memberPayment, false);
                break;

            case R.id.action_payments_just_add_note:
                mView.showJustAddNotes(memberPayment);
                break;

            case R.id.action_payments_paid_amount:
                mView.showAmountPaid(memberPayment, false);
                break;

            case R.id.action_payments_paid_other_amount:
                mView.showAmountPaid(memberPayment, true);
                break;

            case R.id.action_payments_view_history:
                mView.showHistory(memberPayment, mPaymentNotes);
                break;
        }
    }

    public void saveAmountDue(MemberPayment memberPayment, String amountDue, String paymentNote) {
        mView.showSaving();
        // Each payment save starts from a copy of the tapped payment and sets an update type that
        // names the field being changed.
        MemberPaymentMutable memberPaymentMutable = MemberPaymentMutable.Companion.fromMemberPaymentModel(memberPayment);
        // Normalises a trailing decimal point before saving, so "12." becomes "12.00".
        amountDue = applyCents(amountDue);
        memberPaymentMutable.setAmountDue(amountDue);
        memberPaymentMutable.setUpdateType(MemberPaymentMutable.UpdateType.AMOUNT_DUE);
        // TextUtils.isEmpty is true for both null and "", so a blank note leaves whatever note the
        // copied model already carried.
        if (!TextUtils.isEmpty(paymentNote)) {
            memberPaymentMutable.setNote(paymentNote);
        }

        mDataWrapper.updateMemberPayment(memberPaymentMutable, this::onSaveAmountDueComplete, this::onSaveAmountDueError);
    }

    public void saveApplyFee(MemberPayment memberPayment, boolean isApplicable, String paymentNote) {
        mView.showSaving();
        MemberPaymentMutable memberPaymentMutable = MemberPaymentMutable.Companion.fromMemberPaymentModel(memberPayment);
        memberPaymentMutable.setApplicable(isApplicable);
        memberPaymentMutable.setUpdateType(MemberPaymentMutable.UpdateType.APPLY_FEE);
        if (!TextUtils.isEmpty(paymentNote)) {
            memberPaymentMutable.setNote(paymentNote);
        }

        // isApplicable is passed to the wrapper as well as being set on the mutable, and success
        // comes back through onSaveApplyFeeComplete with a Boolean.
        mDataWrapper.updateMemberPayment(memberPaymentMutable, isApplicable, this::onSaveApplyFeeComplete, this::onSaveApplyFeeError);
    }

    public void saveAmountPaid(MemberPayment memberPayment, String amountPaid, String paymentNote, boolean isPatialPayment) {
        mView.showSaving();
        MemberPaymentMutable memberPaymentMutable = MemberPaymentMutable.Companion.fromMemberPaymentModel(memberPayment);
        amountPaid = applyCents(amountPaid);
        memberPaymentMutable.setAmountPaid(amountPaid);
        memberPaymentMutable.setUpdateType(MemberPaymentMutable.UpdateType.AMOUNT_PAID);
        if (!TextUtils.isEmpty(paymentNote)) {
            memberPaymentMutable.setNote(paymentNote);
        }
        // isPatialPayment is true for the "other amount" menu item and false for a plain paid
        // amount, following the mapping in onTransactionRequest, and is passed on to the wrapper.
        mDataWrapper.updateMemberPayment(memberPaymentMutable, isPatialPayment, this::onSaveAmountPaidComplete, this::onSaveAmountPaidError);
    }

    public void saveNotes(MemberPayment memberPayment, String paymentNote) {
        mView.showSaving();
        // A note is a separate record keyed by the payment's id, and unlike the payment saves it
        // is set even when empty. It is sent in the shape built by the template factory.
        PaymentNoteMutable paymentNoteMutable = new PaymentNoteMutable();
        paymentNoteMutable.setNote(paymentNote);
        paymentNoteMutable.setMemberPaymentId(memberPayment.getId());
        mDataWrapper.createPaymentNote(PaymentNoteTemplateFactory.INSTANCE.getCreatePaymentNoteTemplate(paymentNoteMutable), this::onSavePaymentNoteComplete, this::onSavePaymentNoteError);
    }

    /**
     * Success and error callbacks return Unit.INSTANCE so their method references fit the Kotlin
     * function types that the data wrapper takes.
     */
    private Unit onSaveAmountDueComplete() {
        mView.onSaveAmountDueComplete();
        return Unit.INSTANCE;
    }

    private Unit onSaveApplyFeeComplete(Boolean applyFee) {
        mView.onSaveApplyFeeComplete(applyFee);
        return Unit.INSTANCE;
    }

    private Unit onSaveAmountPaidComplete(Boolean isPartialPayment) {
        mView.onSaveAmountPaidComplete(isPartialPayment);
        return Unit.INSTANCE;
    }

    private Unit onSavePaymentNoteComplete() {
        mView.onSaveNotesComplete();
        return Unit.INSTANCE;
    }

    private void onGetDataError(Throwable error) {
        new Lumberjack().log(String.format("Error getting Payments By Member data. roleId: %1$s. selectedMemberId: %2$s.", mRoleId, mSelectedMemberId), error, "PaymentsByMemberPresenter");
    }

    /**
     * Each save error logs the role and member ids for context before telling the view, whereas
     * the fetch error handler only logs.
     */
    private Unit onSaveAmountDueError(Throwable error) {
        new Lumberjack().log(String.format("Error saving amount due. roleId: %1$s. selectedMemberId: %2$s.", mRoleId, mSelectedMemberId), error, "PaymentsByMemberPresenter");
        mView.onSaveAmountDueError();
        return Unit.INSTANCE;
    }

    private Unit onSaveApplyFeeError(Throwable error) {
        new Lumberjack().log(String.format("Error saving apply fee. roleId: %1$s. selectedMemberId: %2$s.", mRoleId, mSelectedMemberId), error, "PaymentsByMemberPresenter");
        mView.onSaveApplyFeeError();
        return Unit.INSTANCE;
    }

    private Unit onSaveAmountPaidError(Throwable error) {
        new Lumberjack().log(String.format("Error changing amount paid. roleId: %1$s. selectedMemberId: %2$s.", mRoleId, mSelectedMemberId), error, "PaymentsByMemberPresenter");
        mView.onSaveAmountPaidError();
        return Unit.INSTANCE;
    }

    private Unit onSavePaymentNoteError(Throwable throwable) {
        new Lumberjack().log(String.format("Error saving payment note. roleId: %1$s. selectedMemberId: %2$s.", mRoleId, mSelectedMemberId), throwable, "PaymentsByMemberPresenter");
        mView.onSaveNotesError();
        return Unit.INSTANCE;
    }

    /**
     * Appends "00" only when the amount ends with a decimal point: "12." becomes "12.00", while
     * "12", "12.5" and "" come back unchanged. amount must be non-null.
     */
    private String applyCents(String amount) {
        if (amount.contains(".") && amount.endsWith(".")) {
            return amount + "00";
        } else {
            return amount;
        }
    }
}
