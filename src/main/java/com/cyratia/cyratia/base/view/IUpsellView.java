package com.cyratia.cyratia.base.view;

import com.cyratia.cyratia.base.Upsell;

/**
 * An interface for upselling features
 */
public interface IUpsellView {
    /**
     * Implementers receive the builder, not a built Upsell.
     */
    void displayUpsell(Upsell.Builder upsell);
}
