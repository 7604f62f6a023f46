/*
 * Names the four kinds of child change a Firebase listener reports.
 */
package com.cyratia.core.managers.live

enum class FirebaseEventType {
    CHILD_ADDED, CHILD_REMOVED, CHILD_CHANGED, CHILD_MOVED
}
