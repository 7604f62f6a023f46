/*
 * Adds a toolbar to the single-fragment host, with a close icon that finishes the activity. It
 * uses a layout that must contain both R.id.toolbar and the fragment container.
 */
package com.cyratia.cyratia.core.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.utils.WindowUtils;

public abstract class BaseToolbarActivity extends BaseFragmentActivity {
    protected Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applyEdgeToEdge(this, true, true);
        // This lookup works only after super.onCreate has set the layout. If the layout has no
        // toolbar id, findViewById returns null and the next line throws.
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_toolbar;
    }
}
