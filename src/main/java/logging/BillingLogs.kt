package logging

import com.android.billingclient.api.BillingResult

/** The records the billing client logs: a successful step, or a failed one with its error code. */
object BillingLogs {
    @JvmStatic
    fun success(operation: Int): String = "billing operation $operation succeeded"

    @JvmStatic
    fun failure(errorCode: Int, operation: Int, result: BillingResult): String =
        "billing operation $operation failed with error $errorCode: $result"
}
