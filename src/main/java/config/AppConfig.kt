package config

/** Fixed settings of the app. */
object AppConfig {
    /** Which of the two intro layouts is shown. */
    @JvmField
    var introType = 1
}
