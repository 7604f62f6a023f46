/*
 * Contract for detail views, limited to a single clearView call.
 */
package com.cyratia.cyratia.core.mvp;

public interface IDetailView {
    void clearView();
}
