/*
 * A UiEvent with no data; as a plain class, it equals only the same instance.
 */
package com.cyratia.core.models

class NavigationComplete : UiEvent
