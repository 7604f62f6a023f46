/*
 * Hosts one fragment inside R.id.fragment_container and tags it with FRAGMENT_TAG so it can be
 * looked up again. When back is pressed and that fragment is a ValidatableFragment that reports
 * changes, a confirmation dialog is shown first. Subclasses can supply another layout through
 * getContentViewResId, as long as it still contains the container id.
 */
package com.cyratia.cyratia.core.activities;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.fragments.ValidatableFragment;

public abstract class BaseFragmentActivity extends EdgeToEdgeContentIdActivity {
    protected static final String FRAGMENT_TAG = "base_fragment_activity_fragment_tag";
    protected static final String TAG = "BaseFragmentActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before any subclass onCreate body runs, so subclasses can call
        // findViewById right after super.onCreate.
        setContentView(getContentViewResId());
    }

    protected void setFragment(Fragment fragment) {
        if (fragment == null)
            throw new AssertionError("Fragment must not be null");
        // This uses add, not replace. Calling it a second time adds another fragment under the
        // same tag instead of swapping out the first one.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, FRAGMENT_TAG).commit();
    }

    protected Fragment getFragment() {
        return getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    }

    @Override
    public void onBackPressed() {
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        // Choosing Discard finishes the activity directly and does not call super.onBackPressed.
        // Choosing Keep editing only closes the dialog and leaves the screen unchanged.
        if (fragmentByTag instanceof ValidatableFragment && ((ValidatableFragment) fragmentByTag).hasChanged()) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(R.string.global_discard_prompt).setPositiveButton(R.string.global_discard, (di, i) -> {
                di.dismiss();
                finish();
            }).setNegativeButton(R.string.global_keep_editing, (di, i) -> di.dismiss()).create();
            alertDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * This satisfies the parent class. onCreate inflates getContentViewResId instead, which
     * subclasses override, so the two values can differ.
     */
    @Override
    public int getContentLayoutResId() {
        return R.layout.activity_fragment_container;
    }

    protected int getContentViewResId() {
        return R.layout.activity_fragment_container;
    }
}
