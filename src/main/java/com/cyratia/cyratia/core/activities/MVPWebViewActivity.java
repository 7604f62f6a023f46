/*
 * Shows a page in a WebView on top of the presenter base. The title, URL, analytics screen name
 * and optional JavaScript come from intent extras or from deep link query parameters.
 * WebViewPresenter receives the extras bundle and drives the screen through setView, loadUrl, the
 * visibility methods and goBack. Page-finished events flow back to the presenter through the
 * WebViewClient. Any URL for which the presenter's doesUrlContainUri returns false is handed to an
 * external app instead of loading in the WebView.
 */
package com.cyratia.cyratia.core.activities;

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

import androidx.appcompat.widget.Toolbar;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.base.navigation.AppDestinationsKt;
import com.cyratia.cyratia.core.mvp.presenters.WebViewPresenter;
import com.cyratia.cyratia.core.mvp.views.WebViewView;
import com.cyratia.cyratia.core.utils.AndroidExtensionsKt;
import com.cyratia.cyratia.navigation.ActivityDestinationBuilder;
import com.cyratia.cyratia.navigation.Destination;
import com.cyratia.cyratia.network.HttpHeaderManager;
import com.cyratia.cyratia.core.utils.Notify;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(BaseMVPActivity.class)
public class MVPWebViewActivity extends Hilt_MVPWebViewActivity<WebViewPresenter> implements WebViewView {

    /**
     * Only the six-argument newIntent adds a boolean extra under this key.
     */
    public static String ARG_ANNIVERSARY_NOTIFICATION = "ARG_ANNIVERSARY_NOTIFICATION";

    @Inject
    HttpHeaderManager httpHeaderManager;

    protected ProgressBar mProgressBar;
    protected Toolbar mToolbar;
    protected WebView mWebView;

    /**
     * Forwards page loads back into the activity. The presenter is told before the superclass
     * handler runs, and URL routing is delegated to the activity's shouldOverrideUrlLoading.
     */
    private WebViewClient mClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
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
        public void onProgressChanged(WebView view, int progress) {
            // mProgressBar is assigned in onCreate, and this client is installed only later in
            // setView, so the bar exists by the time progress arrives.
            mProgressBar.setProgress(progress);
        }
    };

    /**
     * This overload takes screenName before title, while newBundle takes title first. The
     * arguments are passed in newBundle's order, so both newIntent overloads store each value
     * under the same key.
     */
    public static Intent newIntent(Context context, String screenName, String title, String url) {
        Intent intent = new Intent(context, MVPWebViewActivity.class);
        intent.putExtras(newBundle(title, screenName, url, ""));
        return intent;
    }

    public static Intent newIntent(Context context, String title, String screenName, String url, String javascript, boolean isAnniversaryNotification) {
        Intent intent = new Intent(context, MVPWebViewActivity.class);
        intent.putExtras(newBundle(title, screenName, url, javascript));
        intent.putExtra(ARG_ANNIVERSARY_NOTIFICATION, isAnniversaryNotification);
        return intent;
    }

    public static Bundle newBundle(String title, String screenName, String url) {
        return newBundle(title, screenName, url, "");
    }

    /**
     * Stores all four values as strings under fixed keys. onCreate reads the title back under the
     * same "title" key.
     */
    public static Bundle newBundle(String title, String screenName, String url, String javascript) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("javascript", javascript);
        bundle.putString("title", title);
        bundle.putString("analytics_screen_name", screenName);
        return bundle;
    }

    /**
     * url, title and analytics_screen_name are required and javascript is optional. For example, a
     * link with only url and title returns null, and newDestination then falls back to the team
     * destination.
     */
    private static Bundle newBundle(Uri deepLink) {
        String url = deepLink.getQueryParameter("url");
        String javascript = deepLink.getQueryParameter("javascript");
        String title = deepLink.getQueryParameter("title");
        String analyticsScreenName = deepLink.getQueryParameter("analytics_screen_name");
        if (url != null && title != null && analyticsScreenName != null) {
            if (javascript != null) {
                return MVPWebViewActivity.newBundle(title, analyticsScreenName, url, javascript);
            } else {
                // When javascript is absent, the three-argument overload stores an empty string
                // instead of null.
                return MVPWebViewActivity.newBundle(title, analyticsScreenName, url);
            }
        } else {
            return null;
        }
    }

    public static Destination newDestination(Uri deepLink) {
        Bundle bundle = MVPWebViewActivity.newBundle(deepLink);
        if (bundle != null) {
            ActivityDestinationBuilder activityDestinationBuilder = new ActivityDestinationBuilder();
            activityDestinationBuilder.setKey("view_web_view");
            activityDestinationBuilder.setActivityClass(MVPWebViewActivity.class);
            // The bundle's extras are converted into a map and passed as the destination's
            // arguments.
            activityDestinationBuilder.arguments(AndroidExtensionsKt.toMap(bundle));
            return activityDestinationBuilder.build();
        }
        // Returned when the deep link lacks one of the required query parameters.
        return AppDestinationsKt.team(0, null, null, null, null, false, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here explicitly, and the view fields are looked up after it.
        setContentView(R.layout.activity_web_view);
        mProgressBar = findViewById(R.id.progressBar);
        mToolbar = findViewById(R.id.toolbar);
        mWebView = findViewById(R.id.webView);
        mToolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        mToolbar.setNavigationOnClickListener(view -> finish());
        mToolbar.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected WebViewPresenter newPresenter() {
        // BaseMVPActivity.onCreate calls this before the rest of this class's onCreate runs, so
        // the presenter gets only the extras bundle and none of the views.
        return new WebViewPresenter(getIntent().getExtras());
    }

    @Override
    public void setView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setUserAgentString(httpHeaderManager.getHeaders().get("user-agent"));
        // Pages loaded from file URLs can reach neither other origins nor other local files.
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.setWebViewClient(mClient);
        mWebView.setWebChromeClient(mChromeClient);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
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

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself; returning false lets the
        // WebView load it. If no installed app can handle the ACTION_VIEW intent, the exception is
        // caught and the current page stays.
        if (false == getPresenter().doesUrlContainUri(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no installed app handles this link; stay on the current page
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean didUserForceRefresh() {
        // Always false, so the presenter never treats a load as a user refresh.
        return false;
    }

    @Override
    public void showError(String error) {
        // Unlike the empty default in the base class, errors here are shown in an alert anchored
        // to the toolbar.
        Notify.info(mToolbar, error, Notify.DEFAULT_ALERT_COLOR);
    }
}
