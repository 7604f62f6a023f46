/*
 * Presenter for the about screen, which loads nothing: getData returns an empty Observable,
 * hasData reports true, and init goes straight to dataCompleted. dataCompleted fills in the
 * version and build date on the view, and the branch only when one was set at build time. Each
 * click handler forwards a tapped row to the matching view navigation.
 */
package com.cyratia.cyratia.features.about.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyratia.core.mvp.BasePresenter;
import com.cyratia.core.services.data.DataServiceType;
import com.cyratia.cyratia.BuildConfig;
import com.cyratia.cyratia.features.about.view.AboutView;

import rx.Observable;

public class AboutPresenter extends BasePresenter<AboutView> {
    @Override
    public void init() {
        dataCompleted();
    }

    @Override
    public Observable getData(@NonNull DataServiceType dataServiceType) {
        return Observable.empty();
    }

    @Override
    public boolean hasData() {
        return true;
    }

    @Override
    public void dataCompleted() {
        mView.setVersion();
        mView.setBuildDate();
        if (!TextUtils.isEmpty(BuildConfig.branch)) {
            mView.setBranch();
        }
    }

    public void onWhatsNewClicked() {
        mView.startViewForWhatsNew();
    }

    public void onAttributionsClicked() {
        mView.startViewForAttributions();
    }

    public void onPrivacyPolicyClicked() {
        mView.startViewForPrivacyPolicy();
    }

    public void onTermsOfServiceClicked() {
        mView.startViewForTermsOfService();
    }
}
