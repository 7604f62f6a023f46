/*
 * The constructor leaves throwable null; the caller assigns it before posting.
 */
package com.cyratia.core.events;

public class UnrecoverableEvent {
    public Throwable throwable;

    public UnrecoverableEvent() { }
}
