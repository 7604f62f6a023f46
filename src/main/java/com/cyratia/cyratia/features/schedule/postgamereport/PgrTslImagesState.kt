package com.cyratia.cyratia.features.schedule.postgamereport

/**
 * UI model for the TSLChat images container.
 */
sealed class PgrTslImagesState {
    object Hidden : PgrTslImagesState()

    /**
     * Always exactly three slots; unfilled slots hold PgrImage.NoImage rather than being left out.
     */
    data class PgrTslImages(val firstImage: PgrImage,
                            val secondImage: PgrImage,
                            val thirdImage: PgrImage) : PgrTslImagesState()
}
