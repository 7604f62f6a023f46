/*
 * Exposes a Template, the type held in Collection's template field.
 */
package com.cyratia.api.models.internal;

public interface HasTemplates {
    Template getTemplate();
}
