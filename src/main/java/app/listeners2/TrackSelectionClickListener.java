/*
 * Applies the chosen option to the player when a row is clicked. It builds new track-selection
 * parameters that hold an override for the chosen group, applies them to the player, updates the
 * adapter and closes the popup. When the adapter's player is null, the click does nothing.
 */
package app.listeners2;

import android.view.View;

import app.media.MimeTypeHelper;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class TrackSelectionClickListener implements View.OnClickListener {

    public final androidx.media3.ui.c_2.j_2 option;
    public final androidx.media3.common.t_2 track;
    public final androidx.media3.ui.c_2.k_2 owner;

    public TrackSelectionClickListener(androidx.media3.ui.c_2.k_2 owner, androidx.media3.common.t_2 track,
            androidx.media3.ui.c_2.j_2 option) {
        this.owner = owner;
        this.track = track;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        androidx.media3.ui.c_2.k_2 adapter = this.owner;
        androidx.media3.common.o_2 player = adapter.this$0.O;
        if (player != null) {
            androidx.media3.common.w_2 playback = player.n();
            ImmutableMap tracks = playback.x.a;
            // The map is copied because the ImmutableMap from the current parameters cannot be
            // changed.
            HashMap copy = new HashMap<>(tracks);
            androidx.media3.common.v_2.a_2 alt = new androidx.media3.common.v_2.a_2(this.track,
                    ImmutableList.of(Integer.valueOf(this.option.b)));
            // The type comes from the first entry of the group's c array, so existing overrides
            // are matched by the type of their own first entry.
            int trackType = MimeTypeHelper.getTrackType(alt.a.c[0].l);
            Iterator iter = copy.values().iterator();

            // Drop existing overrides for the same kind of track
            while(iter.hasNext()) {
                if(MimeTypeHelper.getTrackType(((androidx.media3.common.v_2.a_2)iter.next()).a.c[0].l) == trackType) {
                    iter.remove();
                }
            }

            // Every existing override of the same type was removed above, and the new one is added
            // under its group key.
            copy.put(alt.a, alt);
            androidx.media3.common.v_2 overrides = new androidx.media3.common.v_2(copy);
            HashSet disabled = new HashSet<>(playback.y);
            // The option's a.c is removed from a copy of the y set, leaving the player's current
            // parameters unchanged until u() applies the new ones.
            disabled.remove(this.option.a.c);
            androidx.media3.common.o_2 currentPlayer = adapter.this$0.O;
            currentPlayer.u(playback.a().e(overrides).d(disabled).a());
            adapter.D(this.option.c);
            adapter.this$0.k0.dismiss();
        }
    }


}
