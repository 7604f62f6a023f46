/*
 * Serializable item carrying primary and secondary text, icon text, and int fields for a drawable
 * and a text color resource.
 */
package com.cyratia.core.models;

import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

public class TextItem extends Item implements Serializable {

    public String primaryText;
    public String secondaryText;
    public int drawableResource;
    public int secondaryTextColorResource;
    public String iconText;

}
