package code.name.monkey.retromusic.activities.theme

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.callbacks.ResultCallbackAdapter
import app.callbacks.SettingsCallback
import app.listeners2.DeferredActionRunnable
import app.ui.binding.IncludedToolbarBinding
import app.ui.binding.RecyclerBinding
import app.listeners3.ActionClickListener
import code.name.monkey.retromusic.activities.billing.BillingHelper
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.activities.premium.TrackBuyPremium
import code.name.monkey.retromusic.dialogs.DialogUnlockTheme
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.appbar.MaterialToolbar
import com.lutech.musicplayer.R
import listeners.UnlockThemeListener
import rewarded.RewardedAdHelper
import java.io.Serializable

/**
 * The theme screen, opened from the home tab's skin-theme card. Its list offers a picture of the
 * user's own as the theme: unpaid, the unlock dialog comes first (an ad or the premium plan); the
 * picture is picked, cropped (CropImageActivity), previewed and applied (PreviewImageActivity),
 * then shows behind this screen. The toolbar's arrow and back go back (or offer the rating once),
 * and the remove button deletes the cropped theme picture.
 */
class ThemeActivity : BaseActivity(), UnlockThemeListener, OnUserEarnedRewardListener {
    /** The screen's views; the theme's wallpaper goes behind the container and the list. */
    lateinit var binding: RecyclerBinding

    private val dialogUnlockTheme by lazy { DialogUnlockTheme() }

    /** The system's image picker, started for its result: the picked picture goes to the crop screen. */
    private val pickImage = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        @Suppress("UNCHECKED_CAST")
        (ResultCallbackAdapter({ result: ActivityResult -> onPicked(result) }, 0) as ActivityResultCallback<ActivityResult>)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme)
        binding = RecyclerBinding(
            findViewById<ConstraintLayout>(R.id.themeRoot),
            findViewById<ImageView>(R.id.themeIcon),
            findViewById<TextView>(R.id.themeLabel),
            findViewById<ImageView>(R.id.themeStartIcon),
            findViewById<ImageView>(R.id.themeEndIcon),
            findViewById<ConstraintLayout>(R.id.themeContainer),
            IncludedToolbarBinding(findViewById(R.id.toolbar)),
            findViewById<LinearLayout>(R.id.themeActions),
            findViewById<RecyclerView>(R.id.rvThemes)
        )
        val back = ClickHandler(this, 0)
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(back)
        onBackPressedDispatcher.addCallback(this) { back.onClick(binding.root) }
        findViewById<View>(R.id.btnDeleteTheme).setOnClickListener(ActionClickListener(this, 1))
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = PickPictureAdapter()
    }

    override fun onResume() {
        super.onResume()
        showTheme()
    }

    /** The applied picture (KEY_THEME) behind the list, and its blur behind the screen. */
    private fun showTheme() {
        val theme = getSharedPreferences("MusicPlayer", Context.MODE_PRIVATE).getString("KEY_THEME", null) ?: return
        val bitmap = try {
            contentResolver.openInputStream(Uri.parse(theme))?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        } ?: return
        SettingsCallback(this, 0).applyWallpaper(bitmap)
        binding.root.doOnLayout { DeferredActionRunnable(this, 1).run() }
    }

    /** Unpaid, the unlock dialog stands before the picker. */
    private fun onPickPictureClick() {
        if (BillingHelper.isPremium()) {
            pickPicture()
        } else {
            dialogUnlockTheme.listener = this
            dialogUnlockTheme.show(supportFragmentManager, "DialogUnlockTheme")
        }
    }

    private fun pickPicture() {
        pickImage.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE))
    }

    private fun onPicked(result: ActivityResult) {
        val picture = result.data?.data ?: return
        if (result.resultCode == RESULT_OK) {
            startActivity(Intent(this, CropImageActivity::class.java).setData(picture))
        }
    }

    override fun requestPermissions() {
        RewardedAdHelper.showRewardedAd(this, this, this)
    }

    override fun onBuyPremium() {
        startActivity(
            Intent(this, PremiumActivity::class.java)
                .putExtra("TRACK_BUY_PREMIUM", TrackBuyPremium.FROM_DIALOG_UNLOCK as Serializable)
        )
    }

    override fun onUnlockSkipped() {
        dialogUnlockTheme.dismiss()
        pickPicture()
    }

    override fun onUnlockCancelled() {
        dialogUnlockTheme.dismiss()
        pickPicture()
    }

    override fun onDismiss() {}

    override fun onUserEarnedReward(rewardItem: RewardItem) {}

    /** The list's one tile: a picture of the user's own as the theme. */
    private inner class PickPictureAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_theme_pick, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.setOnClickListener { onPickPictureClick() }
        }
    }
}
