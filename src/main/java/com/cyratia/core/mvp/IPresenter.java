package com.cyratia.core.mvp;

import com.cyratia.core.services.data.DataServiceType;

import rx.Observable;

public interface IPresenter<T extends IView> {

    /**
     * Initializes the presenter.
     */
    void init();

    /**
     * Called from the presenter to signal it's time to set the UI elements from data.
     */
    void dataCompleted();

    /**
     * BasePresenter uses only this observable's completion and error, never its emitted items.
     */
    Observable getData(DataServiceType retrievalMode);

    void attachView(T view);

    void detachView();

    boolean hasData();
}
