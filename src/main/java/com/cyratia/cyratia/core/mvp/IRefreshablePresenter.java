/*
 * Contract with one hook, onSwipeToRefresh, for refreshable presenters.
 */
package com.cyratia.cyratia.core.mvp;

public interface IRefreshablePresenter {

    void onSwipeToRefresh();

}
