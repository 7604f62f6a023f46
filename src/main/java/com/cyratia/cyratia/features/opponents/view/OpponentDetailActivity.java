/*
 * Read-only screen for one opponent, filled in by a presenter built from the intent extras. Each
 * optional field setter also makes its view visible, so a field that is never set keeps the
 * visibility given by the layout. Edit and delete menu items start hidden, and the presenter
 * reveals them through showEditMenuItem and showDeleteMenuItem. Phone and email taps go to the
 * presenter, which calls back into the dialog and intent launchers here. A confirmed delete ends
 * in deleteCompleted, which returns RESULT_UPDATED to the caller.
 */
package com.cyratia.cyratia.features.opponents.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.databinding.ActivityOpponentDetailBinding;
import com.cyratia.cyratia.features.opponents.data.OpponentDetailDataWrapper;
import com.cyratia.cyratia.features.opponents.presenter.OpponentDetailPresenter;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;

@AndroidEntryPoint(BaseMVPActivity.class)
public class OpponentDetailActivity extends Hilt_OpponentDetailActivity<OpponentDetailPresenter> implements OpponentDetailView {

    /**
     * Request code passed when this screen launches the edit screen.
     */
    private final static int REQUEST_CODE_EDIT = 200;
    @Inject AppSession appSession;

    private ActivityOpponentDetailBinding binding;

    /**
     * Extras under "team_id", "role_id" and "opponent_id". onEditOpponentClicked later reads the
     * team and opponent ids back from this screen's own intent.
     */
    public static Bundle newBundle(String teamId, String workingRoleId, String opponentId) {
        Bundle bundle = new Bundle();

        bundle.putString("team_id", teamId);
        bundle.putString("role_id", workingRoleId);
        bundle.putString("opponent_id", opponentId);

        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenter().setup(new OpponentDetailDataWrapper(appSession));

        binding = ActivityOpponentDetailBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Back navigation only finishes, without setResult, so the caller receives the default
        // canceled result.
        binding.toolbar.setNavigationOnClickListener(
                view1 -> finish()
        );

        // getMenu returns the toolbar's live menu. After the clear and the inflate, findItem on
        // this same reference finds the newly inflated items.
        Menu toolbarMenu = binding.toolbar.getMenu();
        toolbarMenu.clear();
        binding.toolbar.inflateMenu(R.menu.menu_opponent_detail);

        // Both actions start hidden, and only the presenter's show calls make them visible.
        toolbarMenu.findItem(R.id.action_delete).setVisible(false);
        // Tapping delete does not remove anything by itself; the actual delete runs from the
        // confirm dialog's positive button.
        toolbarMenu.findItem(R.id.action_delete).setOnMenuItemClickListener((MenuItem item) -> {
            getPresenter().onDeleteOpponentClicked();
            return true;
        });
        toolbarMenu.findItem(R.id.action_edit).setVisible(false);
        toolbarMenu.findItem(R.id.action_edit).setOnMenuItemClickListener((MenuItem item) -> {
            // Edit is handled in this activity by launching the create/edit screen.
            onEditOpponentClicked();
            return true;
        });
        binding.toolbar.setTitle(R.string.opponent_detail_title);
        // Replaces the overflow icon with the vertical-dots drawable.
        binding.toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_more_vert_black_24dp));
    }

    @Override
    protected OpponentDetailPresenter newPresenter() {
        return new OpponentDetailPresenter(getIntent().getExtras());
    }

    @Override
    public void setName(String name) { binding.textViewOpponentName.setText(name); }

    @Override
    public void setContactName(String contactName) {
        binding.textViewOpponentContactName.setText(contactName);
        // Contact, notes, email and phone views become visible only when a value is set. The name
        // view's visibility is never changed.
        binding.textViewOpponentContactName.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNotes(String notes) {
        binding.textViewOpponentNotes.setText(notes);
        binding.textViewOpponentNotes.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEmailAddress(String emailAddress) {
        binding.textViewOpponentEmail.setText(emailAddress);
        // Each call installs a new click listener, replacing the earlier one.
        binding.textViewOpponentEmail.setOnClickListener(view -> {
            getPresenter().onEmailClicked();
        });
        binding.textViewOpponentEmail.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        binding.textViewOpponentPhone.setText(phoneNumber);
        binding.textViewOpponentPhone.setOnClickListener(
                view -> getPresenter().onPhoneClicked()
        );
        binding.textViewOpponentPhone.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(String title) { binding.toolbar.setTitle(title); }

    @Override
    public void showEditMenuItem() {
        binding.toolbar.getMenu().findItem(R.id.action_edit).setVisible(true);
    }

    @Override
    public void showDeleteMenuItem() {
        binding.toolbar.getMenu().findItem(R.id.action_delete).setVisible(true);
    }

    @Override
    public void onEditOpponentClicked() {
        // Forwards the team and opponent ids from this screen's intent. The role id is not passed
        // to the edit screen.
        startViewForResult(OpponentCreateEditActivity.class,
                OpponentCreateEditActivity.newBundle(
                        getIntent().getStringExtra("team_id"), getIntent().getStringExtra("opponent_id")
                ), REQUEST_CODE_EDIT
        );
    }

    @Override
    public void deleteCompleted() {
        // The list screen accepts result code RESULT_UPDATED only for create and import requests, not for the
        // detail request that opens this screen.
        setResult(RESULT_UPDATED);
        // Finishing after setResult delivers RESULT_UPDATED to the screen that started this one.
        finish();
    }

    @Override
    public void displayDeleteConfirmDialog() {
        new AlertDialog.Builder(OpponentDetailActivity.this)
                .setTitle(getResources().getString(R.string.opponent_delete_title))
                .setMessage(getResources().getString(R.string.opponent_delete_message))
                .setPositiveButton(getString(R.string.global_delete), (dialog, which) -> {
                    // The dialog is dismissed before the presenter runs the delete.
                    dialog.dismiss();

                    getPresenter().deleteOpponent();
                })
                .setNegativeButton(getString(R.string.global_cancel), (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    @Override
    public void displayCallDialog() {
        new AlertDialog.Builder(this)
            .setItems(
                new CharSequence[] { getString(R.string.call), getString(R.string.sms) },
                (dialog, which) -> {
                    // which is the index of the tapped entry. 0 is the call entry, and any other
                    // index (only 1 exists here) is SMS.
                    if (which == 0) {
                        getPresenter().onCallClicked();
                    } else {
                        getPresenter().onSMSClicked();
                    }
                }
            )
            .create()
            .show();
    }

    @Override
    public void startIntentForCall(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.fromParts("tel", phoneNumber, null));
        startActivity(intent);
    }

    @Override
    public void startIntentForSms(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.fromParts("sms", phoneNumber, null));
        // Restricts the intent to the default SMS app. getDefaultSmsPackage can return null, and
        // setPackage(null) lifts the restriction so any app handling the sms scheme may answer.
        intent.setPackage(Telephony.Sms.getDefaultSmsPackage(this));
        startActivity(intent);
    }

    @Override
    public void startIntentForEmail(final String email) {
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // The address travels in EXTRA_EMAIL as a one-element array. The data is a bare mailto:
        // URI so that only email apps match ACTION_SENDTO.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.setData(Uri.parse("mailto:"));

        // A chooser titled with the email string lets the user pick the mail app.
        startActivity(
                Intent.createChooser(emailIntent, getString(R.string.email))
        );
    }

    @Override
    public void showDeleteOpponentError(Boolean isNoConnectionError) {
        // The flag is unboxed, so a null value would throw. A lost connection shows an indefinite
        // snackbar that the user dismisses, then returns early. Any other failure shows the
        // generic delete error.
        if (isNoConnectionError) {
            Snackbar snackbar = Snackbar.make(binding.toolbar, getString(
                    R.string.global_error_no_connection_without_ptr), Snackbar.LENGTH_INDEFINITE
            );

            snackbar.setAction(R.string.global_dismiss, view -> snackbar.dismiss());
            snackbar.show();

            return;
        }

        showError(getString(R.string.opponent_delete_error));
    }

    @Override
    public boolean didUserForceRefresh() { return false; }

    @Override
    public void showError(String error) {
        Notify.info(binding.toolbar, error, Notify.DEFAULT_ALERT_COLOR);
    }

    @Override
    public void showEmpty() {}

    @Override
    public void showSaving() {}

    @Override
    public void showLoading() {
        // The base container view switches between its loading and content states.
        binding.baseContainerViewOpponentDetail.showLoading();
    }

    @Override
    public void showContent() {
        binding.baseContainerViewOpponentDetail.showContent();
    }

}
