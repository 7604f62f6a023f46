/*
 * Contract for parent views that set up their tabs through initTabs.
 */
package com.cyratia.cyratia.core.mvp;

public interface ITabParentView {
    void initTabs();
}
