/*
 * View contract for a web page screen: visibility, back navigation and URL loading.
 */
package com.cyratia.core.mvp.views;

import com.cyratia.core.mvp.IView;

public interface WebViewView extends IView {

    void setInvisible();

    void setView();

    void setVisible();

    void setCanGoBack();

    void goBack();

    void loadUrl(final String url);
}
