package base

/** The app's screens: an activity with the app's theme, language and ads set up. */
typealias RetroActivity = app.base.BaseActivity
