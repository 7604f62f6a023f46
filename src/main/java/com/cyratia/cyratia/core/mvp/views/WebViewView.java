/*
 * Web view operations WebViewPresenter drives: loading URLs or scripts, setup, back navigation and
 * visibility.
 */
package com.cyratia.cyratia.core.mvp.views;

import com.cyratia.cyratia.core.mvp.IView;

public interface WebViewView extends IView {
    void loadUrl(String url);
    void setCanGoBack();
    void goBack();
    void setView();
    void setInvisible();
    void setVisible();
}
