package code.name.monkey.retromusic.activities.billing.model

/** Why a purchase failed. */
enum class ErrorType {
    ACKNOWLEDGE_ERROR
}
