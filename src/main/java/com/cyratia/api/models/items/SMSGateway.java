/*
 * Reads a gateway's id, domain and name from the item's string data under the fixed keys declared
 * here.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

/**
 * A carrier's email-to-SMS gateway, with its id, type, domain and name.
 */
public class SMSGateway extends Item implements Serializable {
    /**
     * These keys are the names from the item's name/value data array.
     */
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String DOMAIN = "domain";
    public static final String NAME = "name";

    public String getSMSGatewayId() {
        return data.get(ID);
    }

    public String getDomain() {
        return data.get(DOMAIN);
    }

    public String getName() {
        return data.get(NAME);
    }
}
