/*
 * Key strings for passing image data and a position.
 */
package com.cyratia.cyratia.features.images

object Consts {
    const val ARG_IMAGE_DATAS = "image_datas"
    const val ARG_POSITION = "position"
}
