package storage

import android.content.Context

/** Keeps whether a subscription is owned, so the app knows it before the store answers. */
class BillingStorage(context: Context) {
    private val preferences = context.getSharedPreferences("billing", Context.MODE_PRIVATE)

    fun isPurchased(): Boolean = preferences.getBoolean(KEY_PURCHASED, false)

    fun savePurchased(purchased: Boolean) {
        preferences.edit().putBoolean(KEY_PURCHASED, purchased).apply()
    }

    companion object {
        private const val KEY_PURCHASED = "is_purchased"
    }
}
