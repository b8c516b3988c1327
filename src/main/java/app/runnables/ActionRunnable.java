/*
 * Bundles several deferred actions into one Runnable: kind picks which private method run calls,
 * while target and argument supply that method's receiver and parameter, cast to the type that
 * branch expects.
 */
package app.runnables;

import app.ui.binding.ToolbarWithViewsBinding;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.fragments.player.color.ColorFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.inmobi.media.h9_2;
import com.inmobi.media.k6_2;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import palette.PaletteColors;
import tint.ToolbarTinter;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> runMbridgeTask();
            // Default matches any kind other than 0, 1 or 2 despite its position, e.g. kind 3
            // lands here, so target must be an UnclosedAdDetector and argument a String or the
            // casts throw ClassCastException.
            default -> reportUnclosedAd();
            case 2 -> dispatchInMobiEvent((h9_2) argument);
            case 1 -> tintToolbar((PaletteColors) argument);
        }
    }

    private void reportUnclosedAd() {
        UnclosedAdDetector.b((UnclosedAdDetector) target, (String) argument);
    }

    private void dispatchInMobiEvent(h9_2 event) {
        k6_2.a((k6_2) target, event);
    }

    private void runMbridgeTask() {
        com.mbridge.msdk.activity.a_2.a(target);
        // always ends in a NullPointerException
        throw null;
    }

    private void tintToolbar(PaletteColors it) {
        ColorFragment fragment = (ColorFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "$color");
        ToolbarWithViewsBinding binding = fragment.binding;
        // checkNotNull throws if the fragment's binding has been cleared, so this runnable must
        // run while the fragment still holds its view binding.
        Intrinsics.checkNotNull(binding);
        MaterialToolbar toolbar = binding.toolbar;
        ToolbarTinter.tint(it.tintColor, fragment.requireActivity(), toolbar);
    }
}
