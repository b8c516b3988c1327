package app.navigation

/** The navigation of the main screen's tabs. */
typealias NavigationHelper = nav.NavHelper
