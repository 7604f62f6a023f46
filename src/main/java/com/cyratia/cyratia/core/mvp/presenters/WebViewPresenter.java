/*
 * Shows a single web page whose URL and optional script come from the Bundle given to the
 * constructor. init skips the base load flow and goes straight to dataCompleted, which hides the
 * view and loads the URL. onPageFinished then runs the script, if there is one, and shows the
 * view, so the page stays hidden until it has loaded.
 */
package com.cyratia.cyratia.core.mvp.presenters;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.core.mvp.views.WebViewView;

import rx.Observable;

public class WebViewPresenter extends BasePresenter<WebViewView> {
    private String mUrl;
    private String mJavaScript;

    public WebViewPresenter(Bundle bundle) {
        mUrl = bundle.getString("url");
        if (bundle.containsKey("javascript") && !TextUtils.isEmpty(bundle.getString("javascript"))) {
            // The javascript: prefix makes loadUrl run the script in the page instead of
            // navigating.
            mJavaScript = "javascript: " + bundle.getString("javascript");
        }
    }

    @Override
    public void init() {
        dataCompleted();
    }

    @Override
    public Observable getData(boolean refreshAPIFirst) {
        return Observable.empty();
    }

    @Override
    public void dataCompleted() {
        if(mView != null) {
            mView.setInvisible();
            mView.setView();
            mView.loadUrl(mUrl);
        }
    }

    public void onPageFinished() {
        if (mView != null) {
            if (mJavaScript != null && !TextUtils.isEmpty(mJavaScript)) {
                mView.loadUrl(mJavaScript);
            }
            mView.setVisible();
        }
    }

    public boolean doesUrlContainUri(String url) {
        String uri = Uri.parse(mUrl).getHost();
        return !url.contains(uri);
    }

    @Override
    public boolean hasData() {
        return true;
    }
}
