/*
 * Holds a live game clock's stored values: elapsed seconds, count direction, a millisecond
 * reference time, an integer run state and the device-to-server time offset.
 */
package com.cyratia.core.models.live;

public class LiveTimer extends BaseLiveChild {

    private long elapsedSeconds;
    private boolean countDown;
    private long referenceTime;
    /**
     * Holds a State integerValue, where STOPPED and PAUSED both map to 0, so a stored 0 does not
     * say which one was meant.
     */
    private int state;
    // The offset difference between the local device and the server.
    private long offsetTimeFromServer;

    public enum State {
        RUNNING(1),
        STOPPED(0),
        PAUSED(0);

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
     * Writes the same field as setCountDown, so both setters change the one flag.
     */
    public void setIsCountDown(boolean isCountDown) {
        countDown = isCountDown;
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

    public void setReferenceTime(long milliSeconds) {
        this.referenceTime = milliSeconds;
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
