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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.security.Permission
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
 * popup menu showing, a toolbar or drawer, or the options menu); `list#2` taps row 2 of a list
 * (`list#2:menu` the view `menu` in that row),
 * `field=text` types text into a field or search view, `back` presses back (a dialog showing takes
 * it first) and `wait=N` lets N seconds pass; `crash` makes the app throw on its main thread, an
 * exception no code of the app catches, which the command hands to the default uncaught-exception
 * handler as a device's runtime does (the crash library's handler then opens the crash screen).
 * A media delete request a tap makes is answered Allow; a screen that finishes gives
 * way to the one behind it. The image picker is answered with a picture on the device's storage;
 * an intent for another app is printed. -DremoteConfig=key=value,... sets remote config values.
 * Alarms go off as their time comes; `bar=N` moves a seek bar to N; an id of Android's own
 * (`button1`) names that view of a dialog.
 * First it puts a few short songs and two videos on the device's storage, for the library to list.
 * The host's part before the Application's onCreate is done by its runner ([Host]): each content
 * provider the manifest declares starts first, as on a device.
 * Run it with: mvn -B test -Dtest=StartProgram [-Dtaps=...]
 */
@RunWith(StartProgram.Host::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
class StartProgram {
    private val outDir = File("target/screens").apply { mkdirs() }
    private var shot = 0
    private val controllers = LinkedHashMap<Activity, ActivityController<out Activity>>()
    private var answered: Any? = null

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        publishRemoteConfig()
        seedDevice()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = follow(launch)
        for (step in System.getProperty("taps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val name = step.substringBefore('=').substringBefore('#')
            val id = app.resources.getIdentifier(name, "id", app.packageName).takeIf { it != 0 } ?: app.resources.getIdentifier(name, "id", "android")
            val view: View? = dialogOf(activity)?.findViewById(id) ?: activity.findViewById(id)
            when {
                step == "back" -> dialogOf(activity)?.onBackPressed() ?: activity.onBackPressed()
                step == "crash" -> throwInApp()
                step.startsWith("wait") -> repeat(step.substringAfter('=').toInt()) { Thread.sleep(250); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }
                view == null -> tapMenuItem(activity, id) || error("no view or menu item '$name' on ${activity.javaClass.simpleName}")
                '=' in step && view is SeekBar -> view.progress = step.substringAfter('=').toInt()
                '=' in step -> (view as? SearchView)?.setQuery(step.substringAfter('='), true)
                    ?: (view as TextView).setText(step.substringAfter('='))
                '#' in step -> row(view as RecyclerView, step.substringAfter('#').substringBefore(':').toInt()).let { row ->
                    tap(step.substringAfter(':', "").takeIf { it.isNotEmpty() }?.let { row.findViewById(app.resources.getIdentifier(it, "id", app.packageName)) } ?: row)
                }
                else -> tap(view)
            }
            settle()
            answerPermissionRequest(activity)
            answerDeleteRequest(activity)
            activity = followStarted(recreated(activity))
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
            ?.let { it.performIdentifierAction(id, 0); return true }
        return shadowOf(activity).clickMenuItem(id)
    }

    /**
     * The device's media provider and its binding to the app's music service, and a few short
     * songs, two videos and a playlist file on its storage.
     */
    private fun seedDevice() {
        Robolectric.buildContentProvider(MediaProvider::class.java).create("media")
        musicService = TestDevice.bindMusicService(onboarded = false)
        ShadowAlarmManager.setAutoSchedule(true)
        val storage = Environment.getExternalStorageDirectory()
        for (name in listOf("Music/Morning Walk.wav", "Music/City Lights.wav", "Music/Ocean Breeze.wav", "Movies/Holiday.mp4", "Movies/Picnic.mp4")) {
            val file = File(storage, name).apply { parentFile!!.mkdirs() }
            file.writeBytes(if (name.endsWith(".wav")) wav() else ByteArray(1024))
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(180_000, 0))
        }
        File(storage, "Playlists").mkdirs()
        File(storage, "Playlists/Road Trip.m3u").writeText("#EXTM3U\n../Music/Ocean Breeze.wav\n../Music/City Lights.wav\n")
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
        val next = shadowOf(activity).nextStartedActivity ?: return if (activity.isFinishing) back(activity) else activity
        if (next.action == "android.content.pm.action.REQUEST_PERMISSIONS") return followStarted(activity)
        if (next.action == Intent.ACTION_GET_CONTENT) return answerImagePick(activity, next)
        if (next.component == null) return followStarted(activity.also { println("Handed to another app: $next") })
        controllers[activity]?.pause()?.stop()?.apply { if (activity.isFinishing) controllers.remove(activity)?.destroy() }
        return follow(next)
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

    /** A finished screen is destroyed, and the one behind it comes back to the front. */
    private fun back(activity: Activity): Activity {
        controllers.remove(activity)?.pause()?.stop()?.destroy()
        val behind = controllers.keys.lastOrNull() ?: return activity
        controllers[behind]!!.restart().resume()
        settle()
        screenshot(behind, behind.javaClass.simpleName)
        return followStarted(behind)
    }

    /** A screen made again (recreate) is a new activity under the same controller. */
    private fun recreated(activity: Activity): Activity =
        controllers[activity]?.get()?.takeIf { it !== activity }?.also { controllers[it] = controllers.remove(activity)!! } ?: activity

    /**
     * A media delete request the tap made is answered Allow, as the user would in the system's
     * confirmation: the listed files are deleted and the screen gets RESULT_OK.
     */
    private fun answerDeleteRequest(activity: Activity) {
        if (controllers[activity]?.let(TestDevice::answerDeleteRequest) == true) settle()
    }

    /**
     * -DremoteConfig=key=value,... publishes values as the remote config's console would, e.g.
     * remove_ads_option=3; the splash fetches them over the XML defaults.
     */
    private fun publishRemoteConfig() {
        for (entry in System.getProperty("remoteConfig", "").split(',').filter { '=' in it }) {
            FirebaseRemoteConfig.publish(entry.substringBefore('=').trim(), entry.substringAfter('=').trim())
        }
    }

    /**
     * The system's image picker, which a screen started for its result: the user picks a picture
     * (a PNG the host puts on the device's storage).
     */
    private fun answerImagePick(activity: Activity, request: Intent): Activity {
        val picture = File(Environment.getExternalStorageDirectory(), "Pictures/Sunset.png").apply { parentFile!!.mkdirs() }
        val bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawPaint(android.graphics.Paint().apply {
            shader = android.graphics.LinearGradient(0f, 0f, 0f, 640f, 0xFFFF8A00.toInt(), 0xFF6A1B9A.toInt(), android.graphics.Shader.TileMode.CLAMP)
        })
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picture)))
        settle()
        return followStarted(activity)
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

    /** The `crash` tap: the app throws on its main thread, and nothing of the app catches it. */
    private fun throwInApp() {
        android.os.Handler(Looper.getMainLooper()).post { throw IllegalStateException("Thrown in the running app (crash tap)") }
        try {
            settle()
        } catch (e: IllegalStateException) {
            deliverUncaught(e)
        }
    }

    companion object {
        /** The host refuses the process exit the app asks for: the JVM runs the rest. */
        private val exitRefused = object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) = throw SecurityException("the app's process ends here")
        }

        /** Runs block; a process exit it asks for ends it instead (SecurityException). */
        fun <T> refusingExit(block: () -> T): T {
            val previous = System.getSecurityManager()
            System.setSecurityManager(exitRefused)
            try {
                return block()
            } finally {
                System.setSecurityManager(previous)
            }
        }

        /**
         * What a device's runtime does with an exception thrown on the main thread that the app
         * does not catch: it goes to the default uncaught-exception handler. The crash library's
         * handler starts the crash screen and then ends the process (refused here).
         */
        fun deliverUncaught(e: Throwable) {
            try {
                refusingExit { Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Looper.getMainLooper().thread, e) }
            } catch (refusedExit: SecurityException) {
            }
        }
    }

    /**
     * The host's part before and around the app: as a device does, each content provider the
     * manifest declares (the crash library's, androidx.startup's) starts before the Application's
     * onCreate; a process exit the app asks for (the crash handler's) is refused, as the JVM runs
     * the rest. The JVM's default uncaught-exception handler is put back after the test.
     */
    class Host(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        private var handler: Thread.UncaughtExceptionHandler? = null

        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            handler = Thread.getDefaultUncaughtExceptionHandler()
            System.setSecurityManager(exitRefused)
            val environment = (sandbox as AndroidSandbox).testEnvironment
            val installProviders = environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            installProviders.invoke(environment, true)
            try {
                super.beforeTest(sandbox, method, bootstrappedMethod)
            } finally {
                installProviders.invoke(environment, false)
            }
        }

        override fun finallyAfterTest(method: FrameworkMethod) {
            super.finallyAfterTest(method)
            System.setSecurityManager(null)
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
