package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.core.models.snapi.Contact

/**
 * Class that compares two [Contact] instances by their position.
 */

class ContactPositionComparator : Comparator<Contact> {

    /**
     * compareValues places a null position before any non-null one.
     */
    override fun compare(a: Contact, b: Contact) = compareValues(a.position, b.position)
}
