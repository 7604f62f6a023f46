/*
 * Shows a team's payments screen, listing either team fees or member balances, under the control
 * of a presenter. User actions go to that presenter: pull-to-refresh, the create button, filter
 * picks and list-item events observed by type. The presenter answers through the PaymentsListView
 * methods here, which switch container states, swap in a new adapter, toggle the button or open
 * the create-fee dialog. The mForceRefresh flag is set after a save or a returning screen and
 * reported through didUserForceRefresh. The create dialog checks description and amount before
 * passing the field text to the presenter's save.
 */
package com.cyratia.cyratia.features.payments.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.events.SecondarySelectionEvent;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MemberBalance;
import com.cyratia.cyratia.core.models.snapi.TeamFee;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.core.views.font.FontEditText;
import com.cyratia.cyratia.databinding.ActivityPaymentsListBinding;
import com.cyratia.cyratia.features.payments.PaymentsListAdapter;
import com.cyratia.cyratia.features.payments.data.PaymentsListDataWrapper;
import com.cyratia.cyratia.features.payments.presenter.PaymentsListPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;

@AndroidEntryPoint(BaseMVPActivity.class)
public class PaymentsListActivity extends Hilt_PaymentsListActivity<PaymentsListPresenter> implements PaymentsListView {

    /**
     * Assigned in onCreate; every view method reads through it, so none may run before the layout
     * is inflated there.
     */
    private ActivityPaymentsListBinding binding;

    /**
     * Used when opening the per-fee screen; onActivityResult does not check it, so a non-cancelled
     * result from any started screen schedules a reload.
     */
    private static final int PAYMENTS_FEE_REQUEST_CODE = 201;

    /**
     * A fresh adapter replaces this one each time the list switches between members and team fees,
     * rather than the old one being refilled.
     */
    private PaymentsListAdapter mAdapter;

    /**
     * Set true by saveComplete, by onActivityResult on a non-cancelled result, and through
     * setForceRefreshData; didUserForceRefresh reports it so a load can tell a reload was asked
     * for.
     */
    boolean mForceRefresh = false;

    @Inject
    AppSession appSession;

    /**
     * Builds the launch extras under the keys team_id and role_id; newPresenter hands the
     * launching intent's extras to the presenter, so these are the values it is given.
     */
    public static Bundle newBundle(String teamId, String roleId) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("role_id", roleId);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets its session-backed data wrapper before any view exists; appSession is
        // already filled because super.onCreate runs first.
        getPresenter().setup(new PaymentsListDataWrapper(appSession));
        binding = ActivityPaymentsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerViewPaymentsList.setLayoutManager(new LinearLayoutManager(this));

        binding.swipeRefreshLayoutPaymentsList.setOnRefreshListener(
                () -> {
                    // Reloads through the presenter; the swipe spinner is stopped as soon as init
                    // returns, leaving the container's loading state as the visible progress.
                    binding.baseContainerViewPaymentsList.showLoading();
                    getPresenter().init();
                    binding.swipeRefreshLayoutPaymentsList.setRefreshing(false);
                    return;
                }
        );

        // Stays hidden until showFab or showEmptyManagerOwner reveals it for users allowed to
        // create fees.
        binding.floatingActionButtonPaymentsList.setVisibility(View.GONE);
        binding.floatingActionButtonPaymentsList.setOnClickListener(view -> getPresenter().onCreateTeamFeeClicked());

        binding.toolbar.setTitle(R.string.payments_list_title);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void onResume() {
        // List taps arrive as events matched by class and are forwarded to the presenter; a new
        // subscription is made on every resume.
        observeEvent(TeamFee.class).subscribe(teamFee -> getPresenter().onTeamFeeClicked(teamFee));
        observeEvent(Member.class).subscribe(member -> getPresenter().onMemberClicked(member));
        observeEvent(SecondarySelectionEvent.class).subscribe(secondarySelectionEvent -> getPresenter().onSecondarySelectionClicked(secondarySelectionEvent));
        super.onResume();
    }

    @Override
    public void showLoading() {
        binding.baseContainerViewPaymentsList.showLoading();
    }

    @Override
    public void showEmpty() {
        // setEmptySlate then sets the icon and the non-manager payments text before showing the
        // empty state; the button is hidden because this state offers no create action.
        binding.slateViewEmpty.setText(getString(R.string.tracking_list_empty_text_non_manager_or_owner));
        binding.floatingActionButtonPaymentsList.setVisibility(View.GONE);
        setEmptySlate();
    }

    @Override
    public void showSaving() {
        binding.baseContainerViewPaymentsList.showSaving();
    }

    @Override
    public void showContent() {
        binding.baseContainerViewPaymentsList.showContent();
    }

    @Override
    public void showEmptyManagerOwner() {
        // The manager/owner empty state keeps the button visible so the first fee can be created
        // straight from the empty screen.
        binding.slateViewEmpty.setIcon("\uD83D\uDCB3");
        binding.slateViewEmpty.setText(getString(R.string.payments_list_empty_text_manager_or_owner));
        binding.floatingActionButtonPaymentsList.setVisibility(View.VISIBLE);
        binding.baseContainerViewPaymentsList.showEmpty();
    }

    private void setEmptySlate() {
        binding.slateViewEmpty.setIcon("\uD83D\uDCB3");
        binding.slateViewEmpty.setText(getString(R.string.payments_list_empty_text_non_manager_or_owner));
        binding.baseContainerViewPaymentsList.showEmpty();
    }

    @Override
    public void setFilterOptions(ArrayList<String> filterOptions) {
        // Needs at least one option: the first entry becomes the shown text, and an empty list
        // throws IndexOutOfBoundsException. Picks reach the presenter as a position in this list.
        ArrayAdapter dateArrayAdapter = new ArrayAdapter<>(this,
                R.layout.spinner_list_row,
                filterOptions);
        binding.spinnerPaymentsListFilter.setAdapter(dateArrayAdapter);
        binding.spinnerPaymentsListFilter.setText(filterOptions.get(0).toString());
        binding.spinnerPaymentsListFilter.setOnItemClickedListener((parent, view, position, id) -> getPresenter().onFilterOptionSelected(position));
    }

    @Override
    public void setFilterOptionText(String filter){

    }

    @Override
    public void setMemberList(List<Member> members, List<MemberBalance> memberBalances) {
        // Member rows show images only, while the team-fee list below also gets END_ICON.
        mAdapter = new PaymentsListAdapter(this, EnumSet.of(PaymentsListAdapter.Flag.IMAGE));
        mAdapter.setupMembersMemberBalances(members, memberBalances);
        binding.recyclerViewPaymentsList.setAdapter(mAdapter);
    }

    @Override
    public void setTeamFeesList(List<TeamFee> teamFees) {
        mAdapter = new PaymentsListAdapter(this, EnumSet.of(PaymentsListAdapter.Flag.END_ICON, PaymentsListAdapter.Flag.IMAGE));
        mAdapter.setupTeamFees(teamFees);
        binding.recyclerViewPaymentsList.setAdapter(mAdapter);
    }

    @Override
    public void setForceRefreshData(boolean forceRefresh) {
        mForceRefresh = forceRefresh;
    }

    @Override
    public ArrayList<String> getNonPlayersFilterOptions() {
        // Both option lists come from string-array resources, copied into a mutable ArrayList for
        // the caller.
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.filter_not_payments_non_players)));
    }

    @Override
    public ArrayList<String> getFilterOptions() {
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.filter_payments)));
    }

    @Override
    public void dismissFilterOptions() {
        binding.spinnerPaymentsListFilter.getSpinner().dismiss();
    }

    @Override
    public void hideFab() {
        binding.floatingActionButtonPaymentsList.setVisibility(View.GONE);
    }

    @Override
    public void showFab() {
        binding.floatingActionButtonPaymentsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        // Errors appear as an info notice anchored to the toolbar in the default alert colour.
        Notify.info(binding.toolbar, message, Notify.DEFAULT_ALERT_COLOR);
    }

    @Override
    public void showCreateTeamFeeError(){
        showError(getString(R.string.team_fee_create_error));
    }

    @Override
    public void saveComplete() {
        Notify.info(binding.toolbar, getString(R.string.payments_team_fee_added));
        // Marks the result as updated for the calling screen, then reloads so the new fee appears;
        // mForceRefresh is set before init so didUserForceRefresh reads true during that load.
        setViewResult(RESULT_UPDATED);
        binding.baseContainerViewPaymentsList.showLoading();
        mForceRefresh = true;
        getPresenter().init();
    }

    @Override
    public void startViewForPaymentsByFee(String teamId, String roleId, String teamFeeId) {
        // Started for a result so that returning from the per-fee screen reaches onActivityResult.
        startViewForResult(PaymentsByFeeActivity.class, PaymentsByFeeActivity.newBundle(teamId, roleId, teamFeeId), PAYMENTS_FEE_REQUEST_CODE);
    }

    @SuppressLint("InflateParams")
    @Override
    public void showCreateTeeFeeDialog() {
        // Inflated with no parent because the AlertDialog supplies the container; the lint warning
        // for that is suppressed on the method.
        View dialogView = LayoutInflater.from(PaymentsListActivity.this).inflate(R.layout.dialog_payments_create_edit, null);
        FontEditText descriptionEditText = dialogView.findViewById(R.id.validationTextInputLayout_payments_description);
        TextInputLayout descriptionInputLayout = dialogView.findViewById(R.id.textInputLayout_payments_description);

        FontEditText amountEditText = dialogView.findViewById(R.id.validationTextInputLayout_payments_amount);
        TextInputLayout amountInputLayout = dialogView.findViewById(R.id.textInputLayout_payments_amount);

        FontEditText notesEditText = dialogView.findViewById(R.id.validationTextInputLayout_payments_notes);
        // The positive button gets a null listener here, so it has no click action of its own; the
        // real handler is attached in the show listener and dismisses only when validation passes.
        AlertDialog dialog = new AlertDialog.Builder(PaymentsListActivity.this)
                .setTitle(R.string.payments_create_title)
                .setView(dialogView)
                .setPositiveButton(getString(R.string.global_save).toUpperCase(), null)
                .setNegativeButton(getString(R.string.global_cancel).toUpperCase(), (dialog1, which) -> dialog1.dismiss())
                .create();

        dialog.setOnShowListener(dialog12 -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            boolean hasError = false;
            // Old errors are cleared first so a field fixed since the last try loses its message;
            // every check then runs, so all bad fields are flagged in one press.
            descriptionInputLayout.setErrorEnabled(false);
            amountInputLayout.setErrorEnabled(false);

            String description = descriptionEditText.getText().toString().trim();
            if (TextUtils.isEmpty(description)) {
                // A whitespace-only description is also wiped from the box, e.g. "   " trims to
                // empty and the field is reset to "".
                descriptionEditText.setText("");
                descriptionInputLayout.setError(getString(R.string.payments_fee_description_required));
                descriptionInputLayout.setErrorEnabled(true);
                hasError = true;
            }

            String feeAmount = amountEditText.getText().toString().trim();
            if (TextUtils.isEmpty(feeAmount)) {
                amountInputLayout.setError(getString(R.string.payments_fee_amount_required));
                amountInputLayout.setErrorEnabled(true);
                hasError = true;
            } else {
                try {
                    BigDecimal amt = new BigDecimal(amountEditText.getText().toString().trim());
                    // compareTo ignores scale, so "0", "0.00" and "-0" are all rejected as zero,
                    // whereas equals would treat "0.00" as different from ZERO.
                    if (amt.compareTo(BigDecimal.ZERO) == 0) {
                        amountInputLayout.setError(getString(R.string.payments_fee_amount_cant_0));
                        amountInputLayout.setErrorEnabled(true);
                        hasError = true;
                    }
                } catch (NumberFormatException ex) {
                    // Text that BigDecimal cannot parse, such as "1,50" or "abc", gets the same
                    // required message as an empty field.
                    amountInputLayout.setError(getString(R.string.payments_fee_amount_required));
                    amountInputLayout.setErrorEnabled(true);
                    hasError = true;
                }
            }

            // Notes are optional and never checked; all three values go to the presenter as the
            // raw field text, after the dialog is closed.
            if (!hasError) {
                dialog.dismiss();
                //noinspection ConstantConditions
                getPresenter().save(
                        descriptionEditText.getText().toString(),
                        amountEditText.getText().toString(),
                        notesEditText.getText().toString()
                );

            }
        }));

        dialog.show();
    }

    @Override
    public boolean didUserForceRefresh() {
        // True while the swipe spinner is still showing or while a reload has been flagged.
        return binding.swipeRefreshLayoutPaymentsList.isRefreshing() || mForceRefresh;
    }

    @Override
    protected PaymentsListPresenter newPresenter() {
        return new PaymentsListPresenter(getIntent().getExtras());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is Activity.RESULT_CANCELED, so any other code, e.g. RESULT_OK (-1), only
        // flags a forced reload for the next load; nothing is reloaded here.
        if (resultCode != 0) {
            mForceRefresh = true;
        }
    }
}
