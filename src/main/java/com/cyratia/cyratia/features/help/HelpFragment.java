/*
 * Shows a help web page inside the shared WebViewFragment and lets that page pick files to attach.
 * The URL and optional JavaScript come from arguments set by newInstance(), and onCreate() copies
 * them into the base class's fields. onActivityCreated() clears cookies and enables DOM storage
 * and the database before the base setup, then titles the toolbar. A file request from the page
 * starts a system picker, and its callback waits until onActivityResult() delivers the chosen
 * URIs.
 */
package com.cyratia.cyratia.features.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.activities.BaseToolbarActivity;
import com.cyratia.cyratia.core.fragments.WebViewFragment;

public class HelpFragment extends WebViewFragment {

    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_JAVASCRIPT = "extra_javascript";
    public static final String EXTRA_TEAM_ID = "team_id";
    public static final String EXTRA_ROLE_ID = "role_id";
    /**
     * Request code that matches the picker result in onActivityResult() to the pending file
     * request.
     */
    private static final int REQUEST_CODE_ATTACHMENT = 101;

    /**
     * Callback from the web view waiting for picked files. It is null when no file request is open
     * and is cleared once answered.
     */
    private ValueCallback<Uri[]> mFilePathCallback = null;

    public HelpFragment() { }

    public static HelpFragment newInstance(String teamId, String memberId, String url) {
        HelpFragment fragment = new HelpFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TEAM_ID, teamId);
        args.putString(EXTRA_ROLE_ID, memberId);
        args.putString(EXTRA_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Works like the three-argument form but also passes JavaScript, which onCreate() stores in
     * mJavaScript.
     */
    public static HelpFragment newInstance(String teamId, String memberId, String url, String javascript) {
        HelpFragment fragment = new HelpFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TEAM_ID, teamId);
        args.putString(EXTRA_ROLE_ID, memberId);
        args.putString(EXTRA_URL, url);
        args.putString(EXTRA_JAVASCRIPT, javascript);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Treats getArguments() as non-null, so the fragment must be created through
        // newInstance(). With the three-argument form, mJavaScript ends up null.
        mUrl = getArguments().getString(EXTRA_URL);
        mJavaScript = getArguments().getString(EXTRA_JAVASCRIPT);

    }

    @Override
    protected void refreshData() {}

    /**
     * Nothing is fetched outside the web page: hasData() reports false, and refreshData() and
     * getData() do nothing.
     */
    @Override
    protected boolean hasData() {
        return false;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected String getUserAgent() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Cookie removal runs asynchronously and its result is ignored. Both settings change
        // before super.onActivityCreated(), so they are in place before the base class's own work
        // in that method.
        CookieManager.getInstance().removeAllCookies(aBoolean -> {
        });
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);


        super.onActivityCreated(savedInstanceState);

        // Treats the host activity as a BaseToolbarActivity. The navigation icon finishes the
        // whole activity instead of stepping back through web history.
        Toolbar toolbar = ((BaseToolbarActivity)getActivity()).getToolbar();
        toolbar.setTitle(getString(R.string.help_faq));
        toolbar.setNavigationOnClickListener(view -> getActivity().finish());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_ATTACHMENT) {
            // parseResult() returns null when the picker is cancelled, and that null is still
            // passed on. The callback is then cleared, so one request gets exactly one answer.
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
            }
        }
    }

    @Override
    protected WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // mProgress comes from the base class and follows the page's load percentage, from
                // 0 to 100.
                mProgress.setProgress(newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {

                return HelpFragment.this.onShowFileChooser(filePathCallback, fileChooserParams);
            }

        };
    }

    private boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback,
                                      WebChromeClient.FileChooserParams fileChooserParams) {

        // Cancels any callback still pending from an earlier request with null before the new one
        // replaces it.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }

        mFilePathCallback = filePathCallback;

        // With null params no picker starts, yet true is still returned. The new callback then
        // stays pending until a later request cancels it.
        if (fileChooserParams != null) {
            Intent intent = fileChooserParams.createIntent();
            startActivityForResult(intent, REQUEST_CODE_ATTACHMENT);
        }

        return true;

    }

}
