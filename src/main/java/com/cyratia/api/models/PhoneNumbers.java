/*
 * Wraps a list of PhoneNumber items, created empty on first read, with access by position and
 * filtering by contact id.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.PhoneNumber;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumbers extends Collection implements HasItems {

    List<PhoneNumber> items;

    public List<PhoneNumber> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public PhoneNumber get(int position) {
        return items.get(position);
    }

    /**
     * Collects every number whose contact id equals contactId into a new list, keeping list order;
     * returns an empty list, not null, when none match.
     */
    public List<PhoneNumber> findPhoneNumbersForContactId(String contactId) {

        ArrayList<PhoneNumber> phones = new ArrayList<>();

        for (PhoneNumber phone : this.get()) {
            if (phone.getContactId().equals(contactId)) {
                phones.add(phone);
            }
        }

        return phones;
    }
}
