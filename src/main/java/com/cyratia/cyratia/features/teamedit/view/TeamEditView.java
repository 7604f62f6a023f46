/*
 * Defines the contract between the team edit presenter and its screen. It covers string getters
 * and nullable setters for each form field, and methods that load the sport, country and timezone
 * choices. It also switches between team and group wording and between domestic and non-domestic
 * postal code handling, with hooks for saving, discarding and errors.
 */
package com.cyratia.cyratia.features.teamedit.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratia.cyratia.core.models.snapi.Country;
import com.cyratia.cyratia.core.models.snapi.Sport;
import com.cyratia.cyratia.core.models.snapi.Timezone;
import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IView;

import java.util.List;

/**
 * TeamEditView is the MVP view for the Team Edit Screen
 */
public interface TeamEditView extends IView, IBaseContainerView
{
    /**
     * Getters promise a non-null String; TeamEditActivity reads each one from its input layout.
     */
    @NonNull String getTeamName();

    @NonNull String getSport();

    @NonNull String getAlternateSportName();

    @NonNull String getTimezone();

    @NonNull String getCountry();

    @NonNull String getAge();

    @NonNull String getSkill();

    @NonNull String getGender();

    @NonNull String getPostalCode();

    @NonNull String getMemberListSortOrder();

    void setTeamName(@Nullable String name);

    void setSport(@Nullable String sport);

    void setAlternateSportName(@Nullable String name);

    void setTimezone(@Nullable String timezone);

    void setCountry(@Nullable String country);

    void setAge(@Nullable String age);

    void setSkill(@Nullable String skill);

    void setGender(@Nullable String gender);

    void setPostalCode(@Nullable String postalCode);

    void setMemberListSortOrder(@Nullable String sortOrder);

    void configureSports(@NonNull List<Sport> sports);

    void configureCountries(@NonNull List<Country> countries);

    void configureTimezones(@NonNull List<Timezone> timezones);

    void configureNonSportsGroupView();

    void configureTeamView();

    void saveComplete();

    void configureNonDomesticCountry();

    void configureDomesticCountry();

    /**
     * Kept separate from configureDomesticCountry, which clears the postal code validators, so the
     * US format check can be added after that call.
     */
    void setUSPostalCodeValidation();

    void showConfirmDiscardDialog();

    boolean isOnlyTimezoneChange();

    void showUpdateError();
}
