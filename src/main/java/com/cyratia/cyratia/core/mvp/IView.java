/*
 * Calls a presenter makes on its view: errors, navigation, finishing and results. BasePresenter
 * also asks it whether the user forced a refresh.
 */
package com.cyratia.cyratia.core.mvp;

import android.content.Intent;
import android.os.Bundle;

public interface IView {
    void showError(String errorMsg);
    void finishView();
    void startView(Intent intent);
    void startView(Class activity, Bundle bundle);
    void setViewResult(int resultCode);
    void setViewResult(int resultsCode, Intent data);
    void startViewForResult(Class activity, Bundle bundle, int code);
    void finishViewDelayed(long delayInMilis);
    boolean didUserForceRefresh();
    boolean wasActivityResultUpdated();
}
