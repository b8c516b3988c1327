package unlock

import listeners.UnlockThemeListener

/**
 * The host of the unlock dialog under the player's names for its answers: watching an ad is
 * showRewardAd, buying is openPremiumFromDialog, and an unlock that could not be offered goes on
 * as onUnlockCompleted.
 */
interface UnlockCallbacks : UnlockThemeListener {
    fun showRewardAd()

    fun openPremiumFromDialog()

    fun onUnlockCompleted()

    override fun requestPermissions() = showRewardAd()

    override fun onBuyPremium() = openPremiumFromDialog()

    override fun onUnlockCancelled() = onUnlockCompleted()
}
