/*
 * Publishes one launcher shortcut that opens the splash screen. initShortcuts does this only when
 * the app has no dynamic shortcuts yet, while updateDynamicShortcuts always replaces the whole
 * set.
 */
package code.name.monkey.retromusic.appshortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresApi
import code.name.monkey.retromusic.activities.SplashActivity
import com.lutech.musicplayer.R

/** The launcher's shortcut into the app. */
@RequiresApi(Build.VERSION_CODES.N_MR1)
class DynamicShortcutManager(private val context: Context) {
    private val shortcutManager = context.getSystemService(ShortcutManager::class.java)

    fun initShortcuts() {
        if (shortcutManager.dynamicShortcuts.isEmpty()) updateDynamicShortcuts()
    }

    fun updateDynamicShortcuts() {
        // ShortcutInfo rejects an intent without an action, hence ACTION_MAIN. The fixed id makes
        // a rebuild replace the same shortcut.
        val openLibrary = ShortcutInfo.Builder(context, "open_library")
            .setShortLabel(context.getString(R.string.app_name))
            .setIcon(Icon.createWithResource(context, R.drawable.ic_logo_app))
            .setIntent(Intent(context, SplashActivity::class.java).setAction(Intent.ACTION_MAIN))
            .build()
        shortcutManager.dynamicShortcuts = listOf(openLibrary)
    }
}
