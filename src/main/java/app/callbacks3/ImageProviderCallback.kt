/*
 * Declares a callback that receives the image provider the user chose.
 */
package app.callbacks3

import com.github.dhaval2404.imagepicker.constant.ImageProvider

interface ImageProviderCallback<T> {
    fun onProviderChosen(imageProvider: ImageProvider)
}
