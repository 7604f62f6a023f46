/*
 * A UiEvent carrying an integer menuItemId and no other data.
 */
package com.cyratia.core.models

class MenuItemClickedEvent(val menuItemId: Int) : UiEvent
