package app.listeners;

import android.net.Uri;
import android.view.View;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import app.feedback.ImageAdapter;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.model.Song;

import com.google.android.material.snackbar.Snackbar;

import songs.SongAdapter;

/**
 * One listener for several unrelated clicks: type picks the branch, and owner and payload are cast
 * to that branch's classes, so a type paired with the wrong objects fails with ClassCastException
 * when clicked.
 */
public final class DispatchingClickListener implements View.OnClickListener {

    public final int type;
    public final Object owner;
    public final Object payload;

    public DispatchingClickListener(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {

            // Type 0 needs a DefaultErrorActivity owner and its CaocConfig as payload.
            case 0: {
                DefaultErrorActivity activity = (DefaultErrorActivity) owner;
                CaocConfig config = (CaocConfig) payload;
                int i = DefaultErrorActivity.b;
                activity.getClass();
                CustomActivityOnCrash.restartApplication(activity, config);
                return;
            }

            // Type 1 removes the clicked image's Uri. A Uri no longer in the list leaves it
            // unchanged but still refreshes every row.
            case 1: {
                ImageAdapter adapter = (ImageAdapter) owner;
                Uri image = (Uri) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(image, "$image");
                adapter.imageUris.remove(image);
                adapter.notifyDataSetChanged();
                return;
            }

            case 2: {
                SongAdapter adapter = (SongAdapter) owner;
                Song song = (Song) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(song, "$song");
                // Toggle by equality: a selected song is deselected, any other song is added.
                if (adapter.selectedSongs.contains(song)) {
                    adapter.selectedSongs.remove(song);
                } else {
                    adapter.selectedSongs.add(song);
                }
                adapter.notifyDataSetChanged();
                return;
            }

            // Every type other than 0 to 2 needs a Snackbar owner and a listener payload. The
            // wrapped listener runs before snackbar.b(1).
            default: {
                Snackbar snackbar = (Snackbar) owner;
                View.OnClickListener listener = (View.OnClickListener) payload;
                int[] iArr = Snackbar.C;
                snackbar.getClass();
                listener.onClick(view);
                snackbar.b(1);
                return;
            }
        }
    }
}
