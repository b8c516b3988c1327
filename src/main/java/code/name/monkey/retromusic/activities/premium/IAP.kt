package code.name.monkey.retromusic.activities.premium

/** The subscription plans the premium screen offers. */
enum class IAP {
    IS_SUB_WEEK,
    IS_SUB_MONTH,
    IS_SUB_YEAR,
}
