/*
 * Models an account's profile and sign-in fields as strings in its own Data, with typed accessors
 * over them. Booleans are written as "true" or "false" and read back with parseBoolean, so a
 * missing value reads as false. getFullName combines the two name fields into one display string.
 */
package com.cyratia.api.models.items;

import android.text.TextUtils;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

public class User extends Item {
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String EMAIL = "email";
    public static final String PASSWORD = "password";
    public static final String BIRTHDAY = "birthday";
    public static final String RECEIVES_NEWSLETTER = "receives_newsletter";

    public static final String FACEBOOK_ID = "facebook_id";
    public static final String FACEBOOK_ACCESS_TOKEN = "facebook_access_token";

    public static final String IS_ELIGIBLE_FOR_FREE_TRIAL = "is_eligible_for_free_trial";

    /**
     * New users start with empty Data, so every string getter returns null, and every boolean
     * getter false, until the matching setter runs.
     */
    public User(){
        data = new Data();
    }

    public String getFirstName(){
        return data.get(FIRST_NAME);
    }

    public String getLastName(){
        return data.get(LAST_NAME);
    }

    public String getEmail(){
        return data.get(EMAIL);
    }

    public String getPassword(){
        return data.get(PASSWORD);
    }

    public String getBirthday(){
        return data.get(BIRTHDAY);
    }

    public String getFacebookId(){
        return data.get(FACEBOOK_ID);
    }

    public String getFacebookAccessToken(){
        return data.get(FACEBOOK_ACCESS_TOKEN);
    }

    /**
     * parseBoolean treats null and any text other than "true" (in any case) as false.
     */
    public boolean getIsEligibleForFreeTrial() {
        return Boolean.parseBoolean(data.get(IS_ELIGIBLE_FOR_FREE_TRIAL));
    }

    public boolean getReceivesNewsletter(){
        return Boolean.parseBoolean(data.get(RECEIVES_NEWSLETTER));
    }

    public void setFirstName(String firstname){
        data.put(FIRST_NAME, firstname);
    }

    public void setLastName(String lastname){
        data.put(LAST_NAME, lastname);
    }

    public void setEmail(String email){
        data.put(EMAIL, email);
    }

    public void setPassword(String password){
        data.put(PASSWORD, password);
    }

    public void setBirthday(String birthday){
        data.put(BIRTHDAY, birthday);
    }

    /**
     * Stores "true" or "false", which getReceivesNewsletter parses back.
     */
    public void setReceivesNewsletter(boolean receivesNewsletter){
        data.put(RECEIVES_NEWSLETTER, String.valueOf(receivesNewsletter));
    }

    /**
     * Missing names become "" before they are joined with a space, and trim removes the leftover
     * space. "Ann" and null give "Ann"; both null give "".
     */
    public String getFullName() {
        return TextUtils.join(" ", new String[]{getFirstName() != null ? getFirstName() : "",
        getLastName() != null ? getLastName() : ""}).trim();
    } 
}
