/*
 * Hosts the contact import screen. Callers build its launch extras with newIntent or newBundle,
 * and onCreate reads the team id, the notify-as-member id and the flag set back from the intent
 * and hands them to ImportContactsFragment. The key strings used for writing and for reading must
 * match, or the fragment receives nulls. The toolbar's close button cancels the activity and
 * finishes it.
 */
package com.cyratia.cyratia.features.imports.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;

import java.util.EnumSet;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseToolbarActivity;

@AndroidEntryPoint(BaseToolbarActivity.class)
public class ImportContactsActivity extends Hilt_ImportContactsActivity
{
    private String                         mTeamId;
    private String                         mNotifyAsMemberId;
    private EnumSet<ImportContactsFlag> mFlags;
    
    @Inject
    AdContextProvider adContextProvider;
    
    public enum ImportContactsFlag {
        IMPORT_PLAYER,
        IMPORT_NON_PLAYER,
        SIGNUP_IMPORT_MANAGER_COACH,
        STANDALONE_CREATE_TEAM_IMPORT_MANAGER_COACH
    }

    
    /**
     * Writes the same three keys that onCreate reads; the flag set travels as a Serializable,
     * which EnumSet is.
     */
    public static Intent newIntent(Context context, String teamId, String notifyAsMemberId, EnumSet<ImportContactsFlag> flags) {
        Intent intent = new Intent(context, ImportContactsActivity.class);
        intent.putExtra("team_id", teamId);
        intent.putExtra("notifyAsMemberId", notifyAsMemberId);
        intent.putExtra("importFlags", flags);
        return intent;
    }
    
    /**
     * Puts the same extras as newIntent into a bare Bundle with no target class.
     */
    public static Bundle newBundle(String teamId, String notifyAsMemberId, EnumSet<ImportContactsFlag> flags) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("notifyAsMemberId", notifyAsMemberId);
        bundle.putSerializable("importFlags", flags);
        return bundle;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        mTeamId           = getIntent().getStringExtra("team_id");
        mNotifyAsMemberId = getIntent().getStringExtra("notifyAsMemberId");
        // The cast is unchecked; when the extra is absent this yields null, and that null is
        // passed on to the fragment.
        mFlags = (EnumSet<ImportContactsFlag>) getIntent().getSerializableExtra("importFlags");
        
        getToolbar().setNavigationIcon(R.drawable.ic_close_white_24dp);
        // Closing through the toolbar reports RESULT_CANCELED, so a caller waiting for a result
        // sees no import.
        getToolbar().setNavigationOnClickListener((v) ->
        {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });

        setFragment(ImportContactsFragment.newInstance(mTeamId, mNotifyAsMemberId, mFlags));
    }
}
