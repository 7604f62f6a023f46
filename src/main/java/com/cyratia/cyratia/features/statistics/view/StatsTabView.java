/*
 * Screen contract for the statistics tab, adding an info menu item and a non-manager empty state
 * to the inherited tab and container views.
 */
package com.cyratia.cyratia.features.statistics.view;

import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.ITabParentView;
import com.cyratia.cyratia.core.mvp.IView;

public interface StatsTabView extends ITabParentView, IBaseContainerView, IView {
    void showInfoMenuItem();
    void showNonManagerEmpty();
}
