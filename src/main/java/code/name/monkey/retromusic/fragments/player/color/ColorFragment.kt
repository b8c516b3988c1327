package code.name.monkey.retromusic.fragments.player.color

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ui.binding.ToolbarWithViewsBinding
import code.name.monkey.retromusic.fragments.base.AbsSkinPlayerFragment
import com.google.android.material.appbar.MaterialToolbar
import com.lutech.musicplayer.R
import tint.ToolbarTinter

/**
 * A now-playing skin in the song's colour: the song's title on a toolbar under a divider, with the
 * player's menu, play/pause and next. binding holds the toolbar while the view lives.
 */
class ColorFragment : AbsSkinPlayerFragment(R.layout.fragment_color_player) {

    @JvmField
    var binding: ToolbarWithViewsBinding? = null

    override val toolbar: Toolbar
        get() = binding!!.toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ToolbarWithViewsBinding(
            view,
            view.findViewById<View>(R.id.divider)!!,
            view.findViewById<MaterialToolbar>(R.id.playerToolbar)!!
        )
        super.onViewCreated(view, savedInstanceState)
        ToolbarTinter.tint(requireContext(), toolbar)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
