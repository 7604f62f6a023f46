/*
 * Marker interface: any type implementing it counts as an action.
 */
package com.cyratia.core.models

interface Action
