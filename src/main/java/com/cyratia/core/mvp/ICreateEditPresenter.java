/*
 * Contract for presenters that save, set up editing and build a Template from view input.
 */
package com.cyratia.core.mvp;

import com.cyratia.api.models.internal.Template;

public interface ICreateEditPresenter {

    void onSave();

    void initEdit();

    Template generateFromView();
}
