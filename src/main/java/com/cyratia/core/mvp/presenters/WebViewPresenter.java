/*
 * Loads one URL into a web view, taking the URL and optional JavaScript from the constructor's
 * Bundle. init skips the base fetch cycle and calls dataCompleted directly, which hides the view
 * and loads the URL. onPageFinished then runs the script, if there is one, and shows the view.
 * hasData always returns true and getData emits nothing.
 */
package com.cyratia.core.mvp.presenters;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyratia.core.mvp.BasePresenter;
import com.cyratia.core.mvp.views.WebViewView;
import com.cyratia.core.services.data.DataServiceType;

import rx.Observable;

public class WebViewPresenter extends BasePresenter<WebViewView> {

    private String mUrl;
    private String mJavaScript;

    public WebViewPresenter(final Bundle bundle) {
        super(bundle);
        mUrl = bundle.getString("url");

        if (bundle.containsKey("javascript")) {
            if (!TextUtils.isEmpty(bundle.getString("javascript"))) {
                // The prefix makes loadUrl run the text as script. An absent or empty value leaves
                // mJavaScript null, so onPageFinished skips it.
                mJavaScript = "javascript: " + bundle.getString("javascript");
            }
        }
    }

    @Override
    public void init() {
        dataCompleted();
    }

    @Override
    public Observable getData(DataServiceType retrievalMode) {
        return Observable.empty();
    }

    @Override
    public void dataCompleted() {
        if (mView != null) {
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

    public boolean doesUrlContainUri(final String url) {
        Uri uri = Uri.parse(mUrl);
        return !url.contains(uri.getHost());
    }

    @Override
    public boolean hasData() {
        return true;
    }
}
