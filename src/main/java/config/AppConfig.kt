package config

/** Fixed settings of the app. */
object AppConfig {
    /** Which of the two intro layouts is shown. */
    @JvmField
    var introType = 1

    /** The app's page, opened from the drawer's website item: its store listing. */
    const val websiteUrl = "https://play.google.com/store/apps/details?id=com.lutech.musicplayer"
}
