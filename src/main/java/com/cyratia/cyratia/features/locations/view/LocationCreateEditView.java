/*
 * Contract the create/edit presenter uses to read and fill the name, address, link and notes
 * fields, set the title, report a failed save for create or edit, and close after saving.
 */
package com.cyratia.cyratia.features.locations.view;

import com.cyratia.cyratia.core.mvp.IToolbarView;
import com.cyratia.cyratia.core.mvp.IView;

public interface LocationCreateEditView extends IView,IToolbarView {
    public String getName();
    public String getAddress();
    public String getLink();
    public String getNotes();
    public void setName(String name);
    public void setAddress(String address);
    public void setLink(String link);
    public void setNotes(String notes);
    public void showSubmitError(Boolean isCreate);
    public void saveComplete();
}
