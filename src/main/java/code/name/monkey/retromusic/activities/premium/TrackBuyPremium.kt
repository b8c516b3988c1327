package code.name.monkey.retromusic.activities.premium

/** Where the user came from when the premium screen opened. */
enum class TrackBuyPremium {
    DEFAULT,
    FROM_GIFT,
    FROM_DIALOG_UNLOCK,
    FROM_SET_THEME_SCREEN,
    FROM_DIALOG_SALE_OFF,
    FROM_DIALOG_REMOVE_ADS,
    FROM_INTRO,
    FROM_SPLASH,
}
