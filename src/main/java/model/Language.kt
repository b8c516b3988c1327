package model

/** A language the app can show: its flag, its name in that language, and its code. */
data class Language(val flagResourceId: Int, val name: String, val languageCode: String)
