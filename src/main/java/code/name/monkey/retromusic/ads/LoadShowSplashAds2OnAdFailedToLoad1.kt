/*
 * Waits two seconds, then calls onAdDismissed on a listener that is never null.
 */
package code.name.monkey.retromusic.ads

import app.ads2.AdCallback

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.seconds

internal suspend fun loadShowSplashAds2OnAdFailedToLoad1(listener: AdCallback) {
    delay(2.seconds)
    listener.onAdDismissed()
}
