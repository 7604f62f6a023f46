/*
 * Lists the two image sources, camera or file selection, that ImageSourceInfo can carry.
 */
package com.cyratia.cyratia.base.compose.model

enum class ImageSourceType {
    Camera,
    FileManager
}
