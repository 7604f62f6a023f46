/*
 * Holds the two Stripe payment account URLs, each read as a string from the inherited data map.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

/**
 * Stripe payment account links.
 */

public class StripeAccount extends Item {

    private static final String PAYMENT_ACCOUNT_URL = "payment_account_url";

    public String getPaymentAccountUrl() {
        return data.get(PAYMENT_ACCOUNT_URL);
    }

    /**
     * The constant's name is shorter than the key it stores,
     * "payment_account_required_form_fields_url".
     */
    private static final String PAYMENT_ACCOUNT_FORM_FIELDS_URL = "payment_account_required_form_fields_url";
    public String getPaymentAccountFormFieldsUrl() {
        return data.get(PAYMENT_ACCOUNT_FORM_FIELDS_URL);
    }
}
