/*
 * Opens the team creation wizard and hands its root step, TeamWizardTeamController, a group flag.
 * newIntent puts the flag in an extra, and getRootController reads it back. newBundle stores the
 * same flag under the same key in a plain Bundle.
 */
package com.cyratia.cyratia.features.team.wizard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bluelinelabs.conductor.Controller;
import com.cyratia.core.activities.WizardActivity;

public class TeamWizardActivity extends WizardActivity {

    private static final String TAG = TeamWizardActivity.class.getSimpleName();

    private static final String ARGS_IS_GROUP = "is_group";

    public static Bundle newBundle(boolean isGroup) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARGS_IS_GROUP, isGroup);
        return bundle;
    }

    public static Intent newIntent(Context activity) {
        // The one-argument form always starts a non-group wizard.
        return newIntent(activity, false);
    }

    public static Intent newIntent(Context activity, boolean isGroup) {
        Intent intent = new Intent(activity, TeamWizardActivity.class);
        intent.putExtra(ARGS_IS_GROUP, isGroup);
        return intent;
    }

    @Override
    protected Controller getRootController() {
        // getBooleanExtra returns false when the intent has no "is_group" extra, as happens with
        // an intent not built by newIntent.
        return TeamWizardTeamController.newInstance(getIntent().getBooleanExtra(ARGS_IS_GROUP, false));
    }
}
