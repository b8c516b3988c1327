package code.name.monkey.retromusic.activities.billing

/** One price of a product: its base plan, and its offer ("null" for the base plan itself). */
data class ProductPriceInfo(
    val subsKey: String,
    val type: String,
    val productBasePlanKey: String,
    val productOfferKey: String,
    val price: String,
    val priceMicro: Long,
    val currencyCode: String,
    val duration: String,
)
