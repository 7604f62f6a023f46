/*
 * Wraps a list of SMSGateway items, created empty on first read, with lookup by position, by
 * gateway id, or by name.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.SMSGateway;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SMSGateways extends Collection implements HasItems {

	private List<SMSGateway> items;
	private LinkedHashMap<Integer, SMSGateway> hashedItems;

	@Override
	public List<SMSGateway> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
		return items;
	}

    @Override
    public SMSGateway get(int position) {
        return items.get(position);
    }

    /**
     * Lower-cases only the stored gateway id before comparing, so id must already be lower case to
     * match; returns the first match or null.
     */
    public SMSGateway findSMSGatewayWithId(String id) {

        for (SMSGateway gateway : this.get()) {
            if (gateway.getSMSGatewayId().toLowerCase().equals(id)) {
                return gateway;
            }
        }

        return null;
    }

    /**
     * Lower-cases both sides, so the name match ignores case; returns the first match or null.
     */
    public SMSGateway findSMSGatewayWithName(String name) {

        for (SMSGateway gateway : this.get()) {
            if (gateway.getName().toLowerCase().equals(name.toLowerCase())) {
                return gateway;
            }
        }

        return null;
    }

}
