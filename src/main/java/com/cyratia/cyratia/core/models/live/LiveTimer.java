/*
 * Holds the data for a live timer kept as a Firebase child: count direction, elapsed seconds, a
 * reference time, an int state and an offset from server time. The State enum gives names to the
 * int codes the state field stores.
 */
package com.cyratia.cyratia.core.models.live;

@SuppressWarnings("WeakerAccess")
public class LiveTimer extends BaseLiveChild {

    private boolean countDown;
    private long elapsedSeconds;
    private long referenceTime;
    private int state;
    private long offsetTimeFromServer;

    /**
     * STOPPED and PAUSED share the code 0, so a value read from getState cannot tell them apart.
     * RUNNING is 1.
     */
    public enum State {
        RUNNING(1), STOPPED(0), PAUSED(0);

        private int state;

        State(int state) {
            this.state = state;
        }

        public int integerValue() {
            return state;
        }
    }

    public boolean isCountDown() {
        return countDown;
    }

    /**
     * Both setters write the same flag, so data using either property name sets countDown.
     */
    public void setIsCountDown(boolean isCountDown) {
        this.countDown = isCountDown;
    }

    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
    }

    public long getElapsedSeconds() {
        return elapsedSeconds;
    }

    public void setElapsedSeconds(long elapsedSeconds) {
        this.elapsedSeconds = elapsedSeconds;
    }

    public long getReferenceTime() {
        return referenceTime;
    }

    public void setReferenceTime(long referenceTime) {
        this.referenceTime = referenceTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setOffsetTimeFromServer(long offsetTimeFromServer) {
        this.offsetTimeFromServer = offsetTimeFromServer;
    }

    public long getOffsetTimeFromServer() {
        return offsetTimeFromServer;
    }
}
