/*
 * Adapts banner callbacks to a BannerAdEventListener. Every override but onImraidLog passes its
 * arguments to the matching method of the wrapped listener a. The short-named overrides b, a and c
 * stand for displayed, dismissed, rewards-unlocked, fetch-failed and user-left events. onImraidLog
 * instead looks up a class named IMraidLog by reflection and calls its imraidLog method with the
 * listener, the banner and the message.
 */
package com.inmobi.media

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

class l1(@JvmField val a: BannerAdEventListener) :
    k1_2() {

    override fun onAdLoadFailed(inMobiBanner: InMobiBanner, inMobiAdRequestStatus: InMobiAdRequestStatus) {
        a.onAdLoadFailed(inMobiBanner, inMobiAdRequestStatus)
    }

    override fun onAdLoadSucceeded(inMobiBanner: InMobiBanner, adMetaInfo: AdMetaInfo) {
        a.onAdLoadSucceeded(inMobiBanner, adMetaInfo)
    }

    override fun onAdClicked(inMobiBanner: InMobiBanner, map: Map<Any, Any>) {
        a.onAdClicked(inMobiBanner, map)
    }

    override fun onImraidLog(inMobiBanner: InMobiBanner, message: String) {
        try {

            // Any failure in the lookup, the instantiation or the call is caught and only printed,
            // so a missing IMraidLog class never reaches the caller.
            val iMraidLog = Class.forName("IMraidLog")
            val method = iMraidLog.getDeclaredMethod(
                "imraidLog",
                BannerAdEventListener::class.java,
                InMobiBanner::class.java,
                String::class.java
            )
            method.invoke(iMraidLog.newInstance(), a, inMobiBanner, message)

        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    override fun b(inMobiBanner: InMobiBanner) {
        a.onAdDisplayed(inMobiBanner)
    }

    /**
     * The overloads of a differ only by parameters: a banner alone means dismissed, a rewards map
     * means unlocked, and a request status means fetch failed.
     */
    override fun a(inMobiBanner: InMobiBanner) {
        a.onAdDismissed(inMobiBanner)
    }

    override fun onRequestPayloadCreated(bytes: ByteArray?) {
        a.onRequestPayloadCreated(bytes)
    }

    override fun onRequestPayloadCreationFailed(status: InMobiAdRequestStatus) {
        a.onRequestPayloadCreationFailed(status)
    }

    override fun a(inMobiBanner: InMobiBanner, rewards: Map<Any, Any>) {
        a.onRewardsUnlocked(inMobiBanner, rewards)
    }

    override fun a(inMobiBanner: InMobiBanner, inMobiAdRequestStatus: InMobiAdRequestStatus) {
        a.onAdFetchFailed(inMobiBanner, inMobiAdRequestStatus)
    }

    override fun onAdFetchSuccessful(inMobiBanner: InMobiBanner, adMetaInfo: AdMetaInfo) {
        a.onAdFetchSuccessful(inMobiBanner, adMetaInfo)
    }

    override fun onAdImpression(inMobiBanner: InMobiBanner) {
        a.onAdImpression(inMobiBanner)
    }

    override fun c(inMobiBanner: InMobiBanner) {
        a.onUserLeftApplication(inMobiBanner)
    }

}
