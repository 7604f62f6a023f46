/*
 * Contract BasePresenter implements; subclasses supply hasData, getData and dataCompleted for its
 * load flow.
 */
package com.cyratia.cyratia.core.mvp;

import rx.Observable;

public interface IPresenter<T extends IView> {
    boolean hasData();
    void dataCompleted();
    void init();
    Observable getData(boolean refreshAPIFirst);
    void attachView(T view);
    void detachView();
}
