/*
 * Shows a sign-up help web page. A caller builds the launch intent with the page URL through
 * newIntent, onCreate reads the URL back and installs a WebViewFragment for it, and onResume
 * reports the screen name to analytics.
 */
package com.cyratia.cyratia.features.signup.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyratia.core.activities.BaseFragmentActivity;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.fragments.WebViewFragment;

public class SignupHelpViewActivity extends BaseFragmentActivity {
    private static final String EXTRA_URL = "extra_url";

    private String mUrl;

    public static Intent newIntent(Activity activity, String url) {
        Intent intent = new Intent(activity, SignupHelpViewActivity.class);
        intent.putExtra(EXTRA_URL, url);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL is taken from the launch intent each time onCreate runs, under the same key
        // newIntent wrote it with.
        mUrl = getIntent().getExtras().getString(EXTRA_URL);
        WebViewFragment defaultFragment = WebViewFragment.newInstance(mUrl);
        setFragment(defaultFragment);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key the intent uses, so the state bundle and the intent hold the
        // URL in the same shape.
        outState.putString(EXTRA_URL, mUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reports it to analytics again.
        Analytics.INSTANCE.setScreenName("Sign Up Help and Support View");
    }
}
