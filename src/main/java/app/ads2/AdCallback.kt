/*
 * Listener contract that ad code calls when an ad is skipped or dismissed.
 */
package app.ads2

interface AdCallback  {

    fun onAdSkipped()

    fun onAdDismissed()
}
