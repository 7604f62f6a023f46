/*
 * Help screen for calendar sync: it inflates the layout in a loading state, then loads the root
 * resource, the current user and the user's role in one chain, and on completion fills the text
 * with formatted help and shows the content. The loaded user is kept in a field that the sync
 * button later uses as the email recipient, so clicks depend on loading having finished. Team and
 * role IDs come from the arguments set by newInstance and are read on each resume.
 */
package com.cyratia.cyratia.features.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cyratia.api.models.Me;
import com.cyratia.api.models.Root;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.activities.BaseToolbarActivity;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.fragments.EventBusFragment;
import com.cyratia.core.managers.RoleManager;
import com.cyratia.core.models.Role;
import com.cyratia.core.utils.ListTagHandler;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.R;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HelpLocalFragment extends EventBusFragment {

    private String mRoleId;
    private String mTeamId;
    private Me mMe;
    private Role mRole;
    private Subscription mSubscription;

    BaseContainerView mBaseContainer;
    TextView mText;

    private Toolbar mToolbar;

    public static final String EXTRA_TEAM_ID = "team_id";
    public static final String EXTRA_ROLE_ID = "role_id";

    /**
     * The second argument is stored under the role key and later read back as the role ID.
     */
    public static HelpLocalFragment newInstance(String teamId, String personId) {
        HelpLocalFragment fragment = new HelpLocalFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TEAM_ID, teamId);
        args.putString(EXTRA_ROLE_ID, personId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_calendar_sync, container, false);
        ButterKnife.bind(this, layout);
        // Stays in the loading state until init switches to content; on a load error only a log
        // entry is written, so the loading view remains.
        mBaseContainer.showLoading();
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must be a BaseToolbarActivity or this cast throws.
        mToolbar = ((BaseToolbarActivity) getContext()).getToolbar();
        mToolbar.setTitle(getString(R.string.help_faq));
    }

    @Override
    public void onResume() {
        // Read before super.onResume so the IDs are already set when the base resume logic runs.
        mTeamId = getArguments().getString(EXTRA_TEAM_ID);
        mRoleId = getArguments().getString(EXTRA_ROLE_ID);
        super.onResume();
    }

    @Override
    protected void getData() {
        // Each step uses the previous result: the root, then its "me" link, then the role for
        // mRoleId; the last step emits nothing, so only completion reaches the subscriber and init
        // runs on the main thread.
        mSubscription = mDataManager.get(Root.class, CoreApplication.Companion.getRootLink())
                .switchMap(
                        itemBody -> mDataManager.get(Me.class, itemBody.getLink("me")))
                .switchMap(me -> {
                    this.mMe = me;
                    return RoleManager.getInstance().getRole(mMe, mRoleId);
                })
                .switchMap(role -> {
                    this.mRole = role;
                    return Observable.empty();
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(this::init).subscribe(item -> { },
                        throwable -> Log.e("HelpLocalFragment", "Failed to load help data", throwable));
    }

    @Override
    public void onDestroy() {
        // Null when getData never ran.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void init() {
        // The tag handler receives the HTML tags that Html.fromHtml does not handle itself.
        mText.setText(Html.fromHtml(getContext().getString(R.string.help_calendar_sync), null, new ListTagHandler()));
        mBaseContainer.showContent();
    }

    @Override
    protected boolean hasData() {
        return false;
    }

    @Override
    protected void refreshData() {
    }

    public void onClick(View v) {
        sendEmail();
    }

    private void sendEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/html");
        // Uses the loaded user's own address, so mMe must already have been set by getData.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mMe.getEmail()});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subscribe To CyraTia Schedule");
        emailIntent.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.help_calendar_sync_email_content));
        getContext().startActivity(Intent.createChooser(emailIntent, "Send email..."));

        Analytics.INSTANCE.logEvent("Help and Support", "Sync Calendar");
    }
}
