/*
 * Hosts ForumPostCreateFragment in the toolbar activity. After the base onCreate runs, it passes a
 * new fragment instance to setFragment.
 */
package com.cyratia.cyratia.features.messages;

import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseToolbarActivity;

@AndroidEntryPoint(BaseToolbarActivity.class)
public class ForumPostCreateActivity extends Hilt_ForumPostCreateActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFragment(ForumPostCreateFragment.newInstance());
    }
}
