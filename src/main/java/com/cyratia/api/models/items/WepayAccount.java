/*
 * Wraps a key/value Data map as a read-only account record: each getter looks up one fixed
 * snake_case key and returns the stored string as is. The boolean getters pass the stored string
 * through Boolean.valueOf, so only a case-insensitive "true" reads as true and a missing value
 * reads as false. Public constants name the account states and the two user keys that other code
 * may use, while every other key stays private to this class.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

public class WepayAccount extends Item implements Serializable {
    public static final String WEPAY_ACCOUNT_STATE_PENDING = "pending";

    public static final String WEPAY_ACCOUNT_STATE_SUBMITTED = "submitted";

    public static final String WEPAY_ACCOUNT_STATE_ACTION_REQUIRED = "action_required";

    public static final String WEPAY_ACCOUNT_STATE_ACTIVE = "active";

    public static final String WEPAY_ACCOUNT_STATE_DISABLED = "disabled";

    private static final String CREATED_AT = "created_at";

    /**
     * Gives every new instance its own empty Data, so the getters see only values stored into data
     * after construction.
     */
    public WepayAccount() {
        super();
        this.data = new Data();
    }

    public String getAccountName() {
        return data.get(ACCOUNT_NAME);
    }

    public String getDivisionId() {
        return data.get(DIVISION_ID);
    }

    public String getReferenceId() {
        return data.get(REFERENCE_ID);
    }

    public String getUserId() {
        return data.get(USER_ID);
    }

    public String getCreatedAt() {
        return data.get(CREATED_AT);
    }

    public String getExpiredAt() {
        return data.get(EXPIRED_AT);
    }

    public String getUpdatedAt() {
        return data.get(UPDATED_AT);
    }

    public String getWepayAccountId() {
        return data.get(WEPAY_ACCOUNT_ID);
    }

    public String getWepayAccessToken() {
        return data.get(WEPAY_ACCESS_TOKEN);
    }

    public String getWepayActionReasons() {
        return data.get(WEPAY_ACTION_REASONS);
    }

    /**
     * Returns the raw stored string, which callers can compare against the state constants
     * declared at the top.
     */
    public String getWepayAccountState() {
        return data.get(WEPAY_ACCOUNT_STATE);
    }

    public String getWepayUserId() {
        return data.get(WEPAY_USER_ID);
    }

    public String getWepayDisabledAt() {
        return data.get(WEPAY_DISABLED_AT);
    }

    /**
     * Worked case: a stored "TRUE" returns true, "yes" or "1" returns false, and an absent key
     * (null) returns false instead of throwing.
     */
    public boolean hasCompletedKyc() {
        return Boolean.valueOf(data.get(HAS_COMPLETED_KYC));
    }

    public boolean hasCreatedWepayAccount() {
        return Boolean.valueOf(data.get(HAS_CREATED_WEPAY_ACCOUNT));
    }

    public boolean hasConfirmedEmailAddresss() {
        return Boolean.valueOf(data.get(HAS_CONFIRMED_EMAIL_ADDRESS));
    }

    public boolean hasCompletedBankAccount() {
        return Boolean.valueOf(data.get(HAS_COMPLETED_BANK_ACCOUNT));
    }

    /**
     * Reads the is_debit_opted_in key with the same Boolean.valueOf rule as the getters above.
     */
    public boolean isDebtOptedIn() {
        return Boolean.valueOf(data.get(IS_DEBIT_OPTED_IN));
    }

    public String getUserEmail() {
        return data.get(USER_EMAIL);
    }

    public String getUserFullName() {
        return data.get(USER_FULL_NAME);
    }

    // FIELD NAME CONSTANTS ********************************************************************************************

    private static final String ACCOUNT_NAME = "account_name";
    /**
     * Key strings must match the field names in the data exactly, because each getter passes them
     * to data.get unchanged.
     */
    private static final String DIVISION_ID = "division_id";
    private static final String REFERENCE_ID = "reference_id";
    private static final String USER_ID = "user_id";
    private static final String EXPIRED_AT = "expired_at";
    private static final String UPDATED_AT = "updated_at";
    private static final String WEPAY_ACCOUNT_ID = "wepay_account_id";
    private static final String WEPAY_ACCESS_TOKEN = "wepay_access_token";
    private static final String WEPAY_ACTION_REASONS = "wepay_action_reasons";
    private static final String WEPAY_ACCOUNT_STATE = "wepay_account_state";
    private static final String WEPAY_USER_ID = "wepay_user_id";
    private static final String WEPAY_DISABLED_AT = "wepay_disabled_at";
    private static final String HAS_COMPLETED_KYC = "has_completed_kyc";
    private static final String HAS_CREATED_WEPAY_ACCOUNT = "has_created_wepay_account";
    private static final String HAS_CONFIRMED_EMAIL_ADDRESS = "has_confirmed_email_address";
    private static final String HAS_COMPLETED_BANK_ACCOUNT = "has_completed_bank_account";
    private static final String IS_DEBIT_OPTED_IN = "is_debit_opted_in";
    /**
     * Unlike the other keys, these two are public so code outside this class can refer to the same
     * entries.
     */
    public static final String USER_EMAIL = "user_email";
    public static final String USER_FULL_NAME = "user_full_name";
}
