/*
 * Hosts a HelpFragment for a team and a persona member. newIntent() packs both IDs as extras, and
 * onCreate() reads the customer support link from the injected session's remote config. It passes
 * that link and both extras to the fragment it sets. Back presses first step back through the web
 * view's history.
 */
package com.cyratia.cyratia.features.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyratia.cyratia.core.fragments.WebViewFragment;
import com.cyratia.cyratia.core.session.AppSession;

import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseToolbarActivity;

@AndroidEntryPoint(BaseToolbarActivity.class)
public class HelpActivity extends Hilt_HelpActivity {

    private static final String ARG_TEAM_ID = "team_id";
    private static final String ARG_PERSONA_MEMBER_ID = "role_id";

    @Inject
    AppSession appSession;
    private String helpUrl;

    public static Intent newIntent(Context context, String teamId, String personaMemberId) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra(ARG_TEAM_ID, teamId);
        intent.putExtra(ARG_PERSONA_MEMBER_ID, personaMemberId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Runs after super.onCreate(), by which point Hilt has injected appSession. If reading
            // the link fails, helpUrl stays null and the fragment still gets created.
            helpUrl = appSession.getRemoteConfigRepository().getCustomerSupportLink();
        } catch (Exception e) {
            // falls back to a null URL
        }
        setFragment(HelpFragment.newInstance(getIntent().getStringExtra(ARG_TEAM_ID), getIntent().getStringExtra(ARG_PERSONA_MEMBER_ID),
                helpUrl));
    }

    @Override
    public void onBackPressed() {

        // The press moves back within the hosted web view only when that view has history.
        // Otherwise it falls through to the default back handling.
        if (getFragment() != null && ((WebViewFragment) getFragment()).hasHistory()) {
            ((WebViewFragment) getFragment()).goBack();
        } else {
            super.onBackPressed();
        }

    }
}
