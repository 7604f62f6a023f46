package com.cyratia.core.models;

import com.cyratia.api.models.internal.Item;

/**
 * A header row placed between the items of a list; it only carries its text.
 */
public class SectionHeaderItem extends Item {
    public String headerText;
}
