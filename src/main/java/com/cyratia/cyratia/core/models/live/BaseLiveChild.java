package com.cyratia.cyratia.core.models.live;

import com.google.firebase.database.Exclude;

@SuppressWarnings({"WeakerAccess", "unused"})
public class BaseLiveChild {

    private String mFirebaseId;

    /**
     * Offset added to the local clock when comparing it with server timestamps
     */
    private double mOffset;

    public void setFirebaseId(String firebaseId) {
        mFirebaseId = firebaseId;
    }

    public String getFirebaseId() {
        return mFirebaseId;
    }

    // @Exclude keeps the clock offset out of Firebase reads and writes; it exists only locally.
    @Exclude
    public void setOffset(double offset) {
        this.mOffset = offset;
    }

    @Exclude
    public double getOffset() {
        return mOffset;
    }

}
