/*
 * Runs the compose screen for a new email. This activity binds the layout, and
 * EmailCreatePresenter, built from the launching intent's extras, decides what to show and when to
 * save. Send, close and taps on the To field go to the presenter. The presenter calls back through
 * EmailCreateView to fill fields, toggle the send action and show dialogs. Choosing recipients
 * takes a round trip: SelectRecipientsActivity is started for a result, onActivityResult stores
 * the returned ids, and onResume hands them to the presenter.
 */
package com.cyratia.cyratia.features.messages.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.databinding.ActivityEmailCreateBinding;
import com.cyratia.cyratia.features.messages.data.EmailCreateDataWrapper;
import com.cyratia.cyratia.features.messages.presenter.AlertCreatePresenter;
import com.cyratia.cyratia.features.messages.presenter.EmailCreatePresenter;

import java.util.ArrayList;

import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.ValidateableActivity;

@AndroidEntryPoint(ValidateableActivity.class)
public class EmailCreateActivity extends Hilt_EmailCreateActivity<EmailCreatePresenter> implements EmailCreateView {

    /**
     * Inflated in onCreate; every view method below goes through it, so none of them may run
     * before onCreate has set it.
     */
    private ActivityEmailCreateBinding binding;
    /**
     * Request code passed to startViewForResult; onActivityResult accepts a result only when this
     * same code comes back.
     */
    private static final int REQUEST_SELECT_RECIPIENTS = 999;

    /**
     * Filled by Hilt during super.onCreate, before onCreate uses it to build the data wrapper. It
     * is package-visible so the members injector can assign it.
     */
    @Inject
    AppSession appSession;

    /**
     * Holds ids returned by SelectRecipientsActivity between onActivityResult and the next
     * onResume, which forwards and then clears them.
     */
    private ArrayList<String> mSelectedIds = new ArrayList<>();
    /**
     * Set only when a result with recipients arrived, so onResume forwards ids once per selection,
     * not on every resume.
     */
    private boolean recipientsUpdated = false;

    /**
     * When used as the launching intent's extras, this bundle reaches EmailCreatePresenter whole
     * through newPresenter.
     */
    public static Bundle newBundle(String teamId, String roleId) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("role_id", roleId);
        return bundle;
    }

    /**
     * Same as the two-argument form, plus a list of recipient ids stored under
     * "initial_recipient_ids".
     */
    public static Bundle newBundle(String teamId, String roleId, ArrayList<String> initialRecipientIds) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("role_id", roleId);
        bundle.putStringArrayList("initial_recipient_ids", initialRecipientIds);
        return bundle;
    }

    /**
     * Keys the screen by division instead of team and passes recipient groups as one string.
     * Overloads are told apart by the type of the third argument.
     */
    public static Bundle newBundle(String divisionId, String roleId, String recipientGroups) {
        Bundle bundle = new Bundle();
        bundle.putString("division_id", divisionId);
        bundle.putString("role_id", roleId);
        bundle.putString("recipient_groups", recipientGroups);
        return bundle;
    }

    @Override
    protected EmailCreatePresenter newPresenter() {
        // Passes the whole extras bundle, so the keys written by newBundle are what the presenter
        // receives.
        return new EmailCreatePresenter(this.getIntent().getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so that the injected appSession is no longer null when the
        // data wrapper is built.
        this.getPresenter().setup(new EmailCreateDataWrapper(this.appSession));

        this.binding = ActivityEmailCreateBinding.inflate(this.getLayoutInflater());
        setContentView(this.binding.getRoot());

        this.binding.toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        // Clearing first leaves send as the only item, which is why enableSend and disableSend can
        // address it as index 0.
        this.binding.toolbar.getMenu().clear();
        this.binding.toolbar.getMenu()
                .add(this.getString(R.string.global_send))
                .setIcon(R.drawable.ic_send_black_24dp)
                .setOnMenuItemClickListener(item -> {
                    Utils.hideKeyboard(this);
                    // A save is tried only when hasChanged() and isValid() both hold. When
                    // hasChanged() is false, the To field shows the empty-recipient error and
                    // nothing is saved.
                    if (hasChanged()) {
                        if (isValid()) {
                            this.getPresenter().save();
                        }
                    } else {
                        this.binding.validationTextInputLayoutEmailTo.setError(this.getString(R.string.message_list_empty_email_recipient_error_message));
                    }
                    // Returning true marks the click as handled, whichever branch ran.
                    return true;
                })
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        // The presenter gets the hasChanged() result and decides whether to close directly or call
        // showConfirmDiscardDialog.
        this.binding.toolbar.setNavigationOnClickListener(view -> this.getPresenter().onCloseClicked(hasChanged()));

        // Tapping the To field does not edit text; the presenter is told, and it can open
        // recipient selection via startViewForSelectRecipients.
        this.binding.validationTextInputLayoutEmailTo.getEditText().setOnClickListener(view -> {
            this.getPresenter().onRecipientsClicked();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // If recipients have been selected, pass them to the presenter
        if (this.recipientsUpdated) {
            this.getPresenter().recipientsUpdated(this.mSelectedIds);
            // Resetting the flag and the list stops a later resume, for example after a dialog or
            // app switch, from sending the same selection again.
            this.recipientsUpdated = false;
            this.mSelectedIds.clear();
        }
    }

    @Override
    public void showConfirmDiscardDialog() {
        // Called by the presenter, typically after onCloseClicked reports unsaved changes.
        confirmDiscardDialog();
    }

    @Override
    public void initMessage(int lines) {
        // The message box is at least the requested number of lines tall and takes at most 1600
        // characters; the LengthFilter cuts longer typed or pasted input.
        this.binding.validationTextInputLayoutEmailMessage.getEditText().setMinLines(lines);
        this.binding.validationTextInputLayoutEmailMessage.getEditText().setFilters(
                new InputFilter[]{new InputFilter.LengthFilter(1600)}
        );
        // Lets the message box scroll its own text. While a finger is down, the parent may not
        // claim the gesture; it gets that right back on ACTION_UP.
        this.binding.validationTextInputLayoutEmailMessage.getEditText().setOnTouchListener((v, event) -> {
            // Keep the parent from intercepting touches on this editText
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                    // Let the parent intercept touches again
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Always let the normal touch handling occur
            v.requestFocus();
            return false;
        });

        // Puts the cursor after the current message text, read through the layout's toString().
        this.binding.validationTextInputLayoutEmailMessage.getEditText().setSelection(this.binding.validationTextInputLayoutEmailMessage.toString().length());
        // Clears the message error as soon as any text is present. Emptying the box again does not
        // bring the error back; only validation does that.
        this.binding.validationTextInputLayoutEmailMessage.setOnTextChangedListener(new ValidationTextInputLayout.OnTextChangedListener() {
            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    binding.validationTextInputLayoutEmailMessage.setError(null);
                    binding.validationTextInputLayoutEmailMessage.setErrorEnabled(false);
                }
            }

            @Override
            public void onBeforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onAfterTextChanged(Editable s) { }
        });

        // Same error-clearing rule as the message listener, applied to the subject.
        this.binding.validationTextInputLayoutEmailSubject.setOnTextChangedListener(new ValidationTextInputLayout.OnTextChangedListener() {
            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    binding.validationTextInputLayoutEmailSubject.setError(null);
                    binding.validationTextInputLayoutEmailSubject.setErrorEnabled(false);
                }
            }

            @Override
            public void onBeforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onAfterTextChanged(Editable s) { }
        });
    }

    @Override
    public void setMessageHint(String hint) {
        this.binding.validationTextInputLayoutEmailMessage.setHint(hint);
    }

    @Override
    public void showEmpty() {
    }

    /**
     * Adds a recipients check that fails with the "To required" text. Each call attaches one more
     * validator, so repeated calls stack duplicate checks.
     */
    @Override
    public void initValidations(boolean required) {
        ValidationTextInputLayout.ArrayValidator recipientsArrayValidator =
                new ValidationTextInputLayout.ArrayValidator(AlertCreatePresenter.ZERO_RECIPIENTS, this.getString(R.string.email_create_to_required_error));

        this.binding.validationTextInputLayoutEmailTo.addValidation(recipientsArrayValidator);
    }

    @Override
    public void disableTo() {
        // GONE removes the To row from the layout entirely instead of leaving an empty gap.
        this.binding.validationTextInputLayoutEmailTo.setVisibility(View.GONE);
    }

    @Override
    public void setMessage(String message) {
        this.binding.validationTextInputLayoutEmailMessage.setText(message);
    }

    @Override
    public void setSubject(String subject) {
        this.binding.validationTextInputLayoutEmailSubject.setText(subject);
    }

    @Override
    public void enableSend() {
        // Posted to the UI thread, so the presenter may call this from a background thread.
        runOnUiThread(
                () -> this.binding.toolbar.getMenu().getItem(0).setEnabled(true)
        );
    }

    @Override
    public void setTitle(String title) {
        this.binding.toolbar.setTitle(title);
    }

    @Override
    public void setRecipients(String recipients) {
        this.binding.validationTextInputLayoutEmailTo.setText(recipients);
    }

    @Override
    public String getRecipients() {
        return this.binding.validationTextInputLayoutEmailTo.toString();
    }

    @Override
    public String getMessage() {
        return this.binding.validationTextInputLayoutEmailMessage.toString();
    }

    @Override
    public String getSubject() {
        return this.binding.validationTextInputLayoutEmailSubject.toString();
    }

    @Override
    public void disableSend() {
        // Touches the menu directly, so unlike enableSend it must be called on the main thread.
        this.binding.toolbar.getMenu().getItem(0).setEnabled(false);
    }

    @Override
    public void startViewForSelectRecipients(String teamId, String roleId, String subTypes, ArrayList<String> selected) {
        // The picked ids come back through onActivityResult under REQUEST_SELECT_RECIPIENTS; the
        // current selection is passed along so it can be shown preselected.
        startViewForResult(SelectRecipientsActivity.class, SelectRecipientsActivity.newBundle(teamId, roleId, subTypes, selected, false), REQUEST_SELECT_RECIPIENTS);
    }

    @Override
    public void showLoading() {
        binding.baseContainerViewEmailCreate.showLoading();
    }

    @Override
    public void showSaving() {
        binding.baseContainerViewEmailCreate.showSaving();
    }

    @Override
    public void showContent() {
        binding.baseContainerViewEmailCreate.showContent();
    }

    @Override
    public void showBlockSending(String message) {
        // The dialog cannot be cancelled, and OK finishes the activity, so the user cannot stay on
        // this screen and send.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.messages_spammer_alert_dialog_title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(
                R.string.global_ok,
                (dialog, which) -> finish());
        builder.show();
    }

    @Override
    public View getView() {
        return this.binding.baseContainerViewEmailCreate;
    }

    @Override
    public void showSendEmailError(String errorMessage) {
        // Runs on the UI thread so it can be called from a send callback. OK only dismisses the
        // dialog, which leaves the draft in place for another try.
        runOnUiThread(
                () -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(EmailCreateActivity.this);
                    builder.setTitle(R.string.error_sending_email_title);
                    builder.setMessage(errorMessage);
                    builder.setPositiveButton(
                            R.string.global_ok,
                            (dialog, which) -> dialog.dismiss());
                    builder.show();
                }
        );
    }

    @Override
    public void showError(String error) {
        // The Snackbar stays until the user taps dismiss, so the error is not lost to a timeout.
        Snackbar bar = Snackbar.make(this.binding.baseContainerViewEmailCreate, error, Snackbar.LENGTH_INDEFINITE);
        bar.setAction(R.string.global_dismiss, view -> bar.dismiss()).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Store the ids picked in SelectRecipientsActivity; they are handed to the
        // presenter in onResume.
        if(requestCode == REQUEST_SELECT_RECIPIENTS && resultCode == Activity.RESULT_OK)
        {
            this.mSelectedIds = new ArrayList<>(data.getStringArrayListExtra("selected_ids"));
            this.recipientsUpdated = true;
        }
    }

    @Override
    public boolean didUserForceRefresh() {
        // This screen never reports a user-forced refresh.
        return false;
    }
}
