/*
 * Contract for a parent view that sets up its tabs.
 */
package com.cyratia.core.mvp;

public interface ITabParentView {
    void initTabs();
}
