package code.name.monkey.retromusic

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import com.android.providers.media.MediaProvider
import code.name.monkey.retromusic.service.MusicService
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.nio.ByteBuffer
import java.nio.ByteOrder
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import org.robolectric.shadows.ShadowPopupMenu
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the program under Robolectric as a device would: the Application from the manifest, the
 * launcher activity from the launcher intent, then each activity started in turn; a PNG of each
 * screen goes to target/screens. -Dtaps=id1,id2 taps those views (by id name) one after another;
 * a permission request a tap makes is answered Allow. An id no view has names a menu item (of the
 * popup menu showing, a toolbar or drawer, or the options menu); `list#2` taps row 2 of a list,
 * `field=text` types text into a field or search view, `back` presses back and `wait=N` lets N
 * seconds pass.
 * Alarms go off as their time comes; `bar=N` moves a seek bar to N; an id of Android's own
 * (`button1`) names that view of a dialog.
 * First it puts a few short songs and a video on the device's storage, for the library to list.
 * Run it with: mvn -B test -Dtest=StartProgram [-Dtaps=...]
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
class StartProgram {
    private val outDir = File("target/screens").apply { mkdirs() }
    private var shot = 0
    private val controllers = HashMap<Activity, ActivityController<out Activity>>()
    private var answered: Any? = null

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        seedDevice()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = follow(launch)
        for (step in System.getProperty("taps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val name = step.substringBefore('=').substringBefore('#')
            val id = app.resources.getIdentifier(name, "id", app.packageName).takeIf { it != 0 }
                ?: app.resources.getIdentifier(name, "id", "android")
            val view: View? = dialogOf(activity)?.findViewById(id) ?: activity.findViewById(id)
            when {
                step == "back" -> activity.onBackPressed()
                step.startsWith("wait") -> repeat(step.substringAfter('=').toInt()) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }
                view == null -> tapMenuItem(activity, id) || error("no view or menu item '$name' on ${activity.javaClass.simpleName}")
                '=' in step && view is SeekBar -> view.progress = step.substringAfter('=').toInt()
                '=' in step -> (view as? SearchView)?.setQuery(step.substringAfter('='), true)
                    ?: (view as TextView).setText(step.substringAfter('='))
                '#' in step -> tap(row(view as RecyclerView, step.substringAfter('#').toInt()))
                else -> tap(view)
            }
            settle()
            answerPermissionRequest(activity)
            activity = backFromFinished(followStarted(activity))
            screenshot(activity, "tap-$name")
        }
    }

    /** A tap lands on the view, or on the nearest enclosing view that takes clicks. */
    private fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() ?: view.performClick()
    }

    /** Row [index] of the list, laid out where the screen shows it. */
    private fun row(list: RecyclerView, index: Int): View {
        list.scrollToPosition(index)
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        return list.findViewHolderForAdapterPosition(index)?.itemView ?: error("no row $index in the list")
    }

    /**
     * A menu item the user taps: in the popup menu showing, a toolbar's or drawer's menu on the
     * screen, or the screen's options menu.
     */
    private fun tapMenuItem(activity: Activity, id: Int): Boolean {
        ShadowPopupMenu.getLatestPopupMenu()?.menu?.takeIf { it.findItem(id) != null }?.let { return it.performIdentifierAction(id, 0) }
        val views = generateSequence(listOf(activity.window.decorView)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.takeIf { it.isNotEmpty() } }.flatten()
        views.firstNotNullOfOrNull { v -> ((v as? Toolbar)?.menu ?: (v as? NavigationView)?.menu)?.takeIf { it.findItem(id) != null } }
            ?.let { return it.performIdentifierAction(id, 0) }
        return shadowOf(activity).clickMenuItem(id)
    }

    /**
     * The device's media provider and its binding to the app's music service, and a few short
     * songs and a video on its storage.
     */
    private fun seedDevice() {
        Robolectric.buildContentProvider(MediaProvider::class.java).create("media")
        musicService = TestDevice.bindMusicService(onboarded = false)
        ShadowAlarmManager.setAutoSchedule(true)
        val storage = Environment.getExternalStorageDirectory()
        for (name in listOf("Music/Morning Walk.wav", "Music/City Lights.wav", "Music/Ocean Breeze.wav", "Movies/Holiday.mp4")) {
            val file = File(storage, name).apply { parentFile!!.mkdirs() }
            file.writeBytes(if (name.endsWith(".wav")) wav() else ByteArray(1024))
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        }
    }

    private lateinit var musicService: MusicService

    /**
     * Alarms go off when their time comes; an intent that starts the app's music service (the
     * sleep timer's) reaches the running service as its start command, as on a device.
     */
    private fun deliverServiceStarts() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            if (intent.component?.className == MusicService::class.java.name) musicService.onStartCommand(intent, 0, 1)
        }
    }

    /** One second of 8 kHz, 8-bit mono silence. */
    private fun wav(): ByteArray = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()).putInt(36 + 8000).put("WAVE".toByteArray())
        put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
        put("data".toByteArray()).putInt(8000)
        repeat(8000) { put(0x80.toByte()) }
    }.array()

    /** Starts the activity the intent names and every activity it starts in turn. */
    private fun follow(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(cls, intent).setup()
        val activity = controller.get()
        controllers[activity] = controller
        settle()
        screenshot(activity, cls.simpleName)
        return followStarted(activity)
    }

    /**
     * The activity this one started comes to the front: this one stops behind it, or is destroyed
     * when it finished. The system's permission dialog is no activity of the app's: it is answered
     * where the tap that asked for it is.
     */
    private fun followStarted(activity: Activity): Activity {
        val next = shadowOf(activity).nextStartedActivity ?: return activity
        if (next.action == "android.content.pm.action.REQUEST_PERMISSIONS") return followStarted(activity)
        controllers.remove(activity)?.pause()?.stop()?.apply { if (activity.isFinishing) destroy() else behind.addLast(this) }
        return follow(next)
    }

    /** The activities stopped behind the one in front, the nearest last. */
    private val behind = ArrayDeque<ActivityController<out Activity>>()

    /** The activity in front finished: it is destroyed and the one behind it comes back. */
    private fun backFromFinished(activity: Activity): Activity {
        if (!activity.isFinishing || behind.isEmpty()) return activity
        controllers.remove(activity)?.pause()?.stop()?.destroy()
        val back = behind.removeLast().restart().resume()
        controllers[back.get()] = back
        settle()
        return back.get()
    }

    /**
     * A permission request the tap made is answered Allow, as the user would in the system's
     * dialog, which pauses the screen while it shows.
     */
    private fun answerPermissionRequest(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (request === answered) return
        answered = request
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        controllers[activity]?.pause()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        controllers[activity]?.resume()
        settle()
    }

    /** Runs what is posted, including what is posted with a delay, as time passes on a device. */
    private fun settle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); deliverServiceStarts() }
    }

    /** The dialog showing over this activity, if any. */
    private fun dialogOf(activity: Activity): Dialog? {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
        val owner = generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity }
        return dialog.takeIf { owner === activity }
    }

    private fun screenshot(activity: Activity, label: String) {
        val root = (dialogOf(activity)?.window ?: activity.window).decorView
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(outDir, "%02d-%s.png".format(++shot, label)).outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
