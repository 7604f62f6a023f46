/*
 * Tells which list a chooser row came from, and so whether a permission check comes first.
 */
package com.cyratia.cyratia.features.imagesourcechooser

enum class ImageSourceChooserType {
    Camera, FileManager
}
