/*
 * Declares no members, and BatchInfoBottomSheet implements it as a marker.
 */
package com.cyratia.cyratia.features.invoicing.view

interface BatchInfoView
