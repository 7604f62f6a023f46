/*
 * Contract shared by the mappers here: turn one Firestore DocumentSnapshot into a T.
 */
package com.cyratia.cyratia.features.messaging.model.firestoremodelmapper

import com.google.firebase.firestore.DocumentSnapshot

interface DocumentSnapshotModelMapper<T> {
    fun fromDocumentSnapshot(documentSnapshot: DocumentSnapshot): T
}
