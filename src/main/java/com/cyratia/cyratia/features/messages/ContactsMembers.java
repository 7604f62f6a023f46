/*
 * Turns an id into display data by looking it up in three collections given once at construction:
 * team members, contacts and division members. Each method has its own search order. For example,
 * names look at members, then contacts, then division members, while thumbnails and emailability
 * skip contacts. A contact links to a member through getMemberId, which the parent-id methods
 * follow. Except for hasFamilyMembers, the methods dereference these collections without null
 * checks, so the ones a method uses must be non-null.
 */
package com.cyratia.cyratia.features.messages;

import com.cyratia.api.models.Contacts;
import com.cyratia.api.models.Members;
import com.cyratia.api.models.items.Contact;
import com.cyratia.api.models.items.Member;

public class ContactsMembers {
    private Contacts mContacts;
    private Members mMembers;
    private Members mDivisionMembers;

    public ContactsMembers(Contacts contacts, Members members, Members divisionMembers) {
        mContacts = contacts;
        mMembers = members;
        mDivisionMembers = divisionMembers;
    }

    /**
     * Takes the first match, so an id found in members wins over the same id in contacts or
     * division members.
     */
    public String getNameForId(String id) {
        Member m = mMembers.findMemberWithId(id);
        if(m != null) {
            return m.getFullName();
        }
        Contact c = mContacts.findContactWithId(id);
        if(c != null) {
            return c.getFullName();
        }
        m = mDivisionMembers.findMemberWithId(id);
        if(m != null) {
            return m.getFullName();
        }
        // Returns this literal when no collection has the id, and never returns null.
        return "Unknown";
    }

    public String getThumbnailForId(String id) {
        Member m = mMembers.findMemberWithId(id);
        if(m != null) {
            return m.getThumbnailLink();
        } else {
            m = mDivisionMembers.findMemberWithId(id);
            if(m != null) {
                return m.getThumbnailLink();
            }
        }
        // Returns an empty string rather than null when there is no thumbnail match, and contact
        // ids always land here.
        return "";
    }

    public String getParentIdForId(String id) {
        Contact c = mContacts.findContactWithId(id);
        if(c != null) {
            return c.getMemberId();
        }
        // Gives null when the id is not a contact, for example when it is a member id.
        return null;
    }

    public String getEmailableParentIdForId(String id) {
        Contact c = mContacts.findContactWithId(id);
        if(c != null) {
            // For example, a contact whose getMemberId is "m1" gives "m1" only if m1 is an
            // emailable member, and null otherwise.
            return getEmailableIdFor(c.getMemberId());
        }
        return null;
    }

    public boolean getIsEmailableFor(String id) {
        Member m = mMembers.findMemberWithId(id);
        if(m != null) {
            return m.isEmailable();
        }
        m = mDivisionMembers.findMemberWithId(id);
        if(m != null) {
            return m.isEmailable();
        }
        return false;
    }

    public String getEmailableIdFor(String id) {
        Member m = mMembers.findMemberWithId(id);
        if(m != null) {
            // Returns the caller's id when the member is emailable. A non-emailable member in
            // mMembers gives null without checking division members.
            return m.isEmailable() ? id : null;
        }
        m = mDivisionMembers.findMemberWithId(id);
        if(m != null) {
            return m.isEmailable() ? id : null;
        }
        return null;
    }

    public boolean hasFamilyMembers() {
        // Treats a null collection, a null list and an empty list all as having no family.
        return mContacts != null && mContacts.get() != null && mContacts.get().size() != 0;
    }

    public boolean doesMemberHaveEmailableContacts(String id) {
        return mContacts.hasEmailableFamilyMembers(id);
    }
}
