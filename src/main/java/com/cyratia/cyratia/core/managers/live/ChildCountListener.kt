/*
 * Adapts a Firebase value listener into an RxJava 1 stream that reports how many direct children a
 * node has.
 */
package com.cyratia.cyratia.core.managers.live

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import rx.Subscriber

/**
 * Reports one child count, then completes. Cancellation reports the error.
 */
class ChildCountListener(private val subscriber: Subscriber<in Int>) : ValueEventListener {
    override fun onCancelled(databaseError: DatabaseError) {
        subscriber.onError(databaseError.toException())
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // childrenCount is a Long and is narrowed to Int before it is emitted.
        subscriber.onNext(dataSnapshot.childrenCount.toInt())
        subscriber.onCompleted()
    }
}
