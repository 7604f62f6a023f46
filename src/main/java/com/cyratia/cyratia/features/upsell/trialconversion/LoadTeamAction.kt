/*
 * Marker action that holds no data and is identified solely by its type.
 */
package com.cyratia.cyratia.features.upsell.trialconversion

import com.cyratia.cyratia.core.models.Action

class LoadTeamAction : Action
