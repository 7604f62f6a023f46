package com.cyratia.cyratia.core.views.ui;

/**
 *  Interface for validation form.
 */

public interface IValidateable {

    /**
     * Checks whether wrapped inputs are valid.
     * @return true if is valid, false otherwise
     */
    boolean isValid();

    /**
     * Check whether wrapped inputs values have changed.
     * @return true if changed, false otherwise
     */
    boolean hasChanged();

}
