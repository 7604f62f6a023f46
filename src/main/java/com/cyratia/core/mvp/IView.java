/*
 * View contract that BasePresenter relies on. It covers navigation and results, an error display,
 * and two flags, wasActivityResultUpdated and didUserForceRefresh, that steer which retrieval mode
 * BasePresenter picks.
 */
package com.cyratia.core.mvp;

import android.content.Intent;
import android.os.Bundle;

public interface IView {

    void startView(final Intent intent);

    void startView(final Class viewClass, final Bundle extras);

    void startViewForResult(final Class viewClass, final Bundle extras, int requestCode);

    void finishView();

    void finishViewDelayed(long delay);

    void setViewResult(int resultCode);

    void setViewResult(int resultCode, Intent data);

    boolean wasActivityResultUpdated();

    boolean didUserForceRefresh();

    void showError(String message);
}
