/*
 * Adds no fields or methods to Item; it only gives these items their own type.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

public class Persona extends Item {

}
