/*
 * Single-method view contract for clearing what a detail screen shows.
 */
package com.cyratia.core.mvp;

public interface IDetailView {

    void clearView();
}
