/*
 * Contract between the create/edit presenter and its activity: reading and writing the five form
 * fields, signaling a finished save, and reporting submit errors by create-or-edit and by
 * connection loss.
 */
package com.cyratia.cyratia.features.opponents.view;

import com.cyratia.cyratia.core.mvp.IToolbarView;
import com.cyratia.cyratia.core.mvp.IView;

public interface OpponentCreateEditView extends IView, IToolbarView {
    String getName();

    String getContactName();

    String getNotes();

    String getPhone();

    String getEmail();

    void setName(String name);

    void setContactName(String contactName);

    void setNotes(String notes);

    void setPhone(String phone);

    void setEmail(String email);

    void saveComplete();

    void showSubmitError(Boolean isCreate, Boolean isNoConnectionError);
}
