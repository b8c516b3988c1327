/*
 * Holds a target and an integer state that serve one of two uses, chosen by which method runs. As
 * an accessibility command it moves a side sheet to that state, and as a listener event it
 * forwards the state with a value read from target.
 */
package app.callbacks;

import android.view.View;

import app.callbacks.j1_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SideSheetStateAdapter implements AccessibilityViewCommand, androidx.media3.common.util.ListenerSet.Event {

    public final Object target;
    public final int state;

    public SideSheetStateAdapter(Object target, int state) {
        this.target = target;
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        ((androidx.media3.common.o_2.c_2) obj).S(this.state, ((j1_2) this.target).l);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ((SideSheetBehavior) this.target).setState(this.state);
        // Always reports the command as handled, even if the sheet was already in that state.
        return true;
    }
}
