/*
 * Waits two seconds, then tells the listener, if any, the ad was dismissed.
 */
package code.name.monkey.retromusic.ads

import app.ads2.AdCallback

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.seconds

internal suspend fun loadShowSplashAds1(listener: AdCallback?) {
    delay(2.seconds)
    listener?.onAdDismissed()
}
