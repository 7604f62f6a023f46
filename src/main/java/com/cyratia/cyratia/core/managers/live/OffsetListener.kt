/*
 * Forwards the value of the server clock offset node to an RxJava 1 subscriber as a Double on
 * every change.
 */
package com.cyratia.cyratia.core.managers.live

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import rx.Subscriber

class OffsetListener(private val subscriber: Subscriber<in Double>) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        // Cancellation ends the stream normally rather than with an error.
        subscriber.onCompleted()
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        subscriber.onNext(snapshot.getValue(Double::class.java))
    }
}
