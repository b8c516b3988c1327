/*
 * Runs a language picker screen: it builds a list of languages from resource arrays, moves the
 * device's own language up to the third slot, and shows the list with a native ad under a blurred
 * overlay. Tapping a row makes the tick visible and reloads the ad a limited number of times.
 * Tapping the tick saves the chosen code in the "MusicPlayer" preferences and opens the intro or
 * main screen. Each tick tap also posts a notification. Every `lateinit` field is set in
 * `onCreate`, so the ad callback and the row callback depend on `onCreate` having run first.
 */
package code.name.monkey.retromusic.activities.language.activity

import android.animation.Animator
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import ads2.AdsUtils
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.activities.SplashActivity
import code.name.monkey.retromusic.activities.base.AbsMusicServiceActivity
import code.name.monkey.retromusic.activities.intro.NewIntroActivity
import code.name.monkey.retromusic.activities.language.adapter.LanguageAdapter
import code.name.monkey.retromusic.ads.AdState
import code.name.monkey.retromusic.ads.TemplateView
import code.name.monkey.retromusic.extensions.setClickListener
import com.lutech.musicplayer.R
import app.ui.binding.BlurCardBinding as ActivityLanguageBinding
import eightbitlab.com.blurview.BlurView
import model.Language
import util.PreferenceUtil as AppPreferences
import androidx.viewbinding.ViewBindings
import java.util.ArrayList
import java.util.Locale

/**
 * Acts as the adapter's click listener, so `onItemLanguageClick` is called back from
 * `LanguageAdapter` when a row is tapped.
 */
class LanguageActivity : AbsMusicServiceActivity(), LanguageAdapter.ItemClickListener {
    /**
     * Uses the order shown on screen, after the reordering below, so an adapter position indexes
     * straight into this list.
     */
    private lateinit var mLanguages: ArrayList<Language>
    private lateinit var mItemLanguageAdapter: LanguageAdapter
    private lateinit var binding: ActivityLanguageBinding
    /**
     * Counts row taps for the life of this activity and is never reset; it caps how often the ad
     * is reloaded.
     */
    private var adShowCount = 0

    companion object {
        private const val START_INDEX = 0
        /**
         * Builds and posts a notification whose tap restarts the app at `SplashActivity`; it takes
         * the activity for both context and resources.
         */
        fun showNotification(activity: LanguageActivity) {
            val notificationManager =
                activity.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist only on API 26 and later. Creating a channel whose id is
            // already registered does not add a second one, so calling this on every tap is
            // harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel =
                    NotificationChannel(
                        "notification_channel",
                        "Notification Channel",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                notificationManager.createNotificationChannel(notificationChannel)
            }
            val bitmap = BitmapFactory.decodeResource(
                activity.resources,
                R.drawable.img_header_nav_ver51
            )
            val intent = Intent(activity, SplashActivity::class.java)
            // `CLEAR_TASK` with `NEW_TASK` wipes the existing task, so opening the notification
            // starts the app fresh from the splash screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // `FLAG_IMMUTABLE` keeps the intent fixed. Newer Android releases require a
            // PendingIntent to state whether it is mutable.
            val pendingIntent = PendingIntent.getActivity(
                activity, START_INDEX, intent, PendingIntent.FLAG_IMMUTABLE
            )
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(
                activity.applicationContext, "notification_channel"
            )
            builder.setContentTitle("Hello")
            builder.setContentText("World")
            builder.setSmallIcon(R.drawable.ic_logo_app)
            builder.setLargeIcon(bitmap)
            val style: NotificationCompat.BigPictureStyle = NotificationCompat.BigPictureStyle()
            style.bigPicture(bitmap)
            style.bigLargeIcon(bitmap)
            builder.setStyle(style)
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            builder.setContentIntent(pendingIntent)
            builder.setAutoCancel(true)
            val notification = builder.build()
            // Uses a fixed id of 1, so each post replaces the previous notification instead of
            // stacking a new one.
            notificationManager.notify(1, notification)
        }
    }

    /**
     * Turns the view id into its resource name, so a layout mismatch fails with a readable
     * message.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout's views by hand; every listed child is required
        val view = layoutInflater.inflate(R.layout.activity_language, null, false)
        val blurView = ViewBindings.findChildViewById(view, R.id.blurView) as BlurView?
            ?: throw missingView(view, R.id.blurView)
        val btnTickLanguage = ViewBindings.findChildViewById(view, R.id.btnTickLanguage) as ImageView?
            ?: throw missingView(view, R.id.btnTickLanguage)
        val root = view as ConstraintLayout
        val main = ViewBindings.findChildViewById(view, R.id.main) as ConstraintLayout?
            ?: throw missingView(view, R.id.main)
        val myTemplate = ViewBindings.findChildViewById(view, R.id.myTemplate) as TemplateView?
            ?: throw missingView(view, R.id.myTemplate)
        // This view is checked for presence only and is not kept.
        if (ViewBindings.findChildViewById(view, R.id.relativeLayout9) as RelativeLayout? == null) {
            throw missingView(view, R.id.relativeLayout9)
        }
        val rvLanguage = ViewBindings.findChildViewById(view, R.id.rvLanguage) as RecyclerView?
            ?: throw missingView(view, R.id.rvLanguage)
        val txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle) as TextView?
            ?: throw missingView(view, R.id.txtTitle)
        binding = ActivityLanguageBinding(root, blurView, btnTickLanguage, main, myTemplate, rvLanguage, txtTitle)
        setContentView(root)
        // Passes `fadeOutBlurView` as a lambda, and `AdsUtils` decides when to call it.
        // `AdState.adsEnabled` is passed along as the switch for showing ads.
        AdsUtils.loadLanguageNativeAds(
            R.string.music_native_language_id_11,
            this,
            binding.adView,
            { fadeOutBlurView() },
            AdState.adsEnabled
        )
        val windowDecorView = window.decorView
        val windowBackground = windowDecorView.background
        // Blurs `binding.container` behind the overlay. The window background is used to clear
        // each blurred frame, so transparent areas pick up that background rather than black.
        binding.blurView.setupWith(binding.container).apply {
            setFrameClearDrawable(windowBackground)
            setBlurRadius(2f)
            setBlurEnabled(true)
        }
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            show(WindowInsetsCompat.Type.systemBars())
        }
        enableEdgeToEdge()
        // With edge-to-edge drawing, content would sit under the system bars. This pads the main
        // view by the bar insets and returns the insets unconsumed, so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // `FLAG_LAYOUT_NO_LIMITS` lets the window extend past the screen bounds, behind the system
        // bars.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding.text.setTextColor(Color.parseColor("#935BFE"))
        binding.image.setColorFilter(Color.parseColor("#935BFE"))
        binding.adView.setTemplateType(R.layout.gnt_medium_template_language_view_new_1)

        val sharedPreferences = AppPreferences.getInstance(this).sharedPreferences
        // Writes false on every creation of this screen. The `edit` extension applies the change
        // asynchronously by default.
        sharedPreferences.edit { putBoolean("SHOW_LANGUAGE", false) }
        mLanguages = ArrayList()
        val flagResourceIds = resources.obtainTypedArray(R.array.array_language_flags)
        val names = resources.getStringArray(R.array.array_language_names)
        // The names array sets the count. The flag and code arrays are read at the same index, so
        // each must be at least as long as the names array.
        for (i in names.indices) {
            // Falls back to the English flag when a slot in the flag array holds no resource.
            val flagResourceId = flagResourceIds.getResourceId(i, R.drawable.ic_flag_english)
            val name = resources.getStringArray(R.array.array_language_names)[i]
            val languageCode = resources.getStringArray(R.array.array_language_codes)[i]
            mLanguages.add(Language(flagResourceId, name, languageCode))
        }
        flagResourceIds.recycle()
        // Move the device's language (unless English) to the third position
        val currentLanguage = mLanguages.find { language ->
            language.languageCode == Locale.getDefault().language
        }
        // English is left where the arrays put it. For example, a French device whose "fr" entry
        // sits at index 5 has that entry removed and reinserted at index 2, and the entries that
        // were at indexes 2 to 4 each shift down by one. The insert needs at least two entries to
        // remain after the removal.
        if (currentLanguage != null && currentLanguage.languageCode != "en") {
            mLanguages.remove(currentLanguage)
            mLanguages.add(2, currentLanguage)
        }
        mItemLanguageAdapter = LanguageAdapter(this,mLanguages,this)
        binding.list.adapter = mItemLanguageAdapter
        binding.image.setClickListener {
            // A `selectedPosition` of -1 means no row has been chosen yet, so the user gets a
            // toast instead of moving on.
            if (mItemLanguageAdapter.selectedPosition != -1) {
                val sharedPreferences = getSharedPreferences("MusicPlayer", MODE_PRIVATE)
                sharedPreferences.edit { putBoolean("isSetLang", true) }
                // The adapter was built on the same reordered `mLanguages`, so its position
                // selects the matching entry here.
                val languageCode = mLanguages[mItemLanguageAdapter.selectedPosition].languageCode
                val sharedLangPreferences = getSharedPreferences("MusicPlayer", MODE_PRIVATE)
                val languagePreferences = sharedLangPreferences
                languagePreferences.edit { putString("keyLang", languageCode) }
                // `AdState.showIntro` decides whether the intro screen comes before the main
                // screen.
                val intent = if (AdState.showIntro) {
                    Intent(this, NewIntroActivity::class.java)
                } else {
                    Intent(this, MainActivity::class.java)
                }
                startActivity(intent)
                // Finishing this screen keeps Back from returning to the picker.
                finish()
            } else
                Toast.makeText(this, R.string.txt_please_select_language_first, Toast.LENGTH_SHORT)
                    .show()
            // Runs on every tick tap, whether or not a language was selected.
            showNotification(this)
        }
    }

    /**
     * Fades the overlay out over 200 ms, then sets it to `GONE` so it takes no layout space and no
     * longer draws. If the animation is cancelled, the overlay keeps its partial alpha and stays
     * visible.
     */
    private fun fadeOutBlurView() {
        binding.blurView.animate()
            .alpha(0f)
            .setDuration(200L)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    binding.blurView.visibility = View.GONE
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    override fun onItemLanguageClick() {
        binding.image.visibility = View.VISIBLE
        // The count rises before the check, so taps 1 to 4 reload the ad with the second ad unit
        // id. From the fifth tap on, no reload happens.
        adShowCount++
        if (adShowCount < 5) {
            AdsUtils.loadLanguageNativeAds(
                R.string.music_native_language_id_21,
                this,
                binding.adView,
                { fadeOutBlurView() },
                AdState.adsEnabled
            )
        }
    }




}
