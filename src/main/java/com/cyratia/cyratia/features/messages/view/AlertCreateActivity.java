/*
 * Screen for composing and sending an alert, where the activity builds the toolbar and input
 * fields and leaves decisions to AlertCreatePresenter. The presenter calls back through the
 * AlertCreateView methods to set up fields, fill in recipients and switch between loading, saving
 * and content states. Picking recipients goes out to SelectRecipientsActivity under a request
 * code. The chosen IDs come back in onActivityResult, wait in mSelectedIds behind the
 * recipientsUpdated flag, and reach the presenter only on the next onResume. The send action
 * checks hasChanged and then isValid before asking the presenter to save, and with nothing changed
 * it cancels and closes.
 */
package com.cyratia.cyratia.features.messages.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.databinding.ActivityAlertCreateBinding;
import com.cyratia.cyratia.features.messages.data.AlertCreateDataWrapper;
import com.cyratia.cyratia.features.messages.presenter.AlertCreatePresenter;
import com.cyratia.ui.util.UiText;

import java.util.ArrayList;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.ValidateableActivity;

@AndroidEntryPoint(ValidateableActivity.class)
public class AlertCreateActivity extends Hilt_AlertCreateActivity<AlertCreatePresenter> implements AlertCreateView {

    /**
     * Request code that onActivityResult matches to tell a recipient-picker result apart from any
     * other result delivered to this activity.
     */
    private static final int REQUEST_SELECT_RECIPIENTS = 999;

    /**
     * Filled in by Hilt during super.onCreate, so it must not be read before that call; onCreate
     * wraps it in AlertCreateDataWrapper for the presenter.
     */
    @Inject
    AppSession appSession;

    private ActivityAlertCreateBinding binding;
    /**
     * IDs returned by the picker, held until onResume forwards them; onActivityResult replaces it
     * with a fresh copy rather than adding to it, and onResume clears it after forwarding.
     */
    private ArrayList<String> mSelectedIds = new ArrayList<>();
    /**
     * Set when a picker result arrives and reset in onResume, so each result is forwarded to the
     * presenter once.
     */
    private boolean recipientsUpdated = false;

    /**
     * Builds the team_id and role_id extras that newPresenter later hands to AlertCreatePresenter
     * through the intent.
     */
    public static Bundle newBundle(String teamId, String roleId, String category) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("role_id", roleId);
        return bundle;
    }

    /**
     * Same as the two-key overload plus the list under initial_recipient_ids; a null list is
     * stored as a null entry.
     */
    public static Bundle newBundle(String teamId, String roleId, ArrayList<String> initialIds, String category) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("role_id", roleId);
        bundle.putStringArrayList("initial_recipient_ids", initialIds);
        return bundle;
    }

    @Override
    protected AlertCreatePresenter newPresenter() {
        // Passes the launching intent's extras, as built by newBundle, to the presenter; getExtras
        // returns null when the intent carried none.
        return new AlertCreatePresenter(getIntent().getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter gets its data source right after super.onCreate has injected appSession,
        // and before the layout is inflated.
        getPresenter().setup(new AlertCreateDataWrapper(appSession));

        binding = ActivityAlertCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        // Clearing first leaves the send action as the only menu item, which is why disableSend
        // can reach it as item 0.
        binding.toolbar.getMenu().clear();
        binding.toolbar.getMenu().add(getString(R.string.global_send))
        .setIcon(R.drawable.ic_send_black_24dp)
        .setOnMenuItemClickListener(item -> {
            Utils.hideKeyboard(AlertCreateActivity.this);
            // With edits present, saving goes ahead only if isValid passes, and invalid input
            // leaves the screen open; with nothing changed the screen just closes with
            // RESULT_CANCELED.
            if (hasChanged()) {
                if (isValid()) {
                    getPresenter().save();
                }
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
            return true;
        })
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        binding.toolbar.setTitle(getString(R.string.new_alert));
        // Closing is left to the presenter along with the changed flag; it can answer through
        // showConfirmDiscardDialog.
        binding.toolbar.setNavigationOnClickListener(view -> {
            getPresenter().onCloseClicked(hasChanged());
        });

        // Tapping the recipients field asks the presenter instead of editing text; the presenter
        // can answer with startViewForSelectRecipients.
        binding.validationTextInputLayoutAlertTo.getEditText().setOnClickListener((view) -> {
            getPresenter().onRecipientsClicked();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Forwarding happens on resume after onActivityResult has stored the IDs, and the list is
        // cleared afterward so a later resume forwards nothing stale.
        if(recipientsUpdated) {
            getPresenter().recipientsUpdated(mSelectedIds);
            recipientsUpdated = false;
            mSelectedIds.clear();
        }
    }

    @Override
    public void showConfirmDiscardDialog() {
        confirmDiscardDialog();
    }

    @Override
    public void initMessage() {
        // At least ten visible lines, and the length filter rejects input beyond 1600 characters.
        binding.validationTextInputLayoutAlertMessage.getEditText().setMinLines(10);
        binding.validationTextInputLayoutAlertMessage.getEditText().setFilters(new InputFilter[] {new InputFilter.LengthFilter(1600) });
        // While a finger is down on the message box the parent is told not to intercept touches,
        // so an enclosing scroller does not take over scrolling inside the box; ACTION_UP releases
        // that hold, and returning false lets the touch continue to normal handling.
        binding.validationTextInputLayoutAlertMessage.setOnTouchListener((view, event) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        binding.validationTextInputLayoutAlertMessage.setOnTextChangedListener(new ValidationTextInputLayout.OnTextChangedListener() {

            @Override
            public void onBeforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text clears a shown error; emptying the field again does not bring
                // the error back here.
                if(s!=null && s.length() > 0) {
                    binding.validationTextInputLayoutAlertMessage.setError(null);
                    binding.validationTextInputLayoutAlertMessage.setErrorEnabled(false);
                }
            }

            @Override
            public void onAfterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initValidations() {
        // Attaches the required-recipients check keyed by AlertCreatePresenter.ZERO_RECIPIENTS,
        // then starts the field empty.
        binding.validationTextInputLayoutAlertTo.addValidation(new ValidationTextInputLayout.ArrayValidator(AlertCreatePresenter.ZERO_RECIPIENTS,
                getString(R.string.alert_create_to_required_error)));
        binding.validationTextInputLayoutAlertTo.setText("");
    }

    @Override
    public void setRecipients(String recipients) {
        binding.validationTextInputLayoutAlertTo.setText(recipients);
    }

    @Override
    public String getRecipients() {
        return binding.validationTextInputLayoutAlertTo.toString();
    }

    @Override
    public String getMessage() {
        return binding.validationTextInputLayoutAlertMessage.toString();
    }

    @Override
    public boolean didUserForceRefresh() {
        // No pull to refresh in this view
        return false;
    }

    @Override
    public void showEmpty() {
        // We never switch to empty state in this view
    }

    @Override
    public void disableSend() {
        // Item 0 is the send action because onCreate clears the menu before adding it.
        binding.toolbar.getMenu().getItem(0).setEnabled(false);
    }

    @Override
    public void startViewForSelectRecipients(String teamId, String roleId, String memberId, ArrayList<String> selectedIds) {
        // Passes true as the last argument to SelectRecipientsActivity.newBundle; the picker's
        // result returns under REQUEST_SELECT_RECIPIENTS.
        startViewForResult(SelectRecipientsActivity.class, SelectRecipientsActivity.newBundle(teamId, roleId, memberId, selectedIds, true), REQUEST_SELECT_RECIPIENTS);
    }

    @Override
    public void showLoading() {
        binding.baseContainerViewAlertCreate.showLoading();
    }

    @Override
    public void showSaving() {
        binding.baseContainerViewAlertCreate.showSaving();
    }

    @Override
    public void showContent() {
        binding.baseContainerViewAlertCreate.showContent();
    }

    @Override
    public void showBlockSending(String message) {
        // Non-cancelable dialog whose only button finishes the screen, so it cannot be dismissed
        // to keep composing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.messages_spammer_alert_dialog_title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.global_ok, (dialog, id) -> finish());
        builder.show();
    }

    @Override
    public void toastAlertFailed(UiText.StringResource message) {
        // Posted to the UI thread so both the toast and finish work when this is called from
        // another thread; the screen closes right after showing the toast.
        runOnUiThread(() -> {
            Toast.makeText(AlertCreateActivity.this, getText(message.getResId()), Toast.LENGTH_LONG).show();
            finish();
        });
    }

    @Override
    public View getView() {
        // The same container whose loading, saving and content states the show methods switch.
        return binding.baseContainerViewAlertCreate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result is kept, and a cancel leaves the earlier selection and
        // flag untouched; the selected_ids extra is copied into a new list.
        if(requestCode == REQUEST_SELECT_RECIPIENTS && resultCode == RESULT_OK) {
            mSelectedIds = new ArrayList<>(data.getStringArrayListExtra("selected_ids"));
            recipientsUpdated = true;
        }
    }
}
