/*
 * Adds a toolbar on top of the single-fragment activity, using the activity_toolbar layout, which
 * must contain R.id.toolbar, and R.id.fragment_container for setFragment. It also stores the team
 * and role of a push message in private preferences.
 */
package com.cyratia.core.activities;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.cyratia.core.R;
import com.cyratia.core.models.PushMessage;

public abstract class BaseToolbarActivity extends BaseFragmentActivity {

    protected Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        mToolbar.setNavigationOnClickListener(view -> {
            // Calls finish directly, so the close icon skips onBackPressed and its discard prompt.
            finish();
        });

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_toolbar;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void setRoleFromPushMessage(PushMessage pushMessage){
        // contactId is preferred and memberId is used only when contactId is null; nothing is
        // written unless a team id and one of the two are present.
        String roleId = pushMessage.contactId != null ? pushMessage.contactId : pushMessage.memberId;
        if(pushMessage.teamId != null && roleId != null){
            SharedPreferences prefs =  getSharedPreferences("cyratia_preferences", MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("last_team_id4.7", pushMessage.teamId);
            edit.putString("last_role_id4.7", roleId);
            edit.commit();
        }
    }
}
