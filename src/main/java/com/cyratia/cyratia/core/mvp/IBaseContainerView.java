/*
 * Display states a container view switches between: loading, content, empty, saving.
 */
package com.cyratia.cyratia.core.mvp;

public interface IBaseContainerView {
    void showLoading();

    void showContent();

    void showEmpty();

    void showSaving();
}
