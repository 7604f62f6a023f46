/*
 * Shows one web page in a WebView and keeps navigation within the starting host and its
 * subdomains. onCreate reads the URL and an optional script, onCreateView finds the views, and
 * onActivityCreated configures the WebView and loads the URL. mClient runs the script after each
 * finished page, reveals the hidden WebView, and hands links to other hosts to an ACTION_VIEW
 * intent. mChromeClient moves the progress bar, and the user agent comes from the injected
 * HttpHeaderManager.
 */
package com.cyratia.cyratia.core.fragments;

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

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.network.HttpHeaderManager;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(EventBusFragment.class)
public class WebViewFragment extends Hilt_WebViewFragment {
    protected ProgressBar mProgress;
    protected WebView mWebView;
    /**
     * Package-visible so WebViewFragment_MembersInjector can assign it; null until injection has
     * run.
     */
    @Inject HttpHeaderManager httpHeaderManager;

    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_JAVASCRIPT = "extra_params";

    protected String mUrl;
    /**
     * Holds the script with the "javascript: " prefix added in onCreate, so loadUrl runs it
     * instead of navigating.
     */
    protected String mJavaScript;

    private WebViewClient mClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished page, including same-site pages reached through links, not
            // just the first.
            if(mJavaScript != null && !TextUtils.isEmpty(mJavaScript)) {
                mWebView.loadUrl(mJavaScript);
            }

            // Shows the WebView that onActivityCreated hid, so nothing is visible until a page has
            // finished.
            mWebView.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String url) {
            // The root is re-parsed from mUrl on each call, and only its host takes part in the
            // comparison.
            Uri root = Uri.parse(mUrl);
            final String host = root.getHost();
            String domain = root.getAuthority();
            String scheme = root.getScheme();
            // Returning true stops the WebView from loading the link; another app opens it, or, if
            // none can, it is dropped.
            if(!isSameSite(url, host)) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (final ActivityNotFoundException e) {
                    // no installed app can open this link
                }
                return true;
            } else {
                // False lets the WebView load same-site links itself.
                return false;
            }

        }
    };

    /**
     * Compares case-insensitively using Locale.ROOT. A root host H matches H itself and any host
     * ending in ".H", but not one that merely ends in H without the dot. A URL without a host,
     * such as an opaque one, never matches.
     */
    private static boolean isSameSite(String url, String rootHost) {
        final String urlHost = Uri.parse(url).getHost();
        if (urlHost == null || rootHost == null) {
            return false;
        }
        final String candidate = urlHost.toLowerCase(java.util.Locale.ROOT);
        final String base = rootHost.toLowerCase(java.util.Locale.ROOT);
        return candidate.equals(base) || candidate.endsWith("." + base);
    }

    private WebChromeClient mChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgress.setProgress(newProgress);
        }
    };

    /**
     * Passes an empty script, so onCreate adds no prefix and onPageFinished runs nothing.
     */
    public static WebViewFragment newInstance(String url) {
        return newInstance(url, "");
    }

    public static WebViewFragment newInstance(String url, String javascript) {
        final WebViewFragment fragment = new WebViewFragment();
        final Bundle args = new Bundle();
        args.putString(EXTRA_URL, url);
        args.putString(EXTRA_JAVASCRIPT, javascript);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getArguments().getString(EXTRA_URL);
        mJavaScript = getArguments().getString(EXTRA_JAVASCRIPT);
        if(!TextUtils.isEmpty(mJavaScript)) {
            // The prefix makes loadUrl treat the text as script; a null or empty value stays as is
            // and is skipped in onPageFinished.
            mJavaScript = "javascript: " + mJavaScript;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        mProgress = (ProgressBar) view.findViewById(R.id.progressBar);
        mWebView = (WebView) view.findViewById(R.id.webView);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mWebView.setVisibility(View.INVISIBLE);
        // JavaScript must be enabled for the javascript: URLs used by onPageFinished and
        // loadJavaScript.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setUserAgentString(getUserAgent());
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.setWebViewClient(mClient);
        mWebView.setWebChromeClient(getWebChromeClient());
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        // Loaded last, after mClient is set, so onPageFinished also fires for this first page.
        mWebView.loadUrl(mUrl);
    }

    /**
     * Takes the value stored under the "user-agent" key of the header map.
     */
    protected String getUserAgent() {
        return httpHeaderManager.getHeaders().get("user-agent");
    }

    /**
     * Subclasses can return another client; the default one only drives mProgress.
     */
    protected WebChromeClient getWebChromeClient() {
        return mChromeClient;
    }

    public void loadUrl(final String url) {
        mWebView.loadUrl(url);
    }

    /**
     * Uses the same prefix as onCreate to run the script in the current page.
     */
    public void loadJavaScript(final String javascript) {
        mWebView.loadUrl("javascript: " + javascript);
    }

    /**
     * Paired with goBack: true when the WebView has an earlier page to return to.
     */
    public boolean hasHistory() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }

    @Override
    protected void getData() {
        // do nothing
    }

    @Override
    protected void refreshData() {
        // do nothing
    }

    /**
     * Content comes from the WebView itself, so there is no data to fetch and the base hooks are
     * empty.
     */
    @Override
    protected boolean hasData() {
        return false;
    }
}
