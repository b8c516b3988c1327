/*
 * Inflates and binds view bindings in the app's theme and checks that each field holds the view
 * with the expected id. The playlist row and the delete dialog are inflated from their layouts.
 * The player controls binding is bound to a hand-built root, first without one of its views to
 * check the failure, then with it.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lutech.musicplayer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    /** Each test's application starts Koin again, as a new process would. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Wrapping the application in the app's theme lets the layouts' themed attributes and the
     * floating action button resolve.
     */
    private final Context context = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_MusicPlayer);

    @Test
    public void inflatesPlaylistRowAndBindsItsViews() {
        FrameLayout parent = new FrameLayout(context);
        // With attachToParent true, the row's root becomes the parent's first child, as asserted
        // next.
        ItemPlaylistBinding binding = ItemPlaylistBinding.inflate(LayoutInflater.from(context), parent, true);

        assertSame(binding.getRoot(), parent.getChildAt(0));
        // The field names differ from the ids: titleText holds tvTitle, descriptionText holds
        // tvDes, and so on.
        assertEquals(R.id.tvTitle, binding.titleText.getId());
        assertEquals(R.id.tvDes, binding.descriptionText.getId());
        assertEquals(R.id.ivIcon, binding.icon.getId());
        assertEquals(R.id.ivMenuOptions, binding.menuButton.getId());

        DeleteListQueueDialogBinding dialog = DeleteListQueueDialogBinding.inflate(LayoutInflater.from(context));
        assertEquals(R.id.btnCancel, dialog.cancelButton.getId());
        assertEquals(R.id.btnDeleteListQueue, dialog.deleteButton.getId());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        ConstraintLayout root = new ConstraintLayout(context);
        // Every control but repeatButton is added, so bind has exactly one view to miss.
        for (int id : new int[] {R.id.nextButton, R.id.previousButton, R.id.shuffleButton}) {
            AppCompatImageButton button = new AppCompatImageButton(context);
            button.setId(id);
            root.addView(button);
        }
        FloatingActionButton playPause = new FloatingActionButton(context);
        playPause.setId(R.id.playPauseButton);
        root.addView(playPause);
        try {
            PlayerControlsBinding3.bind(root);
            fail("a layout without repeatButton was bound");
        } catch (NullPointerException e) {
            // The message ends with the missing view's resource name, id/repeatButton.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/repeatButton"));
        }

        AppCompatImageButton repeat = new AppCompatImageButton(context);
        repeat.setId(R.id.repeatButton);
        root.addView(repeat);
        // Once repeatButton is present, bind succeeds and its fields are the very views added.
        PlayerControlsBinding3 bound = PlayerControlsBinding3.bind(root);
        assertSame(playPause, bound.playPauseButton);
        assertSame(repeat, bound.repeatButton);
    }
}
