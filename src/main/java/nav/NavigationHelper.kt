package nav

/** The navigation of the main screen's tabs. */
typealias NavigationHelper = NavHelper
