/*
 * Shows a web page in a WebView, optionally running a JavaScript snippet after each page finishes.
 * Arguments are read in onCreate, views are found in onCreateView, and the WebView is configured
 * and loaded in onActivityCreated. So loadUrl, loadJavaScript, hasHistory and goBack need the view
 * to exist. The view stays hidden until the first page finishes, and the progress bar follows
 * loading. Links whose host is neither the start URL's host nor one of its subdomains leave the
 * WebView for an external app.
 */
package com.cyratia.core.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.cyratia.core.CoreApplication;
import com.cyratia.core.R;

public class WebViewFragment extends EventBusFragment {

    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_JAVASCRIPT = "extra_params";
    protected String mUrl;
    protected String mJavaScript;
    protected WebView mWebView;
    protected ProgressBar mProgress;

    public static WebViewFragment newInstance(final String url) {
        // An empty script means no JavaScript is run after page loads.
        return newInstance(url, "");
    }

    public static WebViewFragment newInstance(final String url, final String javaScript) {
        final WebViewFragment fragment = new WebViewFragment();
        final Bundle args = new Bundle();
        args.putString(EXTRA_URL, url);
        args.putString(EXTRA_JAVASCRIPT, javaScript);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getArguments().getString(EXTRA_URL);
        mJavaScript = getArguments().getString(EXTRA_JAVASCRIPT);
        // The prefix turns the script into a javascript: URL that loadUrl can run. An empty or
        // null script is left as it is and never run.
        if (!TextUtils.isEmpty(mJavaScript)) {
            mJavaScript = "javascript: " + mJavaScript;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View headerView = inflater.inflate(R.layout.fragment_webview, container, false);
        mProgress = (ProgressBar) headerView.findViewById(R.id.progressBar);
        mWebView = (WebView) headerView.findViewById(R.id.webView);
        return headerView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hidden until onPageFinished makes it visible.
        mWebView.setVisibility(View.INVISIBLE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // getUserAgent and getWebChromeClient can be overridden. By default they give the
        // application's custom user agent and the progress-tracking client.
        mWebView.getSettings().setUserAgentString(getUserAgent());
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.setWebViewClient(mClient);
        mWebView.setWebChromeClient(getWebChromeClient());
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void getData() {
        // we don't need to get data
    }

    @Override
    protected boolean hasData() {
        // we don't need to check if we have data
        return false;
    }

    @Override
    protected void refreshData() {
        // we don't need to refresh data
    }

    protected String getUserAgent() {
        return CoreApplication.Companion.getCustomUserAgent();
    }

    protected WebChromeClient getWebChromeClient() {
        return mChromeClient;
    }

    public void loadUrl(final String url) {
        mWebView.loadUrl(url);
    }

    public void loadJavaScript(final String javascript) {
        mWebView.loadUrl("javascript: " + javascript);
    }

    public boolean hasHistory() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }

    private WebViewClient mClient = new WebViewClient() {
        @Override
        public void onPageFinished(final WebView view, final String url) {
            // Runs on every finished page, not just the first, so navigating inside the WebView
            // reruns the script.
            if (mJavaScript != null && !TextUtils.isEmpty(mJavaScript)) {
                mWebView.loadUrl(mJavaScript);
            }
            mWebView.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

            // Links are compared with the host of the starting URL, not the current page. With a
            // start URL on example.com, a link to m.example.com ends with .example.com and stays
            // in the WebView, while notexample.com matches neither test and opens externally.
            // Links with no host, such as mailto: links, also go out.
            final Uri mUri = Uri.parse(mUrl);

            final String domain = mUri.getHost();
            final String authority = mUri.getAuthority();
            final String scheme = mUri.getScheme();

            final String linkHost = Uri.parse(url).getHost();

            // Links leaving the loaded page's host open in an external app
            if (domain == null || linkHost == null
                    || !(linkHost.equalsIgnoreCase(domain)
                    || linkHost.toLowerCase().endsWith("." + domain.toLowerCase()))) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (final ActivityNotFoundException e) {
                    // no installed app can open this link
                }
                // Returning true stops the WebView from loading the link even when no app can open
                // it; false lets it load in place.
                return true;
            } else {
                return false;
            }
        }

    };

    private WebChromeClient mChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(final WebView view, final int newProgress) {
            // newProgress runs from 0 to 100 and is written straight to the bar.
            mProgress.setProgress(newProgress);
        }
    };
}
