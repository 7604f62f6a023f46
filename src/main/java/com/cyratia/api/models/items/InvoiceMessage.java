/*
 * Invoice message item with no fields of its own, starting from an empty Data store.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

public class InvoiceMessage extends Item implements Serializable {

    public InvoiceMessage() {
        this.data = new Data();
    }
}
