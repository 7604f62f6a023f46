/*
 * The contract the import presenter drives: configureList receives the search term and the rebuilt
 * rows, and showImportError reports a failed import; other calls come from extended interfaces.
 */
package com.cyratia.cyratia.features.imports.opponents.view;

import com.cyratia.cyratia.core.adapters.CollectionListItem;
import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IToolbarView;
import com.cyratia.cyratia.core.mvp.IView;
import com.cyratia.cyratia.features.imports.IImportView;

import java.util.List;

public interface ImportOpponentView extends IView, IToolbarView, IBaseContainerView, IImportView {
    void configureList(String lastSearch, List<CollectionListItem> items);
    void showImportError();
}
