package com.google.common.collect

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Small helpers the screens share. */
object l_2 {
    /** dp to pixels. */
    @JvmStatic
    fun e(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).toInt()

    /** Makes the dialog that wide: percent of the screen's width. */
    @JvmStatic
    fun l(fragment: DialogFragment, percent: Int) {
        val width = fragment.resources.displayMetrics.widthPixels * percent / 100
        fragment.dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
