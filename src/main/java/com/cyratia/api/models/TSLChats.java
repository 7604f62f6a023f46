/*
 * Adds nothing to Collection; it only gives that type its own name.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;

public class TSLChats extends Collection
{

}
