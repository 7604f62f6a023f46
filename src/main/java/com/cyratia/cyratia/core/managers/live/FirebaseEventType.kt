/*
 * Names the four kinds of child-list change event: added, removed, changed and moved.
 */
package com.cyratia.cyratia.core.managers.live

enum class FirebaseEventType {
    CHILD_ADDED,
    CHILD_REMOVED,
    CHILD_CHANGED,
    CHILD_MOVED
}
