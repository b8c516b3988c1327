package util

/** Values the app shares. */
object AppConstants {
    const val DEFAULT_VALUE = 0
}
