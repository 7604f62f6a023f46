// Stand-in for the Firebase Firestore SDK (no registry serves it here).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
