/*
 * Exception-based event that passes the received Collection to the CollectionException
 * constructor.
 */
package com.cyratia.core.events;

import com.cyratia.api.exceptions.CollectionException;
import com.cyratia.api.models.internal.Collection;

public class GoneEvent extends CollectionException {
  public GoneEvent(Collection response) {
    super(response);
  }
}
