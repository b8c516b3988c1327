package app.util3

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.util.Base64
import android.util.Log
import android.widget.TextView
import app.base.BaseActivity
import app.dialog.SatisfiedClickListener
import app.listeners3.DialogClickListener
import util.PreferenceUtil
import com.lutech.musicplayer.R
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class MiscUtils {

    fun logVerbose(msg: String?) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", msg, null)
        }
    }

    fun logDebug(msg: String?) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", msg, null)
        }
    }

    fun logWarning(msg: String?, throwable: Exception?) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", msg, throwable)
        }
    }

    fun isLoggable(level: Int): Boolean {
        // INFO and above are always logged. Lower levels are logged only when the tag is enabled
        // through Log.isLoggable.
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    companion object {

        @JvmField
        val INSTANCE = MiscUtils()

        @JvmStatic
        fun easeInOutCubic(t: Float, b: Float, d: Float): Float {
            var t1 = t
            t1 /= d / 2
            // With t normalized by half of d, the first half rises as b/2·t³. At t = d/2 both
            // branches give b/2, and at t = d the result is b. The start value is always 0.
            if (t1 < 1) {
                return b / 2 * t1 * t1 * t1 + 0
            }
            t1 -= 2
            return (t1 * t1 * t1 + 2) * (b / 2) + 0
        }

        @JvmStatic
        fun getSignatureHash(context: Context): String {
            try {
                val signatures =
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        @Suppress("DEPRECATION") PackageManager.GET_SIGNATURES
                    ).signatures
                val sb = StringBuilder()
                val md = MessageDigest.getInstance("SHA1")
                for (signature in signatures) {
                    // digest() resets the MessageDigest, so each signature is hashed on its own.
                    // Base64.DEFAULT ends each entry with a newline.
                    md.update(signature.toByteArray())
                    sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
                    sb.append(":")
                }
                // This drops the trailing ":". If there are no signatures, the result is the empty
                // string.
                if (sb.length > 0) sb.setLength(sb.length - 1)
                return sb.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                return ""
            } catch (e: NoSuchAlgorithmException) {
                return ""
            }
        }

        @JvmStatic
        fun BaseActivity.showSatisfiedDialog(
            context: Context,
            onGood: (() -> Unit)? = null,
            onNotReally: (() -> Unit)? = null
        ): Dialog {
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.layout_dialog_satisfied)
            dialog.setCanceledOnTouchOutside(true)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The transparent background
            // lets the layout draw its own shape.
            dialog.window!!.setLayout(-1, -2)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            // The dialog is shown only if the user has not rated and the stored count is 0.
            // Because every call increments the count, later calls still build and return the
            // dialog but never show it.
            if (!context.getSharedPreferences("MusicPlayer", 0).getBoolean("KEY_IS_RATING", false) &&
                PreferenceUtil.getTimeShowRating() == 0
            ) {
                dialog.show()
            }
            val view = dialog.findViewById<TextView>(R.id.tvSubTitle)
            view.text = String.format(getString(R.string.txt_are_you_satisfied), getString(R.string.app_name_splash))
            dialog.findViewById<TextView>(R.id.btnGood)
                .setOnClickListener(DialogClickListener(dialog, context, onGood, 1))
            dialog.findViewById<TextView>(R.id.btnNotReally)
                .setOnClickListener(SatisfiedClickListener(dialog, onNotReally, this))
            val count = PreferenceUtil.getTimeShowRating() + 1
            PreferenceUtil.sharedPreferences.edit().putInt("TIME_SHOW_RATING", count).apply()
            return dialog
        }

    }
}
