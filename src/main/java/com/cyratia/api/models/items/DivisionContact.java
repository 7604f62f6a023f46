/*
 * Contact subtype for divisions that adds nothing to Contact except its own type.
 */
package com.cyratia.api.models.items;

public class DivisionContact extends Contact {

    public DivisionContact() {
    }

}
