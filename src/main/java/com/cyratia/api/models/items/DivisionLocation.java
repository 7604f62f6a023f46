/*
 * Location subtype for divisions with no members of its own, only a separate type.
 */
package com.cyratia.api.models.items;

public class DivisionLocation extends Location {

    public DivisionLocation() {
    }
}
