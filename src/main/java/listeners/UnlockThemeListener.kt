package listeners

/** The host of the unlock dialog: told how the user unlocks, and when the dialog closes. */
interface UnlockThemeListener {
    /** Watching an ad is the host's own way to unlock: requestPermissions. */
    fun onWatchAds() = requestPermissions()

    /** Starts the host's unlock by ad. */
    fun requestPermissions()

    fun onBuyPremium()

    /** The unlock ended well: the held request goes on. */
    fun onUnlockSkipped()

    /** The unlock could not be offered: the held request goes on all the same. */
    fun onUnlockCancelled()

    fun onDismiss()
}
