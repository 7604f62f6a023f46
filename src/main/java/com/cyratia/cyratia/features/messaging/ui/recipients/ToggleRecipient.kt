package com.cyratia.cyratia.features.messaging.ui.recipients

import com.cyratia.cyratia.core.models.ActionResult

/**
 * Action result that selects the user when unselected and unselects them when selected.
 */
class ToggleRecipient(val userId: String) : ActionResult
