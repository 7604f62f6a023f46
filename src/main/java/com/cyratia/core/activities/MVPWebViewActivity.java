/*
 * Shows a web page in a WebView driven by a WebViewPresenter. The presenter receives the
 * activity's extras and calls back through the WebViewView methods to configure, load, show or
 * hide the page. Arguments are plain string keys built by the newBundle factories, either from
 * code or from the query parameters of a deep-link Uri; the deep-link form is wrapped as a
 * navigation Destination. Page progress drives the progress bar, finished loads are reported to
 * the presenter, and links the presenter rejects are handed to other apps.
 */
package com.cyratia.core.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.cyratia.core.CoreApplication;
import com.cyratia.core.R;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.analytics.AnalyticsUtilKt;
import com.cyratia.core.mvp.presenters.WebViewPresenter;
import com.cyratia.core.mvp.views.WebViewView;
import com.cyratia.core.utils.AndroidExtensionsKt;
import com.cyratia.core.utils.Notify;
import com.cyratia.navigation.ActivityDestinationBuilder;
import com.cyratia.navigation.Destination;
import com.cyratia.navigation.NavigationDestinationsKt;

public class MVPWebViewActivity extends BaseMVPActivity<WebViewPresenter> implements WebViewView {

    // Args
    public static String ARG_ANNIVERSARY_NOTIFICATION = "ARG_ANNIVERSARY_NOTIFICATION";

    // Views
    protected ProgressBar mProgressBar;
    protected Toolbar mToolbar;
    protected WebView mWebView;

    // Listeners
    private WebViewClient mClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            // The presenter is told about the finished page before the base class handles the
            // event.
            getPresenter().onPageFinished();
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return MVPWebViewActivity.this.shouldOverrideUrlLoading(view, url);
        }
    };

    private WebChromeClient mChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView reports progress from 0 to 100, and the value is passed straight through
            // without scaling.
            mProgressBar.setProgress(newProgress);
        }
    };

    /**
     * The argument order here puts analyticsName before title, the reverse of the six-argument
     * overload; both overloads end up under the same keys.
     */
    public static Intent newIntent(Context context, String analyticsName, String title, String url) {
        Intent intent = new Intent(context, MVPWebViewActivity.class);
        intent.putExtras(newBundle(title, analyticsName, url));
        return intent;
    }

    public static Intent newIntent(Context context, String title, String analyticsName, String url, String javascript, boolean isAnniversary) {
        Intent intent = new Intent(context, MVPWebViewActivity.class);
        intent.putExtras(newBundle(title, analyticsName, url, javascript));
        intent.putExtra(ARG_ANNIVERSARY_NOTIFICATION, isAnniversary);

        return intent;
    }

    /**
     * Stores an empty string for "javascript", so that key is always present in the bundle.
     */
    public static Bundle newBundle(String title, String analyticsName, String url) {
        return newBundle(title, analyticsName, url, "");
    }

    public static Bundle newBundle(String title, String analyticsName, String url, String javascript) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("javascript", javascript);
        args.putString("title", title);
        args.putString("analytics_screen_name", analyticsName);

        return args;
    }

    /**
     * url, title and analytics_screen_name are required and javascript is optional. For example,
     * "?url=U&title=T" with no analytics_screen_name yields null, while adding
     * analytics_screen_name=A but no javascript yields a bundle whose javascript is "".
     */
    private static Bundle newBundle(@NonNull Uri link) {
        String url = link.getQueryParameter("url");
        String javascript = link.getQueryParameter("javascript");
        String title = link.getQueryParameter("title");
        String analyticsScreenName = link.getQueryParameter("analytics_screen_name");

        if (url != null && title != null && analyticsScreenName != null) {
            if (javascript != null) {
                return newBundle(title, analyticsScreenName, url, javascript);
            } else {
                return newBundle(title, analyticsScreenName, url);
            }
        }

        return null;
    }

    /**
     * Turns the bundle into an argument map under the key "view_web_view". When the link lacks a
     * required parameter, it falls back to the team destination instead of failing.
     */
    public static Destination newDestination(@NonNull Uri link) {
        Bundle args = newBundle(link);

        if (args != null) {
            ActivityDestinationBuilder builder = new ActivityDestinationBuilder();

            builder.setKey("view_web_view");
            builder.setActivityClass(MVPWebViewActivity.class);
            builder.arguments(AndroidExtensionsKt.toMap(args));

            return builder.build();
        } else {
            return NavigationDestinationsKt.team();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        Intent intent = getIntent();
        // Logs the click only when the flag is present and true; intents built by the other
        // factories carry no flag and skip the log.
        if (intent != null && intent.hasExtra(ARG_ANNIVERSARY_NOTIFICATION) && intent.getBooleanExtra(ARG_ANNIVERSARY_NOTIFICATION, false)) {
            AnalyticsUtilKt.logAnniversaryNotificationClicked(Analytics.INSTANCE);
        }

        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mWebView = (WebView) findViewById(R.id.webView);

        mToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        mToolbar.setNavigationOnClickListener((view) -> finish());
        mToolbar.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected WebViewPresenter newPresenter() {
        // The presenter gets the whole extras bundle, including the url and javascript keys, so
        // the key names used here must stay in step with newBundle.
        return new WebViewPresenter(getIntent().getExtras());
    }

    @Override
    public void setView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        String useragent = CoreApplication.Companion.getCustomUserAgent();
        mWebView.getSettings().setUserAgentString(useragent);
        // JavaScript and automatic window opening are enabled, a custom user agent is applied, and
        // file URLs are denied universal access.
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        mWebView.setWebViewClient(mClient);
        mWebView.setWebChromeClient(mChromeClient);

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
    }

    @Override
    public boolean didUserForceRefresh() {
        return false;
    }

    @Override
    public void setCanGoBack() {
        mWebView.canGoBack();
    }

    @Override
    public void goBack() {
        mWebView.goBack();
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void setVisible() {
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setInvisible() {
        mWebView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        // The screen name is set only when the extra exists, and it is set before super.onResume
        // runs.
        String name = getIntent().getStringExtra("analytics_screen_name");
        if (name != null) {
            Analytics.INSTANCE.setScreenName(name);
        }
        super.onResume();
    }

    /**
     * Links the presenter does not accept are opened with an ACTION_VIEW intent, and returning
     * true cancels the WebView load. Accepted links return false so the WebView loads them itself.
     * If no app can open a rejected link, it is dropped silently and the page stays as it is.
     */
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (!getPresenter().doesUrlContainUri(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link; ignore it.
            }
            return true;
        }

       return false;
    }

    @Override
    public void showError(String error) {
        // Errors are shown as a notice anchored to the toolbar.
        Notify.info(mToolbar, error, Notify.DEFAULT_ALERT_COLOR);
    }
}
