/*
 * An ActionResult that wraps one Destination from the navigation package.
 */
package com.cyratia.core.models

import com.cyratia.navigation.Destination

class NavigateTo(val destination: Destination) : ActionResult
