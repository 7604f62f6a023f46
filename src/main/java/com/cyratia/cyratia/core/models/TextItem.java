/*
 * Adds primary and secondary text, icon text, a secondary text color resource id and a drawable
 * resource id to Item.
 */
package com.cyratia.cyratia.core.models;

import com.cyratia.cyratia.api.models.snapi.internal.Item;

import java.io.Serializable;

public class TextItem extends Item implements Serializable {


    public String primaryText;

    public String secondaryText;

    public String iconText;

    public int secondaryTextColorResource;

    public int drawableResource;
}
