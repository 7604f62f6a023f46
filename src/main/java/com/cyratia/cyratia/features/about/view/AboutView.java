/*
 * Callbacks the about presenter drives: filling in the version, build date, branch and pod text,
 * and opening the four linked pages.
 */
package com.cyratia.cyratia.features.about.view;

import com.cyratia.core.mvp.IView;

public interface AboutView extends IView {
    void setVersion();

    void setBuildDate();

    void setBranch();

    void setPod();

    void startViewForWhatsNew();

    void startViewForAttributions();

    void startViewForPrivacyPolicy();

    void startViewForTermsOfService();
}
