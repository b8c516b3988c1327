package equalizerscreen

import android.os.Bundle

import androidx.navigation.NavArgs

data class EqualizerFragmentArgs(
    val fromNotification: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EqualizerFragmentArgs {
            bundle.classLoader = EqualizerFragmentArgs::class.java.classLoader
            return EqualizerFragmentArgs(
                // Optional: the screen is opened without it from the player and the menu.
                if (bundle.containsKey("fromNotification"))
                    bundle.getBoolean("fromNotification")
                else
                    false
            )
        }
    }
}
