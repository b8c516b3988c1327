package glide

import code.name.monkey.retromusic.App
import java.io.File

/** The pictures the user picks for the home screen, kept in the app's files. */
object ImageFiles {
    @JvmStatic
    fun userImageFile(): File = File(App.instance.filesDir, "profile.jpg")

    @JvmStatic
    fun bannerImageFile(): File = File(App.instance.filesDir, "banner.jpg")
}
