/*
 * Wraps a single display text describing why input failed validation.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

import com.cyratia.cyratia.core.models.DisplayText

class ValidationError(val message: DisplayText)
