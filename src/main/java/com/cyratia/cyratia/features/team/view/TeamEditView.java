/*
 * Contract between the team edit presenter and its screen. Getters and setters carry each form
 * field as a String. The configure methods install choice lists and switch labels or postal-code
 * rules, and the remaining calls report save, error and discard states.
 */
package com.cyratia.cyratia.features.team.view;

import com.cyratia.cyratia.core.models.snapi.Country;
import com.cyratia.cyratia.core.models.snapi.Sport;
import com.cyratia.cyratia.core.models.snapi.Timezone;
import com.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.core.mvp.IView;

import java.util.List;

public interface TeamEditView extends IView, IBaseContainerView {
    /**
     * Lets the caller tell an edit that touched only the timezone apart from a wider change.
     */
    boolean isOnlyTimezoneChange();

    String getTeamName();

    String getSport();

    String getAlternateSportName();

    String getTimezone();

    String getCountry();

    String getAge();

    String getSkill();

    String getGender();

    String getPostalCode();

    String getMemberListSortOrder();

    void setTeamName(String teamName);

    void setSport(String sport);

    void setAlternateSportName(String alternateSportName);

    void setTimezone(String time);

    void setCountry(String country);

    void setAge(String age);

    void setSkill(String skill);

    void setGender(String gender);

    void setPostalCode(String postalCode);

    void setMemberListSortOrder(String memberListSortOrder);

    void configureSports(List<Sport> sports);

    void configureCountries(List<Country> countries);

    void configureTimezones(List<Timezone> timezones);

    void saveComplete();

    void configureNonSportsGroupView();

    void configureTeamView();

    void configureNonDomesticCountry();

    void configureDomesticCountry();

    void showConfirmDiscardDialog();

    void setUSPostalCodeValidation();

    void showUpdateError();
}
