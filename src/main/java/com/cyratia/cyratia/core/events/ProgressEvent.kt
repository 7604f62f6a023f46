/*
 * Progress report for an id. One constructor records a failure flag and leaves progress at 0. The
 * other records a percentage and marks the report complete only when the value is exactly 100, so
 * 99 or 101 leaves isComplete false.
 */
package com.cyratia.cyratia.core.events

class ProgressEvent {
    var progress = 0
        private set
    var id = 0
        private set
    var isComplete = false
        private set

    var isFailed = false
        private set

    constructor(_id: Int, failed: Boolean) {
        id = _id
        isFailed = failed
    }

    constructor(_id: Int, _progress: Int) {
        progress = _progress
        id = _id
        if (_progress == 100) {
            isComplete = true
        }
    }
}
