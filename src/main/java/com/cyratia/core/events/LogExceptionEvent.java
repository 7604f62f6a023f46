/*
 * Pairs a Throwable with the href that was being requested when it occurred.
 */
package com.cyratia.core.events;

public class LogExceptionEvent {
    public Throwable throwable;
    public String attemptedHref;

    public LogExceptionEvent(Throwable newThrowable, String newAttemptedHref) {
        throwable = newThrowable;
        attemptedHref = newAttemptedHref;
    }
}
