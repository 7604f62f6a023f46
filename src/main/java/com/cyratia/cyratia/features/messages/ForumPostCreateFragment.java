/*
 * Screen for writing a new forum post. onCreateView inflates the layout, finds the subject,
 * message, broadcast switch and container views, and takes the toolbar from the host activity.
 * onViewCreated then puts a single Send item on that toolbar. Send validates the form, shows a
 * saving state and hands the subject, the message with <br/> line breaks and the broadcast flag to
 * ForumPostCreateViewModel.createPost. The success callback finishes the activity with
 * RESULT_UPDATED, and the failure callback returns to the editable form.
 */
package com.cyratia.cyratia.features.messages;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.cyratia.core.activities.BaseToolbarActivity;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;
import com.cyratia.cyratia.core.fragments.ValidatableFragment;

@AndroidEntryPoint(ValidatableFragment.class)
public class ForumPostCreateFragment extends Hilt_ForumPostCreateFragment {
    ValidationTextInputLayout mSubject;
    public BaseContainerView mBaseContainer;
    ValidationTextInputLayout mMessage;
    SwitchCompat mBroadcast;

    private Toolbar mToolbar;

    private ForumPostCreateViewModel viewModel;

    public static ForumPostCreateFragment newInstance() {
        return new ForumPostCreateFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_post, container, false);
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes but not the fragment.
        viewModel = new ViewModelProvider(this).get(ForumPostCreateViewModel.class);
        // Must run before init, which dereferences mToolbar. The host must be a
        // BaseToolbarActivity, or this cast throws ClassCastException.
        setupToolbar();
        mBaseContainer = view.findViewById(R.id.baseContainerView_new_post);
        mMessage = view.findViewById(R.id.validationTextInputLayout_forum_message);
        mSubject = view.findViewById(R.id.validationTextInputLayout_forum_subject);
        mBroadcast = view.findViewById(R.id.switch_forum_broadcast);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init needs the views found in onCreateView and the toolbar, so it waits until the view
        // exists.
        init();
    }

    @Override
    protected void getData() {

    }

    private void setupToolbar() {
        BaseToolbarActivity baseToolbarActivity = (BaseToolbarActivity) getActivity();
        if (baseToolbarActivity != null) {
            mToolbar = baseToolbarActivity.getToolbar();
            mToolbar.setTitle("New Post");
        }
    }

    private void init() {
        // Clearing first leaves Send as item 0, the index that send and onPostFailed use to
        // disable and enable it. Without the clear, running init again would add a second Send
        // item.
        mToolbar.getMenu().clear();

        mToolbar.getMenu()
                .add(getString(R.string.global_send))
                .setIcon(R.drawable.ic_send_black_24dp)
                .setOnMenuItemClickListener(item -> {
                    send();
                    return true;
                })
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Shows the form at once, because this screen loads no data first.
        mBaseContainer.showContent();
    }

    private void send() {
        // Send is disabled so repeated taps cannot start a second post. It is re-enabled when
        // validation or the post fails.
        mToolbar.getMenu().getItem(0).setEnabled(false);

        if (isValid()) {
            mBaseContainer.showSaving();
            final String subject = mSubject.toString();
            // Newlines become HTML breaks, e.g. "Hi\nall" is sent as "Hi<br/>all".
            final String message = mMessage.toString().replaceAll("\\n", "<br/>");
            // The result arrives through onPostCreated or onPostFailed. Send stays disabled until
            // one of them runs.
            viewModel.createPost(subject, message, mBroadcast.isChecked(), this::onPostCreated, this::onPostFailed);
        } else {
            // Validation failed: keep the form visible and re-enable Send so the user can correct
            // the input and resend.
            mBaseContainer.showContent();
            mToolbar.getMenu().getItem(0).setEnabled(true);
        }
    }

    /**
     * Returns Unit so it can be passed as the completion callback to createPost. The caller
     * receives result code RESULT_UPDATED, and nothing happens if the fragment is already detached.
     */
    private Unit onPostCreated() {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(BaseMVPActivity.RESULT_UPDATED);
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    /**
     * Failure callback. It brings the form back from the saving state and re-enables Send. It
     * returns Unit so it can be passed to createPost as a function.
     */
    private Unit onPostFailed() {
        mBaseContainer.showContent();
        mToolbar.getMenu().getItem(0).setEnabled(true);
        return Unit.INSTANCE;
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected boolean hasData() {
        return false;
    }
}
