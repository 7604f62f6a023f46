package com.cyratia.core.models.live;

import com.google.firebase.database.Exclude;
import com.cyratia.api.models.items.Event;
import com.cyratia.api.models.items.Team;

/**
 * Base class for the live models, holding the Firebase ID and the clock offset.
 */
public class BaseLiveChild {
    private String mFirebaseId;
    private double mOffset;

    @Exclude
    public Team team;
    @Exclude
    public Event event;

    public void setFirebaseId(String firebaseId) {
        mFirebaseId = firebaseId;
    }

    public String getFirebaseId() {
        return mFirebaseId;
    }

    /**
     * @param offset offset from the system clock
     */
    @Exclude
    public void setOffset(double offset) {
        // Milliseconds: LiveMessage adds it to System.currentTimeMillis().
        mOffset = offset;
    }

    /**
     * @return offset from the system clock
     */
    @Exclude
    public double getOffset() {
        return mOffset;
    }
}
