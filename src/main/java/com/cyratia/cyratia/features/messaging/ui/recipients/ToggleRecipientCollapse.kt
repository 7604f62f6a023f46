/*
 * Action result that names the row whose collapse state to toggle.
 */
package com.cyratia.cyratia.features.messaging.ui.recipients

import com.cyratia.cyratia.core.models.ActionResult

class ToggleRecipientCollapse(val rowId: String) : ActionResult
