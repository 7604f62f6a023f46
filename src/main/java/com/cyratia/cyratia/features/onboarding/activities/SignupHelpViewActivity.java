/*
 * Shows a web page in a full-screen activity: newIntent packs the URL into an extra, and onCreate
 * reads it back and hands it to a WebViewFragment through setFragment.
 */
package com.cyratia.cyratia.features.onboarding.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyratia.cyratia.core.activities.BaseFragmentActivity;
import com.cyratia.cyratia.core.fragments.WebViewFragment;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(BaseFragmentActivity.class)
public class SignupHelpViewActivity extends Hilt_SignupHelpViewActivity {

    private static final String EXTRA_URL = "extra_url";
    private String mUrl;

    public static Intent newIntent(Activity context, String urlIn) {
        Intent intent = new Intent(context, SignupHelpViewActivity.class);
        intent.putExtra(EXTRA_URL, urlIn);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent must carry extras. If it was not built by newIntent and has none, getExtras()
        // returns null and this line throws.
        mUrl = getIntent().getExtras().getString(EXTRA_URL);
        setFragment(WebViewFragment.newInstance(mUrl));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_URL, mUrl);
    }
}
