/*
 * Contract for form inputs: changed since start, and acceptable now.
 */
package com.cyratia.core.views.ui;

public interface IValidateable {

	boolean hasChanged();

	boolean isValid();
}
