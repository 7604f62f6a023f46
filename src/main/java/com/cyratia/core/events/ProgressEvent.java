/*
 * Reports progress for the operation identified by id, either as a percentage or as a failure
 * flag.
 */
package com.cyratia.core.events;

public class ProgressEvent {

    private int mProgress;
    private int mId;
    private boolean mIsComplete = false;
    private boolean mIsFailed = false;

    public ProgressEvent(int id, int progress) {
        mProgress = progress;
        mId = id;
        // Completion is derived only from an exact value: ProgressEvent(5, 100) is complete, but
        // ProgressEvent(5, 99) or (5, 101) is not.
        if (progress == 100) {
            mIsComplete = true;
        }
    }

    /**
     * The failure form leaves progress at 0 and isComplete false, even when isFailed is false.
     */
    public ProgressEvent(int id, boolean isFailed) {
        mId = id;
        mIsFailed = isFailed;
    }

    public int getProgress() {
        return mProgress;
    }

    public int getId() {
        return mId;
    }

    public boolean isComplete() {
        return mIsComplete;
    }

    public boolean isFailed() {
        return mIsFailed;
    }

}
