/*
 * Single-method contract for presenters that react to swipe-to-refresh.
 */
package com.cyratia.core.mvp;

public interface IRefreshablePresenter {

    void onSwipeToRefresh();
}
