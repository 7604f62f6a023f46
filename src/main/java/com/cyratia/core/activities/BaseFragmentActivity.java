/*
 * Base for activities that show a single fragment under a fixed tag in R.id.fragment_container.
 * setFragment adds it, and getFragment and onBackPressed find it again by that tag; when the
 * fragment is a ValidatableFragment with unsaved changes, back asks the user whether to discard
 * them before leaving.
 */
package com.cyratia.core.activities;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyratia.core.R;
import com.cyratia.core.fragments.ValidatableFragment;

public abstract class BaseFragmentActivity extends AppCompatActivity {

    protected static final String FRAGMENT_TAG = "base_fragment_activity_fragment_tag";
    protected static final String TAG = BaseFragmentActivity.class.getSimpleName();

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whatever layout a subclass returns from getContentViewResId must contain
        // R.id.fragment_container, which setFragment adds into.
        setContentView(getContentViewResId());
    }

    protected int getContentViewResId() {
        return R.layout.activity_fragment_container;
    }

    protected void setFragment(final Fragment fragment) {
        if (fragment == null) {
            throw new AssertionError("Fragment must not be null");
        }
        // This adds rather than replaces, so calling it again stacks another fragment with the
        // same tag in the container.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, FRAGMENT_TAG)
                .commit();
    }

    protected Fragment getFragment() {
        return getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        boolean shouldHandleBack = fragment instanceof ValidatableFragment && ((ValidatableFragment) fragment).hasChanged();
        if (shouldHandleBack) {
            new AlertDialog.Builder(BaseFragmentActivity.this)
                    .setMessage(R.string.global_discard_prompt)
                    .setPositiveButton(R.string.global_discard,
                            (dialog, which) -> {
                                dialog.dismiss();
                                // Discarding finishes the whole activity rather than popping a
                                // fragment; keeping editing only closes the dialog.
                                finish();
                            })
                    .setNegativeButton(R.string.global_keep_editing,
                            (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        } else {
            super.onBackPressed();
        }
    }
}
