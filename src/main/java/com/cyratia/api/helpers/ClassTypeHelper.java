package com.cyratia.api.helpers;

import java.util.Locale;

/**
 * Maps an item class to the type name the API uses for it: the simple class name in snake case,
 * e.g. EmailAddress gives "email_address".
 */
public class ClassTypeHelper {

    public static String getTypeForClass(Class<?> itemClass) {
        return itemClass.getSimpleName()
                .replaceAll("([a-z0-9])([A-Z])", "$1_$2")
                .toLowerCase(Locale.US);
    }
}
