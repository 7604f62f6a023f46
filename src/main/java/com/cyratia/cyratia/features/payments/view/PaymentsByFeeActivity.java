/*
 * Shows the payments recorded against one team fee and lets the user edit or delete that fee.
 * onCreate gives the presenter, built from the intent extras, a data wrapper holding the injected
 * session; the presenter then fills the toolbar, header and list and opens dialogs through the
 * PaymentsByFeeView methods. Saving keeps the screen open and reloads with a forced refresh,
 * deleting closes it, and both return RESULT_UPDATED, while cancelRequest returns RESULT_OK with a
 * message. Swipe and post-save reloads both call init, and didUserForceRefresh tells the presenter
 * whether a reload was forced.
 */
package com.cyratia.cyratia.features.payments.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.events.SecondarySelectionEvent;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MemberPayment;
import com.cyratia.cyratia.core.models.snapi.TeamFee;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.core.views.font.FontEditText;
import com.cyratia.cyratia.databinding.ActivityPaymentsByFeeListBinding;
import com.cyratia.cyratia.features.payments.PaymentsListAdapter;
import com.cyratia.cyratia.features.payments.data.PaymentsByFeeDataWrapper;
import com.cyratia.cyratia.features.payments.presenter.PaymentsByFeePresenter;

import java.util.EnumSet;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;

/**
 * The Hilt_ superclass sits between this class and BaseMVPActivity and injects fields during
 * super.onCreate.
 */
@AndroidEntryPoint(BaseMVPActivity.class)
public class PaymentsByFeeActivity extends Hilt_PaymentsByFeeActivity<PaymentsByFeePresenter> implements PaymentsByFeeView {

    /**
     * Package-visible so the members injector can assign it; it is only set once super.onCreate
     * has run.
     */
    @Inject
    AppSession appSession;

    /**
     * Created in onCreate; the view methods use it, so none may run before then.
     */
    private ActivityPaymentsByFeeListBinding binding;
    /**
     * Set true after a save so the next reload is forced; setForceRefreshData can clear it.
     */
    private boolean mForceRefresh = false;
    /**
     * Built on the first setList; later calls only replace its data.
     */
    private PaymentsListAdapter mAdapter;

    /**
     * Create new Intent bundle
     */
    public static Bundle newBundle(String teamId, String roleId, String teamFeeId) {
        Bundle bundle = new Bundle();

        bundle.putString("team_id", teamId);
        bundle.putString("role_id", roleId);
        bundle.putString("team_fee_id", teamFeeId);

        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Comes after super.onCreate because appSession is injected there.
        getPresenter().setup(new PaymentsByFeeDataWrapper(appSession));

        binding = ActivityPaymentsByFeeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        binding.recyclerViewPaymentsByFeeList.setLayoutManager(linearLayoutManager);

        // setRefreshing(false) comes after init(), so a didUserForceRefresh call made while init
        // runs still sees the spinner refreshing and reports a forced reload.
        binding.swipeRefreshLayoutPaymentsByFee.setOnRefreshListener(() -> {
            binding.baseContainerViewPaymentsByFeeList.showLoading();
            getPresenter().init();
            binding.swipeRefreshLayoutPaymentsByFee.setRefreshing(false);
        });

        binding.toolbar.setTitle(R.string.payments_by_fee_title);

        binding.toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void onResume() {

        // Subscribed on every resume; each secondary-selection event goes to the presenter.
        observeEvent(SecondarySelectionEvent.class)
                .subscribe(event -> getPresenter().onSecondarySelectionClicked(event));

        super.onResume();
    }

    @Override
    protected PaymentsByFeePresenter newPresenter() {
        return new PaymentsByFeePresenter(getIntent().getExtras());
    }

    /**
     * Set the title of the page
     */
    @Override
    public void setTitle(String teamFeeName) {
        binding.toolbar.setTitle(teamFeeName);
    }

    /**
     * show loading
     */
    @Override
    public void showLoading() {
        binding.baseContainerViewPaymentsByFeeList.showLoading();
    }

    /**
     * Show saving
     */
    @Override
    public void showSaving() {
        binding.baseContainerViewPaymentsByFeeList.showSaving();
    }

    /**
     * Show content
     */
    @Override
    public void showContent() {
        binding.baseContainerViewPaymentsByFeeList.showContent();
    }

    /**
     * Set edit menu item
     */
    @Override
    public void setEditMenuItem() {
        // Adds the edit item only to an empty menu, so calls on each load do not stack items; any
        // other item already there would also block it.
        if (binding.toolbar.getMenu().size() == 0) {
            MenuItem editMenuItem = binding.toolbar.getMenu().add(getString(R.string.action_edit));
            editMenuItem.setIcon(R.drawable.ic_pencil_white_24dp);
            editMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            editMenuItem.setOnMenuItemClickListener((click) -> {
                getPresenter().onEditTeamFeeClicked();
                return true;
            });
        }
    }

    /**
     * set the header of the updated list.
     */
    @Override
    public void setHeader(TeamFee teamFee) {
        binding.includePaymentsByFeeListHeader.textViewListRowPaymentsText.setText(teamFee.getDescription());

        // Add icon to let the user know everything is ok if the balance is 0
        if(teamFee.getBalance().equalsIgnoreCase("0.00")) {
            // The balance is compared as text, so "0.00" takes this branch while "0" or "0.0"
            // shows as an amount instead.
            binding.includePaymentsByFeeListHeader.textViewListRowPaymentsEndIcon.setText("\uf269");
            binding.includePaymentsByFeeListHeader.textViewListRowPaymentsEndIcon.setVisibility(View.VISIBLE);
            binding.includePaymentsByFeeListHeader.textViewListRowPaymentsEnd.setVisibility(View.GONE);
        } else {
            binding.includePaymentsByFeeListHeader.textViewListRowPaymentsEndIcon.setVisibility(View.GONE);
            binding.includePaymentsByFeeListHeader.textViewListRowPaymentsEnd.setVisibility(View.VISIBLE);
            // Otherwise the balance appears with a "$" prefix after getDisplayAmount formats it.
            binding.includePaymentsByFeeListHeader.textViewListRowPaymentsEnd.setText("$" + PaymentsListAdapter.getDisplayAmount(teamFee.getBalance()));
        }
    }

    /**
     * Set the payments by fee list
     */
    @Override
    public void setList(List<Member> members, List<MemberPayment> memberPayments) {
        // The first call creates the adapter with only the IMAGE flag; later calls take that same
        // adapter back from the RecyclerView, replace its data and redraw every row.
        if (mAdapter == null) {
            mAdapter = new PaymentsListAdapter(PaymentsByFeeActivity.this, EnumSet.of(PaymentsListAdapter.Flag.IMAGE));
            mAdapter.setupMembersMemberPayments(members, memberPayments);
            binding.recyclerViewPaymentsByFeeList.setAdapter(mAdapter);
        } else {
            PaymentsListAdapter adapter = (PaymentsListAdapter) binding.recyclerViewPaymentsByFeeList.getAdapter();
            adapter.setMembersAndMemberPayments(members, memberPayments);
            binding.recyclerViewPaymentsByFeeList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Display edit team fee dialog
     */
    @Override
    public void showEditTeamFeeDialog(TeamFee teamFee) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_payments_create_edit, null);

        final FontEditText editTextDescription = view.findViewById(R.id.validationTextInputLayout_payments_description);
        final TextInputLayout textInputLayoutDescription = view.findViewById(R.id.textInputLayout_payments_description);

        final FontEditText editTextAmount = view.findViewById(R.id.validationTextInputLayout_payments_amount);
        final TextInputLayout textInputLayoutAmount = view.findViewById(R.id.textInputLayout_payments_amount);

        final FontEditText editTextNotes = view.findViewById(R.id.validationTextInputLayout_payments_notes);

        // The buttons get null listeners here; listeners set after show replace the default
        // handling, so a failed check keeps the dialog open, while Cancel just closes it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton(getString(R.string.global_save).toUpperCase(), null)
                .setNeutralButton(getString(R.string.global_delete).toUpperCase(), null)
                .setNegativeButton(getString(R.string.global_cancel).toUpperCase(), null)
                .create();

        editTextDescription.setText(teamFee.getDescription());
        editTextAmount.setText(teamFee.getAmount());
        editTextNotes.setText(teamFee.getNotes());

        // getButton returns the buttons only once the dialog is showing, hence the OnShowListener.
        dialog.setOnShowListener(dialogInterface -> {
            Button button = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(saveView -> {
                boolean isError = false;

                // Old errors are cleared on each tap and both fields are then checked, so both
                // messages can show together; the amount is only checked for being non-empty, and
                // notes are optional.
                textInputLayoutDescription.setErrorEnabled(false);
                textInputLayoutAmount.setErrorEnabled(false);

                if (TextUtils.isEmpty(editTextDescription.getText().toString())) {
                    textInputLayoutDescription.setError(getString(R.string.payments_fee_description_required));
                    textInputLayoutDescription.setErrorEnabled(true);
                    isError = true;
                }
                if (TextUtils.isEmpty(editTextAmount.getText().toString())) {
                    textInputLayoutAmount.setError(getString(R.string.payments_fee_amount_required));
                    textInputLayoutAmount.setErrorEnabled(true);
                    isError = true;
                }
                // The dialog closes first, then the raw field text goes to save.
                if (!isError) {
                    dialog.dismiss();
                    getPresenter().save(
                            editTextDescription.getText().toString(),
                            editTextAmount.getText().toString(),
                            editTextNotes.getText().toString());
                }
            });

            // Delete runs no checks; it closes this dialog and hands over to the presenter's
            // onDeleteTeamFeeClicked.
            Button deleteButton = dialog.getButton(android.app.AlertDialog.BUTTON_NEUTRAL);
            deleteButton.setOnClickListener(deleteView -> {
                dialog.dismiss();
                getPresenter().onDeleteTeamFeeClicked();
            });
        });

        dialog.show();
    }

    @Override
    public void showConfirmDeleteDialog(TeamFee teamFee) {
        // The fee description fills the delete message; OK dismisses and asks the presenter to
        // delete, while cancel only dismisses.
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.payments_delete_title))
                .setMessage(String.format(getResources().getString(R.string.payments_delete_message), teamFee.getDescription()))
                .setPositiveButton(getString(R.string.global_ok).toUpperCase(), (dialog, which) -> {
                    dialog.dismiss();
                    getPresenter().deleteTeamFee();
                })
                .setNegativeButton(getString(R.string.global_cancel), (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    public void cancelRequest(String message) {
        // Returns the message under extra_intent_message with RESULT_OK, then closes.
        Intent intent = new Intent();
        intent.putExtra("extra_intent_message", message);
        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    @Override
    public void saveComplete(String teamFeeDescription) {
        Notify.info(binding.toolbar, getString(R.string.payments_team_fee_updated, teamFeeDescription));
        // Result code RESULT_UPDATED tells the caller the fee changed. The screen stays open and reloads with
        // a forced refresh.
        setResult(RESULT_UPDATED);

        // Content replaces the saving state, and mForceRefresh is set before init so that reload
        // is forced.
        binding.baseContainerViewPaymentsByFeeList.showContent();
        mForceRefresh = true;
        getPresenter().init();
    }

    @Override
    public void deleteComplete() {
        // Delete uses the same result code RESULT_UPDATED, then closes.
        setResult(RESULT_UPDATED);
        finish();
    }

    /**
     * Does it need to reload data
     */
    @Override
    public boolean didUserForceRefresh() {
        // True while the swipe spinner is still refreshing, or after a save set mForceRefresh.
        return binding.swipeRefreshLayoutPaymentsByFee.isRefreshing() || mForceRefresh;
    }

    /**
     * Set Force refresh
     */
    @Override
    public void setForceRefreshData(boolean forceRefreshData) {
        mForceRefresh = forceRefreshData;
    }

    /**
     * Show Update Error
     */
    @Override
    public void showUpdateError() {
        showError(getString(R.string.team_fee_update_error));
    }

    /**
     * Show Delete Error
     */
    @Override
    public void showDeleteError() {
        showError(getString(R.string.team_fee_delete_error));
    }

    @Override
    public void showEmpty() {
        // not implemented
    }
}
