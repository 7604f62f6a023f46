/*
 * Screen for creating or editing an opponent. Its presenter is built from the launching intent's
 * extras and reads and writes the form through the getters and setters here. The toolbar action
 * saves through the presenter only when the base class reports the form valid and changed.
 * Otherwise it hides the keyboard, shows a no-change toast and goes back. The presenter answers
 * with saveComplete, which finishes the screen, or with showSubmitError.
 */
package com.cyratia.cyratia.features.opponents.view;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.ActionMenuItemView;

import com.google.android.material.snackbar.Snackbar;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.databinding.ActivityCreateEditOpponentBinding;
import com.cyratia.cyratia.features.opponents.data.OpponentCreateEditDataWrapper;
import com.cyratia.cyratia.features.opponents.presenter.OpponentCreateEditPresenter;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.ValidateableActivity;

/**
 * Hilt supplies the Hilt_ base class, which extends ValidateableActivity and injects appSession
 * during super.onCreate.
 */
@AndroidEntryPoint(ValidateableActivity.class)
public class OpponentCreateEditActivity extends Hilt_OpponentCreateEditActivity<OpponentCreateEditPresenter> implements OpponentCreateEditView {
    /**
     * Session given to the presenter's data wrapper in onCreate.
     */
    @Inject AppSession appSession;

    private ActivityCreateEditOpponentBinding binding;

    /**
     * Builds the extras this screen reads, under "team_id" and "opponent_id". The list screen
     * passes null as the opponent id for a create. The detail screen passes its own opponent's id
     * for an edit.
     */
    public static Bundle newBundle(String teamId, String opponentId) {
        Bundle bundle = new Bundle();

        bundle.putString("team_id", teamId);
        bundle.putString("opponent_id", opponentId);

        return bundle;
    }

    @Override
    protected OpponentCreateEditPresenter newPresenter() {
        // The whole extras bundle goes to the presenter. getExtras returns null when the intent
        // carries no extras.
        return new OpponentCreateEditPresenter(getIntent().getExtras());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has already happened inside super.onCreate, so appSession is set here. The
        // presenter gets its data wrapper before any view is inflated.
        getPresenter().setup(new OpponentCreateEditDataWrapper(appSession));

        binding = ActivityCreateEditOpponentBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        binding.toolbar.inflateMenu(R.menu.menu_create_edit);
        ((ActionMenuItemView) findViewById(R.id.action_delete)).setVisibility(View.INVISIBLE);
        binding.toolbar.setOnMenuItemClickListener(
                item -> {
                    // Both checks come from the validating base class. An invalid form and an
                    // unchanged one take the same path: no save, a no-change toast and a back
                    // navigation.
                    if (isValid() && hasChanged()) {
                        getPresenter().onSave();
                    } else {
                        Utils.hideKeyboard(this);
                        Toast.makeText(OpponentCreateEditActivity.this, R.string.opponents_no_change, Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                    // Returning true marks the menu click as handled in every branch.
                    return true;
                }
        );
        // Gives the phone field the phone keypad input type.
        binding.validationTextInputLayoutOpponentPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.toolbar.setNavigationOnClickListener(
                view1 -> {
                    Utils.hideKeyboard(this);
                    onBackPressed();
                }
        );
    }

    @Override
    public void setTitle(String title) { binding.toolbar.setTitle(title); }

    @Override
    public String getName() { return binding.validationTextInputLayoutOpponentName.toString(); }

    @Override
    public String getContactName() { return binding.validationTextInputLayoutOpponentContact.toString(); }

    @Override
    public String getNotes() { return binding.validationTextInputLayoutOpponentNotes.toString(); }

    @Override
    public String getPhone() { return binding.validationTextInputLayoutOpponentPhone.toString(); }

    @Override
    public String getEmail() { return binding.validationTextInputLayoutOpponentEmail.toString(); }

    @Override
    public void setName(String name) { binding.validationTextInputLayoutOpponentName.setText(name);}

    @Override
    public void setContactName(String contactName) { binding.validationTextInputLayoutOpponentContact.setText(contactName); }

    @Override
    public void setNotes(String notes) { binding.validationTextInputLayoutOpponentNotes.setText(notes); }

    @Override
    public void setPhone(String phone) { binding.validationTextInputLayoutOpponentPhone.setText(phone); }

    @Override
    public void setEmail(String email) { binding.validationTextInputLayoutOpponentEmail.setText(email); }

    @Override
    public void showSubmitError(Boolean isCreate, Boolean isNoConnectionError) {
        // The flags are boxed Booleans and are unboxed here, so callers must pass non-null values.
        // A lost connection shows an indefinite snackbar that the user dismisses. The early return
        // keeps the create/edit message from also showing.
        if (isNoConnectionError) {
            Snackbar snackbar = Snackbar.make(binding.toolbar, getString(
                    R.string.global_error_no_connection_without_ptr), Snackbar.LENGTH_INDEFINITE
            );

            snackbar.setAction(R.string.global_dismiss, view -> snackbar.dismiss());
            snackbar.show();

            return;
        }

        // isCreate chooses between the create and edit error strings. The chosen string is shown
        // through showError as an alert-colored notice on the toolbar.
        showError(getString(
                isCreate ? R.string.opponent_create_error : R.string.opponent_edit_error)
        );
    }

    @Override
    public void saveComplete() {
        // Called after the presenter reports a successful save. It closes the screen through the
        // base class.
        finishView();
    }

    @Override
    public void showError(String error) {
        Notify.info(binding.toolbar, error, Notify.DEFAULT_ALERT_COLOR);
    }

    @Override
    public boolean didUserForceRefresh() {
        // This screen has no pull-to-refresh, so a refresh is never forced by the user.
        return false;
    }
}
