package com.cyratia.cyratia.core.mvp;

import com.cyratia.cyratia.api.models.snapi.internal.Template;

/**
 * Presenter contract for screens that create a new item or edit one.
 */
public interface ICreateEditPresenter {

    /**
     * Called by Presenter to initialize Edit Scenario
     */
    void initEdit();

    /**
     * Called by View when the user pushes a save button.
     */
    void onSave();

    Template generateFromView();
}
