/*
 * Contract between the detail presenter and its activity. It covers the field setters, revealing
 * the menu items, and the dialogs and intent launchers for delete, call, SMS and email. It also
 * covers reporting a finished delete or a delete error, plus the container states of
 * IBaseContainerView.
 */
package com.cyratia.cyratia.features.opponents.view;

import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IToolbarView;
import com.cyratia.cyratia.core.mvp.IView;

public interface OpponentDetailView extends IView, IToolbarView, IBaseContainerView {
    void setName(String name);

    void setContactName(String contactName);

    void setNotes(String notes);

    void setEmailAddress(String emailAddress);

    void setPhoneNumber(String phoneNumber);

    void showEditMenuItem();

    void showDeleteMenuItem();

    void onEditOpponentClicked();

    void deleteCompleted();

    void displayDeleteConfirmDialog();

    void displayCallDialog();

    /**
     * The activity treats this argument as a phone number for both call and SMS.
     */
    void startIntentForCall(String id);

    void startIntentForSms(String id);

    void startIntentForEmail(String email);

    void showDeleteOpponentError(Boolean isNoConnectionError);
}
