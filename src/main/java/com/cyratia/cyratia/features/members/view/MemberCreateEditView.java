/*
 * Declares what a member create or edit screen must support, so that presentation code can fill in
 * form fields, flags, contacts, custom fields and photo state, and then read the user's edits
 * back. Setters and show or hide calls send data into the view. The getters at the end read values
 * back when they are needed. Photo handling is split between a local bitmap (addPhoto) and a
 * remote URL (loadPhoto), with separate enable and visibility controls for selecting and deleting.
 */
package com.cyratia.cyratia.features.members.view;

import android.graphics.Bitmap;
import android.net.Uri;

import com.cyratia.api.models.items.CustomDatumAdapter;
import com.cyratia.core.models.snapi.CustomField;
import com.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.core.mvp.IToolbarView;
import com.cyratia.core.mvp.IView;
import com.cyratia.cyratia.features.members.CompositeContact;

import java.util.List;

/**
 * Adds the base view, toolbar and container contracts, so an implementation must also meet those
 * interfaces.
 */
public interface MemberCreateEditView extends IView, IToolbarView, IBaseContainerView {
    void setFirstName(String firstName);
    void setLastName(String lastName);
    void setJersey(String JerseyNumber);
    void setRoleTitle(String roleTitle);
    void setPosition(String position);
    void setGender(String gender);
    void setBirthday(String birthdate);
    void setNonPlayer(boolean nonPlayer);
    void setManagerAccess(boolean managerAccess);
    void setInviteChecked(boolean inviteChecked);
    void setNonPlayerText(String convertedNonPlayer);
    void setDetailHeadline(String headline);
    /**
     * The set...Visible methods take an int visibility value rather than a boolean, unlike the
     * setter flags above.
     */
    void setCustomFieldsVisible(int visibility);
    void setInviteVisible(int visibility);
    void setManagerAccessVisible(int visibility);
    void setProgressPhotoVisible(int visibility);
    void setAddContactVisible(int visibility);
    void setExtrasVisible(int visibility);
    /**
     * addContact and removeContact take the same CompositeContact object, so the implementation
     * must be able to match a removed contact to one it added earlier.
     */
    void addContact(CompositeContact compositeContact);
    void scrollToLastContact();
    void removeContact(CompositeContact compositeContact);
    /**
     * Each call pairs one CustomField with the adapter holding its value, and
     * removeAllCustomFields clears them all before they are added again.
     */
    void addCustomField(CustomDatumAdapter customDatumAdapter, CustomField customField);
    void removeAllCustomFields();
    void openImageIntent();
    void addPhoto(Bitmap thumbnailBitmap);
    void setDeletePhotoEnabled(boolean enabled);
    void setSelectPhotoEnabled(boolean enabled);
    void loadPhoto(String photoUrl);
    void removePhoto();
    void hideAddPhoto();
    void showAddPhoto();
    void showDeletePhoto();
    void hideDeletePhoto();
    void showPhotoDeleteConfirmation();
    void showRemovePhotoError();
    /**
     * Receives the Uri that the picked photo source should use.
     */
    void showPhotoSourcePicker(Uri sourceUri);
    /**
     * Only asks for confirmation, and the actual removal then goes through removeContact.
     */
    void showDeleteContactConfirmationDialog(CompositeContact compositeContact);

    String getFirstName();
    String getLastName();
    String getJersey();
    String getPosition();
    String getGender();
    String getBirthday();
    /**
     * getNonPlayer and getManagerAccess return boxed Boolean and so may be null, while
     * getInviteChecked returns a primitive. Callers that unbox them must deal with null.
     */
    Boolean getNonPlayer();
    Boolean getManagerAccess();
    boolean getInviteChecked();
    List<CompositeContact> getContacts();
}
