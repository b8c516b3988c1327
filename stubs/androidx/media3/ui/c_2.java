// Stand-in for media3's PlayerControlView as the shrunk app's click and layout listeners reach
// into it: the player (O), the settings popup (k0) with its margin (m0), the settings, speed and
// audio-track lists (i0, j0, o0) and the rows of those lists. It keeps state and shows nothing.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.o_2;
import androidx.media3.common.x_2;
import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends FrameLayout {
    public o_2 O;
    public final PopupWindow k0;
    public int m0;
    public final h_2 i0 = new h_2(this);
    public final d_2 j0 = new d_2(this, new float[] {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f});
    public final a_2 o0 = new a_2(this);
    /** The list the settings popup shows, or null. */
    public Object shownList;
    public float playbackSpeed = 1f;
    public boolean settingsClicked;

    public c_2(Context context) {
        super(context);
        k0 = new PopupWindow(context);
    }

    /** The settings button's click. */
    public static void a(c_2 view) {
        view.settingsClicked = true;
    }

    /** Sets the playback speed. */
    public static void b(c_2 view, float speed) {
        view.playbackSpeed = speed;
    }

    /** Puts {@code list} in the settings popup. */
    public void e(Object list) {
        shownList = list;
    }

    /** Fits the settings popup to the view's size; the stand-in has no layout to fit. */
    public void q() {
    }

    /** The settings list: one sub-text per row. */
    public static final class h_2 {
        public final c_2 this$0;
        public final String[] e = new String[2];

        h_2(c_2 owner) {
            this$0 = owner;
        }
    }

    /** The playback speed list: the speeds (e) and the selected row (f). */
    public static final class d_2 {
        public final c_2 this$0;
        public final float[] e;
        public int f = 3;

        d_2(c_2 owner, float[] speeds) {
            this$0 = owner;
            e = speeds;
        }
    }

    /** The audio track list. */
    public static class a_2 extends k_2 {
        public final c_2 this$0$;

        a_2(c_2 owner) {
            super(owner);
            this$0$ = owner;
        }
    }

    /** The text track list. */
    public static class i_2 extends k_2 {
        public final c_2 this$0$;

        i_2(c_2 owner) {
            super(owner);
            this$0$ = owner;
        }
    }

    /** A row of the settings list. */
    public static final class f_2 extends RecyclerView.ViewHolder {
        public final c_2 this$0;

        public f_2(c_2 owner, View itemView) {
            super(itemView);
            this$0 = owner;
        }
    }

    /** A track offered in a track list: its group (a), its index there (b) and its name (c). */
    public static final class j_2 {
        public final x_2.a_2 a;
        public final int b;
        public final String c;

        public j_2(x_2.a_2 group, int trackIndex, String trackName) {
            a = group;
            b = trackIndex;
            c = trackName;
        }
    }

    /** A track list; D records the name of the chosen track. */
    public static class k_2 {
        public final c_2 this$0;
        public String selectedName;

        k_2(c_2 owner) {
            this$0 = owner;
        }

        public void D(String trackName) {
            selectedName = trackName;
        }
    }
}
