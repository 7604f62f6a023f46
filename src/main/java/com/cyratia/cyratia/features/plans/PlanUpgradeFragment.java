/*
 * Shows a plan upgrade page in the WebView provided by WebViewFragment and runs an optional script
 * after each page finishes loading. It also writes each loaded page's HTML to the app's private
 * files directory. newInstance stores the URL and the script in the fragment arguments, and
 * onActivityCreated reads them back and installs mClient, so mWebView must exist once the
 * superclass call returns. While the page loads, any link whose last path segment contains "team"
 * closes the screen through a back press, links to another host open in an external app, and links
 * on the same host load in place.
 */
package com.cyratia.cyratia.features.plans;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyratia.cyratia.core.fragments.WebViewFragment;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PlanUpgradeFragment extends WebViewFragment {
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_JAVASCRIPT = "extra_params";

    private String mUrl;
    private String mJavaScript;

    public static PlanUpgradeFragment newInstance(String url, String javascript) {
        Bundle args = new Bundle();
        args.putString(EXTRA_URL, url);
        args.putString(EXTRA_JAVASCRIPT, javascript);
        PlanUpgradeFragment planUpgradeFragment = new PlanUpgradeFragment();
        planUpgradeFragment.setArguments(args);
        return planUpgradeFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mUrl = getArguments().getString(EXTRA_URL);
        mJavaScript = getArguments().getString(EXTRA_JAVASCRIPT);
        // The prefix turns the script into a javascript: URL for loadUrl; a null or empty script
        // is left as it is and skipped later.
        if (!(TextUtils.isEmpty(mJavaScript))) {
            mJavaScript = "javascript: " + mJavaScript;
        }

        Log.d("PlanUpgradeFragment", "Adding javascript interface");
        // The client is installed only after mUrl and mJavaScript are read, so its callbacks see
        // both values.
        mWebView.setWebViewClient(mClient);
    }

    private WebViewClient mClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // The script runs after every finished load, including navigation within the same
            // host, not only after the first page.
            if (!(TextUtils.isEmpty(mJavaScript))) {
                mWebView.loadUrl(mJavaScript);
            };
            mWebView.setVisibility(View.VISIBLE);
            // Save the rendered page HTML to the app's private files directory
            mWebView.evaluateJavascript(
                    "(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            // evaluateJavascript delivers its result JSON-encoded, so the file
                            // holds a quoted, escaped string rather than raw HTML. The file name
                            // is the absolute hash of the current URL, so a hash of -42 gives
                            // 42.html, and loading the same URL again overwrites that file.
                            File outputFile = new File(getContext().getFilesDir(), String.format("%d.html", Math.abs(mWebView.getUrl().hashCode())));
                            // The Sentry wrapper instruments the file write, and
                            // try-with-resources closes the stream even when the write fails.
                            try (FileOutputStream fos = SentryFileOutputStream.Factory.create(new FileOutputStream(outputFile), outputFile)) {
                                fos.write(s.getBytes("UTF-8"));
                            } catch (IOException e) {
                                // A failed write is only printed; the page stays visible and
                                // loading goes on.
                                e.printStackTrace();
                            }
                        }
                    });

            // The superclass handler runs after the WebView is made visible and the HTML capture
            // is queued.
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Delegates to the String overload so both callback variants apply the same rules.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Hosts are compared with the fragment's starting URL, not with the page that is
            // currently shown.
            Uri currentUri = Uri.parse(mUrl);
            Uri nextUri = Uri.parse(url);

            String lastPathSegment = nextUri.getLastPathSegment();
            // A segment such as "team" or "teams" matches; returning true stops the WebView from
            // loading it.
            if (lastPathSegment != null && lastPathSegment.contains("team")) {
                requireActivity().onBackPressed();
                return true;
            }

            String nextHost = nextUri.getHost();
            // The check uses contains rather than equality, so a subdomain of the starting host
            // stays in the WebView, while a URI with no host is sent out through an intent.
            if (nextHost == null || !nextHost.contains(currentUri.getHost())) {
                // We launch ACTION_VIEW with the "nextUri"
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(nextUri);
                PlanUpgradeFragment.this.startActivity(intent);
                return true;
            } else {
                // Nothing to do, keep loading
                return false;
            }
        }
    };
}
