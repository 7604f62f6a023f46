// Stand-in for the Firebase Firestore SDK (no registry serves it here): names a property in the stored document (used by the object mapping).
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
@interface PropertyName {
    String value();
}
