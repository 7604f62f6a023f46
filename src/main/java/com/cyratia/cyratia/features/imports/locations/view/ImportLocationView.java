/*
 * Operations the import presenter calls on its screen, on top of the inherited view, toolbar,
 * container and import contracts.
 */
package com.cyratia.cyratia.features.imports.locations.view;

import com.cyratia.cyratia.core.adapters.CollectionListItem;
import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IToolbarView;
import com.cyratia.cyratia.core.mvp.IView;
import com.cyratia.cyratia.features.imports.IImportView;

import java.util.List;

public interface ImportLocationView extends IView, IToolbarView, IBaseContainerView, IImportView {
    /**
     * Receives the search text in effect and the rows built for it.
     */
    void configureList(String lastSearch, List<CollectionListItem> collection);
    void showImportLocationsError();
}
