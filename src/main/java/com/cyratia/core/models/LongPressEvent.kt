/*
 * UI event with no data, so only its type carries meaning.
 */
package com.cyratia.core.models

class LongPressEvent: UiEvent
