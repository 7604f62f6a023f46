/*
 * Holds the fallback tracking plan and the app-wide shared Ampli instance.
 */
package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.Plan

/**
 * load() applies this only when the client's configuration has no plan.
 */
val defaultObservePlan: Plan = Plan(branch = "main", source = "android", version = "21", versionId = "00000000-0000-0000-0000-000000000000")
/**
 * Call load() once before tracking; until then, calls only print a warning.
 */
val ampli: Ampli = Ampli()
