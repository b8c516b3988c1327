package preferences

/** The theme's own preferences (accent colour, when the theme values last changed). */
typealias PrefsHelper = theme.ThemeStore
