/*
 * Member subtype for divisions; its constructor only calls Member's and adds no state.
 */
package com.cyratia.api.models.items;

public class DivisionMember extends Member {

    public DivisionMember() {
        super();
    }
}
