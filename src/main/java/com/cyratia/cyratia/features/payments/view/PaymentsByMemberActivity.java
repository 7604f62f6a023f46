/*
 * Shows one team member's fees and payments: a header with the member's photo and balance, a list
 * of fees, and dialogs to view a payment's note history, mark a fee as applying or not, record an
 * amount paid, change the amount due, or add a note. The presenter gets the injected session in
 * onCreate and then drives the screen through the view methods. Each edit dialog checks its input
 * and passes it to a presenter save method. Each save-complete callback sets mHasChanged and
 * mForceRefresh and calls init() again to reload. mHasChanged survives recreation and makes
 * toolbar navigation return RESULT_OK.
 */
package com.cyratia.cyratia.features.payments.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.DeviceMemoryChecker;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MemberBalance;
import com.cyratia.cyratia.core.models.snapi.MemberPayment;
import com.cyratia.cyratia.core.models.snapi.PaymentNote;
import com.cyratia.cyratia.core.models.snapi.TeamFee;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.core.views.font.FontEditText;
import com.cyratia.cyratia.databinding.ActivityPaymentsByMemberListBinding;
import com.cyratia.cyratia.features.payments.PaymentsHistoryListAdapter;
import com.cyratia.cyratia.features.payments.PaymentsListAdapter;
import com.cyratia.cyratia.features.payments.PaymentsTransactionRequestEvent;
import com.cyratia.cyratia.features.payments.data.PaymentsByMemberDataWrapper;
import com.cyratia.cyratia.features.payments.presenter.PaymentsByMemberPresenter;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;

@AndroidEntryPoint(BaseMVPActivity.class)
public class PaymentsByMemberActivity extends Hilt_PaymentsByMemberActivity<PaymentsByMemberPresenter> implements PaymentsByMemberView {

    /**
     * Bundle key under which mHasChanged is saved in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String STATE_HAS_CHANGED = "state_has_changed";

    private ActivityPaymentsByMemberListBinding binding;
    private PaymentsListAdapter mAdapter;
    /**
     * Becomes true after any successful save and never goes back to false. It is restored after
     * recreation, and when true the toolbar navigation sets RESULT_OK before finishing.
     */
    private boolean mHasChanged = false;
    /**
     * Set to true by every save-complete callback and changed by the presenter through
     * setForceRefreshData. didUserForceRefresh reports it together with the swipe-refresh state.
     */
    private boolean mForceRefresh = false;
    /**
     * Filled by field injection during super.onCreate (Hilt's base activity does this), so it is
     * ready when onCreate passes it to the presenter's data wrapper.
     */
    @Inject AppSession appSession;

    /**
     * Builds the extras for launching this screen. newPresenter passes the launching intent's
     * extras straight to the presenter, so these three keys are what it receives. Any of the ids
     * may be null and is stored as null.
     */
    public static Bundle newBundle(String teamId, String roleId, String selectedMemberId) {

        Bundle b = new Bundle();
        b.putString("team_id", teamId);
        b.putString("role_id", roleId);
        b.putString("selected_member_id", selectedMemberId);
        return b;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so that appSession has already been injected, and before the
        // layout is inflated.
        getPresenter().setup(new PaymentsByMemberDataWrapper(appSession));

        binding = ActivityPaymentsByMemberListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.recyclerViewPaymentsByMemberList.setLayoutManager(new LinearLayoutManager(this));

        // isRefreshing is still true while init() runs in this listener, and didUserForceRefresh
        // reports that. The indicator is cleared as soon as init() returns, not when loading
        // finishes.
        binding.swipeRefreshLayoutPaymentsByMember.setOnRefreshListener(() -> {

                        binding.baseContainerViewPaymentsByMemberList.showLoading();
                        getPresenter().init();
                        binding.swipeRefreshLayoutPaymentsByMember.setRefreshing(false);
                    }
        );

        // The containsKey check leaves the default false in place on a first launch or when the
        // key was never saved.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_HAS_CHANGED)) {
            mHasChanged = savedInstanceState.getBoolean(STATE_HAS_CHANGED);
        }

        binding.toolbar.setTitle(R.string.payments_by_member_title);
    }

    @Override
    protected void onResume() {

        // Shows loading on every resume, so the presenter must call showContent or showEmpty
        // afterwards to replace it.
        binding.baseContainerViewPaymentsByMemberList.showLoading();

        // If nothing was saved, setResult is never called, so the caller gets the default result.
        binding.toolbar.setNavigationOnClickListener(v -> {
            if (mHasChanged) {
                setResult(RESULT_OK);
            }
            finish();
        });

        // Forwards each PaymentsTransactionRequestEvent to the presenter, which decides which
        // dialog or action follows. This subscription is made each time the activity resumes.
        observeEvent(PaymentsTransactionRequestEvent.class).subscribe(paymentsTransactionRequestEvent -> getPresenter().onTransactionRequest(paymentsTransactionRequestEvent));
        super.onResume();

    }

    @Override
    public void showLoading() {

        binding.baseContainerViewPaymentsByMemberList.showLoading();
    }

    @Override
    public void showEmpty() {

        // Empty-state icon and the message shown when there are no payments to list.
        binding.slateViewEmpty.setIcon("\uD83D\uDCB3");
        binding.slateViewEmpty.setText(getString(R.string.payments_by_member_list_empty_text_non_manager_or_owner));
        binding.baseContainerViewPaymentsByMemberList.showEmpty();
    }

    @Override
    public void showSaving() {

        binding.baseContainerViewPaymentsByMemberList.showSaving();
    }

    @Override
    public void showContent() {

        binding.baseContainerViewPaymentsByMemberList.showContent();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_HAS_CHANGED, mHasChanged);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected PaymentsByMemberPresenter newPresenter() {
        // The presenter is built from the launching intent's extras, which are the keys written by
        // newBundle.
        return new PaymentsByMemberPresenter(getIntent().getExtras());
    }

    @Override
    public void showError(String errorMessage) {

        // Every error, including the four save-error callbacks below, is reported as a Notify
        // message anchored on the toolbar in the default alert color.
        Notify.info(binding.toolbar, errorMessage, Notify.DEFAULT_ALERT_COLOR);
    }

    /**
     * Keeps only the notes whose memberPaymentId equals this payment's id. Objects.equals also
     * treats two null ids as equal. For example, with notes for ids A, B and A and a payment with
     * id A, two notes are listed. The filter runs on the io scheduler and the results return on
     * the main thread. Because toList emits an empty list when nothing matches, the dialog still
     * opens, showing an empty list.
     */
    @Override
    public void showHistory(final MemberPayment memberPayment, List<PaymentNote> paymentNotes) {

        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_payments_history, null);
        final RecyclerView paymentHistoryListView = dialogLayout.findViewById(R.id.recyclerView_payments_history_list);

        final AlertDialog paymentsHistoryAlertDialog =
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.payments_transaction_history))
                        .setView(dialogLayout)
                        .setPositiveButton(R.string.global_ok, null)
                        .create();

        paymentHistoryListView.setLayoutManager(new LinearLayoutManager(this));
        Observable.from(paymentNotes)
                .subscribeOn(Schedulers.io())
                .filter(paymentNote -> {
                    String paymentNoteMemberPaymentId = paymentNote.getMemberPaymentId();
                    String memberPaymentId = memberPayment.getId();
                    return Objects.equals(paymentNoteMemberPaymentId, memberPaymentId);
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memberPayments -> {
                    paymentHistoryListView.setAdapter(new PaymentsHistoryListAdapter(this, memberPayments));
                    // The OK button was created with a null listener, so on show it gets an
                    // explicit click handler that dismisses the dialog.
                    paymentsHistoryAlertDialog.setOnShowListener( dialog -> {

                        Button positiveButton = paymentsHistoryAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        positiveButton.setOnClickListener(view -> paymentsHistoryAlertDialog.dismiss());
                    });

                    paymentsHistoryAlertDialog.show();
                });
    }

    /**
     * Only the optional note field is shown. The title reflects hasFee, and the same hasFee value
     * is passed unchanged to saveApplyFee along with the note text, which may be an empty string.
     */
    @Override
    public void showApplyFee(final MemberPayment memberPayment, boolean hasFee) {

        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_payments_transaction, null);
        FontEditText paymentTransactionNote = dialogLayout.findViewById(R.id.validationTextInputLayout_payments_transaction_note);
        TextInputLayout paymentTransactionNoteInputLayout = dialogLayout.findViewById(R.id.textInputLayout_payments_transaction_note);
        paymentTransactionNoteInputLayout.setVisibility(View.VISIBLE);
        paymentTransactionNoteInputLayout.setHint(getString(R.string.payments_note_optional));

        final AlertDialog applyFeeDialog =
                new AlertDialog.Builder(this)
                        .setTitle(getString(hasFee ? R.string.payments_fee_does_apply : R.string.payments_fee_does_not_apply))
                        .setView(dialogLayout)
                        .setPositiveButton(R.string.global_save, null)
                        .setNegativeButton(R.string.global_cancel, null)
                        .create();

        // A button returned by getButton is replaced through the show listener, after the dialog's
        // buttons exist. In the dialogs below this also overrides the default auto-dismiss, so
        // input checks can keep the dialog open.
        applyFeeDialog.setOnShowListener(dialog -> {

            Button positiveButton = applyFeeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(view -> {
                applyFeeDialog.dismiss();
                getPresenter().saveApplyFee(memberPayment, hasFee, paymentTransactionNote.getText().toString());
            });
        });

        applyFeeDialog.show();
    }

    /**
     * Shows both the amount and the note fields. When nothing has been paid yet, the amount is
     * prefilled with the amount due and the title is the payment-details one. Otherwise the field
     * starts blank under the partial-payment title.
     */
    @Override
    public void showAmountPaid(final MemberPayment memberPayment, boolean hasAmountAlreadyBeenPaid) {

        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_payments_transaction, null);
        FontEditText paymentTransactionNote = dialogLayout.findViewById(R.id.validationTextInputLayout_payments_transaction_note);
        TextInputLayout paymentTransactionNoteInputLayout = dialogLayout.findViewById(R.id.textInputLayout_payments_transaction_note);

        FontEditText paymentTransactionAmount = dialogLayout.findViewById(R.id.validationTextInputLayout_payments_transaction_amount);
        TextInputLayout paymentTransactionAmountInputLayout = dialogLayout.findViewById(R.id.textInputLayout_payments_transaction_amount);
        paymentTransactionNoteInputLayout.setVisibility(View.VISIBLE);
        paymentTransactionNoteInputLayout.setHint(getString(R.string.payments_note_optional));
        paymentTransactionAmountInputLayout.setVisibility(View.VISIBLE);
        paymentTransactionAmountInputLayout.setHint(getString(R.string.payments_paid_amount));

        final AlertDialog amountPaidAlertDialog =
                new AlertDialog.Builder(this)
                        .setTitle(getString(hasAmountAlreadyBeenPaid ? R.string.payments_partial_payment : R.string.payments_payment_details))
                        .setView(dialogLayout)
                        .setPositiveButton(R.string.global_save, null)
                        .setNegativeButton(R.string.global_cancel, null)
                        .create();

        if (!hasAmountAlreadyBeenPaid) {
            paymentTransactionAmount.setText(memberPayment.getAmountDue());
        }

        amountPaidAlertDialog.setOnShowListener(dialog -> {

            Button positiveButton = amountPaidAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(view -> {

                // The previous error is cleared at the start of each tap, so a corrected entry
                // loses the old message.
                paymentTransactionAmountInputLayout.setErrorEnabled(false);
                // This checks only that the amount is not empty; any other text goes to
                // saveAmountPaid as typed. On an empty amount the error is shown and the early
                // return leaves the dialog open.
                if (TextUtils.isEmpty(paymentTransactionAmount.getText().toString())) {
                    paymentTransactionAmountInputLayout.setError(getString(R.string.payments_paid_amount_required));
                    paymentTransactionAmountInputLayout.setErrorEnabled(true);
                    return;
                }

                // The dialog is dismissed before the save call, so the result comes back later
                // through onSaveAmountPaidComplete or onSaveAmountPaidError.
                amountPaidAlertDialog.dismiss();
                getPresenter().saveAmountPaid(memberPayment, paymentTransactionAmount.getText().toString(), paymentTransactionNote.getText().toString(), hasAmountAlreadyBeenPaid);
            });
        });

        amountPaidAlertDialog.show();
    }

    @Override
    public void setTeamFeesList(List<TeamFee> teamFees, List<MemberPayment> memberPayments, Map<String, Integer> menuIds, boolean canUserEdit) {

        // A new adapter is built on every call, replacing the old one. Editors get rows with an
        // overflow menu (HAS_MORE_MENU); other users get an end icon (END_ICON).
        mAdapter = new PaymentsListAdapter( this, canUserEdit ? EnumSet.of(PaymentsListAdapter.Flag.HAS_MORE_MENU) :  EnumSet.of(PaymentsListAdapter.Flag.END_ICON));
        mAdapter.setupTeamFeesMemberPayments(teamFees, memberPayments);
        mAdapter.setMenuIds(menuIds);
        binding.recyclerViewPaymentsByMemberList.setAdapter(mAdapter);
    }

    /**
     * Requests a 50x50 photo on low-memory devices and 100x100 otherwise.
     */
    @Override
    public void setHeader(Member member, MemberBalance memberBalance) {

        binding.includePaymentsByMemberListHeader.textViewListRowPaymentsText.setText(member.getFullName());
        binding.includePaymentsByMemberListHeader.relativeLayoutListRowPaymentsLeftWrapper.setVisibility(View.VISIBLE);
        binding.includePaymentsByMemberListHeader.imageViewListRowPaymentsImage.setVisibility(View.VISIBLE);

        String memberLogoUrl;

        if (DeviceMemoryChecker.INSTANCE.isLowMemoryDevice()) {
            memberLogoUrl = member.getPhotoLink(50, 50);
        } else {
            memberLogoUrl = member.getPhotoLink(100, 100);
        }

        // The default user image and circle background are set first, so they remain when the
        // photo link is empty.
        binding.includePaymentsByMemberListHeader.imageViewListRowPaymentsImage.setImageDrawable(getResources().getDrawable(R.drawable.user));
        binding.includePaymentsByMemberListHeader.imageViewListRowPaymentsImage.setBackground(getResources().getDrawable(R.drawable.circle));
        if (!TextUtils.isEmpty(memberLogoUrl)) {

            // Any pending load into this image view is cancelled first, so a request from an
            // earlier setHeader cannot finish after the new one.
            Picasso.get().cancelRequest(binding.includePaymentsByMemberListHeader.imageViewListRowPaymentsImage);
            Picasso.get().load(memberLogoUrl).placeholder(getResources().getDrawable(R.drawable.user)).fit().centerInside().into(binding.includePaymentsByMemberListHeader.imageViewListRowPaymentsImage);
        }

        // This compares the balance as text, so only exactly "0.00" shows the settled icon. A
        // balance of "0" or "0.0" falls to the else branch and is shown as a dollar amount
        // formatted by getDisplayAmount.
        if (memberBalance.getBalance().equalsIgnoreCase("0.00")) {

            binding.includePaymentsByMemberListHeader.textViewListRowPaymentsEndIcon.setText("\uF269");
            binding.includePaymentsByMemberListHeader.textViewListRowPaymentsEndIcon.setVisibility(View.VISIBLE);
            binding.includePaymentsByMemberListHeader.textViewListRowPaymentsEnd.setVisibility(View.GONE);
        } else {

            binding.includePaymentsByMemberListHeader.textViewListRowPaymentsEndIcon.setVisibility(View.GONE);
            binding.includePaymentsByMemberListHeader.textViewListRowPaymentsEnd.setVisibility(View.VISIBLE);
            binding.includePaymentsByMemberListHeader.textViewListRowPaymentsEnd.setText("$" + PaymentsListAdapter.getDisplayAmount(memberBalance.getBalance()));
        }
    }

    /**
     * The amount field is always prefilled with the current amount due. The note is optional, but
     * an empty amount keeps the dialog open with an error.
     */
    @Override
    public void showChangeAmountDue(final MemberPayment memberPayment) {

        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_payments_transaction, null);
        FontEditText paymentTransactionNote = dialogLayout.findViewById(R.id.validationTextInputLayout_payments_transaction_note);

        TextInputLayout paymentTransactionNoteInputLayout = dialogLayout.findViewById(R.id.textInputLayout_payments_transaction_note);
        paymentTransactionNoteInputLayout.setVisibility(View.VISIBLE);
        paymentTransactionNoteInputLayout.setHint(getString(R.string.payments_note_optional));

        FontEditText paymentTransactionAmount = dialogLayout.findViewById(R.id.validationTextInputLayout_payments_transaction_amount);
        TextInputLayout paymentTransactionAmountInputLayout = dialogLayout.findViewById(R.id.textInputLayout_payments_transaction_amount);
        paymentTransactionAmountInputLayout.setVisibility(View.VISIBLE);
        paymentTransactionAmountInputLayout.setHint(getString(R.string.payments_amount_due));

        final AlertDialog changeAmountDueDialog = new AlertDialog.Builder(this)
                                .setTitle(getString(R.string.payments_change_amount_due))
                                .setView(dialogLayout)
                                .setPositiveButton(R.string.global_save, null)
                                .setNegativeButton(R.string.global_cancel, null)
                                .create();

        paymentTransactionAmount.setText(memberPayment.getAmountDue());

        changeAmountDueDialog.setOnShowListener(dialog -> {

            Button positiveButton = changeAmountDueDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(view -> {

                paymentTransactionAmountInputLayout.setErrorEnabled(false);
                if (TextUtils.isEmpty(paymentTransactionAmount.getText().toString())) {
                    paymentTransactionAmountInputLayout.setError(getString(R.string.payments_amount_due_required));
                    paymentTransactionAmountInputLayout.setErrorEnabled(true);
                    return;
                }

                changeAmountDueDialog.dismiss();
                getPresenter().saveAmountDue(memberPayment, paymentTransactionAmount.getText().toString(), paymentTransactionNote.getText().toString());
            });
        });

        changeAmountDueDialog.show();
    }

    /**
     * Unlike the other dialogs, here the note is required: saveNotes is called only with non-empty
     * text, and an empty note keeps the dialog open with an error.
     */
    @Override
    public void showJustAddNotes(final MemberPayment memberPayment) {

        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_payments_transaction, null);
        FontEditText paymentTransactionNote = dialogLayout.findViewById(R.id.validationTextInputLayout_payments_transaction_note);
        TextInputLayout paymentTransactionNoteInputLayout = dialogLayout.findViewById(R.id.textInputLayout_payments_transaction_note);
        paymentTransactionNoteInputLayout.setVisibility(View.VISIBLE);
        paymentTransactionNoteInputLayout.setHint(getString(R.string.payments_enter_note));

        final AlertDialog paymentNoteDialog =
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.payments_payment_note))
                        .setView(dialogLayout)
                        .setPositiveButton(R.string.global_save, null)
                        .setNegativeButton(R.string.global_cancel, null)
                        .create();

        paymentNoteDialog.setOnShowListener(dialog -> {

            Button positiveButton = paymentNoteDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(view -> {

                paymentTransactionNoteInputLayout.setErrorEnabled(false);
                if (TextUtils.isEmpty(paymentTransactionNote.getText().toString())) {
                    paymentTransactionNoteInputLayout.setError(getString(R.string.payments_note_required));
                    paymentTransactionNoteInputLayout.setErrorEnabled(true);
                    return;
                }

                paymentNoteDialog.dismiss();
                getPresenter().saveNotes(memberPayment, paymentTransactionNote.getText().toString());
            });
        });

        paymentNoteDialog.show();
    }

    /**
     * All four save-complete callbacks follow the same steps: show a confirmation, mark the screen
     * as changed, force a refresh, and reload through init().
     */
    @Override
    public void onSaveAmountDueComplete() {

        Notify.info(binding.toolbar, getString(R.string.payments_payment_saved));
        mHasChanged = true;
        mForceRefresh = true;
        getPresenter().init();
    }

    @Override
    public void onSaveApplyFeeComplete(boolean apply) {

        Notify.info(binding.toolbar, getString(R.string.payments_payment_saved));
        mHasChanged = true;
        mForceRefresh = true;
        getPresenter().init();
    }

    @Override
    public void onSaveAmountPaidComplete(boolean hasPaidAmountAlready) {

        Notify.info(binding.toolbar, getString(R.string.payments_payment_saved));
        mHasChanged = true;
        mForceRefresh = true;
        getPresenter().init();
    }

    @Override
    public void onSaveNotesComplete() {

        Notify.info(binding.toolbar, getString(R.string.payments_note_saved));
        mHasChanged = true;
        mForceRefresh = true;
        getPresenter().init();
    }

    @Override
    public void setTitle(String title) {

        binding.toolbar.setTitle(title);
    }

    @Override
    public boolean didUserForceRefresh() {

        return binding.swipeRefreshLayoutPaymentsByMember.isRefreshing() || mForceRefresh;
    }

    @Override
    public void setForceRefreshData(boolean forceRefresh) {

        // Lets the presenter set or clear the flag that the save callbacks set to true.
        mForceRefresh = forceRefresh;
    }

    /**
     * Each save-error callback shows its own message through showError and leaves the list as it
     * is.
     */
    @Override
    public void onSaveAmountDueError() {

        showError(getString(R.string.member_payment_update_amount_due_error));
    }

    @Override
    public void onSaveApplyFeeError() {

        showError(getString(R.string.member_payment_update_apply_fee_error));
    }

    @Override
    public void onSaveAmountPaidError() {

        showError(getString(R.string.member_payment_update_amount_paid_error));
    }

    @Override
    public void onSaveNotesError() {

        showError(getString(R.string.payment_notes_save_error));
    }

    /**
     * These three methods supply menu resource ids through the view interface.
     */
    @Override
    public int getNotApplicableMenuId() { return R.menu.menu_payments_not_applicable; }

    @Override
    public int getPaidMenuId() { return R.menu.menu_payments_overflow_paid; }

    @Override
    public int getUnPaidMenuId() { return R.menu.menu_payments_overflow_unpaid; }
}
