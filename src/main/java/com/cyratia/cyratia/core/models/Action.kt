/*
 * Marker interface with no members for inputs that an ActionProcessor turns into results.
 */
package com.cyratia.cyratia.core.models

interface Action
