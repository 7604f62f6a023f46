/*
 * Methods for switching a container screen among loading, content, empty and saving states.
 */
package com.cyratia.core.mvp;

public interface IBaseContainerView {

    void showLoading();

    void showContent();

    void showEmpty();

    void showSaving();
}
