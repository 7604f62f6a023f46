/*
 * Defines what a member detail screen must offer, on top of the shared view, detail, toolbar and
 * container interfaces. The calling code pushes data in through setters and add methods, which
 * append rows for statistics, phone numbers, addresses, emails and custom fields. It also switches
 * menu items, the floating button, the snackbar and the statistics card. A few getters let it read
 * back the shown photo and its size, whether the view is empty, and forResult.
 */
package com.cyratia.cyratia.features.members.view;

import android.graphics.Bitmap;
import android.view.View;

import com.cyratia.cyratia.api.models.snapi.items.CustomDatumAdapter;
import com.cyratia.cyratia.core.models.DisplayText;
import com.cyratia.cyratia.core.models.snapi.Contact;
import com.cyratia.cyratia.core.models.snapi.EmailAddress;
import com.cyratia.cyratia.core.models.snapi.MemberStatistic;
import com.cyratia.cyratia.core.models.snapi.PhoneNumber;
import com.cyratia.cyratia.core.models.snapi.Statistic;
import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IDetailView;
import com.cyratia.cyratia.core.mvp.IToolbarView;
import com.cyratia.cyratia.core.mvp.IView;

import java.util.List;

public interface MemberDetailView extends
    IView,
    IDetailView,
    IToolbarView,
    IBaseContainerView
{
    boolean isViewEmpty();
    void setSubtitle(String s);
    void setBirthday(String date, boolean canConfigureNotifications);
    void setGender(String gender);
    void addStatistic(String name, String value);
    void addPhoneNumber(String category, PhoneNumber phoneNumber);
    void addAddress(String category, Contact address);
    void addEmailAddress(String category, EmailAddress emailAddress, boolean canMakePrimary, boolean canSend);
    void loadPhoto(String url, boolean isCircularImage);
    void setMenuEditVisible(boolean visible);
    void setMenuDeleteVisible(boolean visible);
    void setMenuAddToPhoneVisible(boolean visible);
    boolean forResult();
    void updateContactInformationVisible();
    void showFabAndSetEligibleForChat(List<Contact> contactsForEmail);
    void hideFab();
    void addCustomField(CustomDatumAdapter customDatumAdapter);
    void updateDividers();
    Bitmap getPhoto();
    int getPhotoWidth();
    int getPhotoHeight();
    /**
     * Only setSnackbar takes the text, action label and click listener; showSnackbar and
     * hideSnackbar take no arguments.
     */
    void setSnackbar(String text, String buttonText, View.OnClickListener buttonClickListener);
    void showSnackbar();
    void hideSnackbar();
    void displayStatisticsCard(List<Statistic> statistics, List<MemberStatistic> memberStatistics);
    void hideStatisticsCard();
    void setAddContactVisible(int visibility);
    void hideFilesAndLinksSection();
    void showError(DisplayText genericErrorText);
    /**
     * The parameter is a boxed Boolean, so a null can reach the implementation and must be handled
     * there.
     */
    void showInternetError(Boolean showSpinner);
    void showDeleteConfirmationDialog(String groupName, String memberName);
}
