/*
 * Holds the Contact items of a collection and answers lookups by contact id or member id, plus
 * whether a member has a contact that can be reached. Every search goes through get(), so an unset
 * list behaves as empty.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Contacts extends Collection implements HasItems {
    public List<Contact> items;

    @Override
    public List<Contact> get() {
        if (items == null) {
            items = new ArrayList<>();
        }

        return items;
    }

    @Override
    public Contact get(int index) {
        return items.get(index);
    }

    /**
     * Returns the first contact whose id equals the argument, compared with Objects.equals, or
     * null.
     */
    public Contact findContactWithId(String contactId) {
        for (Contact contact : get()) {
            if (Objects.equals(contact.getId(), contactId)) {
                return contact;
            }
        }

        return null;
    }

    /**
     * Matches on the contact's member id and returns the first contact linked to that member. A
     * member with several contacts yields only the earliest one in list order.
     */
    public Contact findContactWithParentId(String memberId) {
        for (Contact contact : get()) {
            if (Objects.equals(contact.getMemberId(), memberId)) {
                return contact;
            }
        }

        return null;
    }

    /**
     * True as soon as any contact of the given member is emailable or has shared access. False
     * when the member has no contacts or none qualifies.
     */
    public boolean hasEmailableFamilyMembers(String memberId) {
        for (Contact contact : get()) {
            if (Objects.equals(contact.getMemberId(), memberId)) {
                if (contact.isEmailable() || contact.hasSharedAccess()) {
                    return true;
                }
            }
        }

        return false;
    }
}
