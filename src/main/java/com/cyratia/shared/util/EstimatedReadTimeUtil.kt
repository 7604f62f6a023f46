/*
 * Estimates reading time by deriving a word count from letters and whitespace, then converting it
 * to seconds at the given words-per-minute rate.
 */
package com.cyratia.shared.util

object EstimatedReadTimeUtil {

    private const val defaultWordsPerMinute = 155
    private const val minuteInSeconds = 60

    /**
     * Gets the estimated read time in seconds.
     */
    fun estimatedReadTime(string: String, wordsPerMinute: Int = defaultWordsPerMinute): Float {
        return if (string.isEmpty()) {
            0F
        } else {
            val letterCount = string.filter(Char::isLetter).length
            // Without this guard averageWordLength would be 0 and the division below would give
            // NaN.
            if (letterCount == 0) return 0F
            val spaceCount = string.filter(Char::isWhitespace).length + 1
            // Letters per word, rounded up
            val averageWordLength = (letterCount + spaceCount - 1) / spaceCount

            // Example: "hello world" gives 10 letters, 2 words, average 5, so 2 words, 2/155
            // minutes, about 0.77 seconds.
            val letterAverage = letterCount.toFloat() / averageWordLength.toFloat()
            val minutes = letterAverage / wordsPerMinute.toFloat()

            return minutes * minuteInSeconds
        }
    }
}
