/*
 * Handles a click on the entry at a fixed index. If the index differs from holder.f,
 * holder.e[index] is passed to c_2.b. Every click, including one on the holder.f entry, then
 * dismisses k0 on the holder's owner.
 */
package app.listeners2;

import android.view.View;

public final class TrackOptionClickListener implements View.OnClickListener {

    public final androidx.media3.ui.c_2.d_2 holder;
    public final int index;

    public TrackOptionClickListener(androidx.media3.ui.c_2.d_2 holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        androidx.media3.ui.c_2.d_2 holder = this.holder;
        int index = this.index;
        // Clicking the entry that equals holder.f skips the call, and an index outside holder.e
        // would throw ArrayIndexOutOfBoundsException.
        if (index != holder.f) {
            androidx.media3.ui.c_2.b(holder.this$0, holder.e[index]);
        }
        holder.this$0.k0.dismiss();
    }
}
