/*
 * Has no fields, so its class alone is the signal.
 */
package com.cyratia.core.events;

public class UnauthorizedEvent {
  public UnauthorizedEvent() {
  }
}
