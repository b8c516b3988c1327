/*
 * Builds a list dialog through AlertDialogBuilder on a Robolectric activity and checks the
 * resulting d_2: it shows, lists both items, labels the negative button with the cancel string,
 * and hands the tapped position to the item listener. The activity controller is kept in a field
 * so tearDown can take the activity through pause, stop and destroy before clearing Koin's global
 * context.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.d_2;

import com.lutech.musicplayer.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogBuilderTest {
    private ActivityController<AppCompatActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Koin's top-level stopKoin is reached from Java through the GlobalContext object.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void createGivesAListDialogWithTitleItemsAndNegativeButton() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.Theme_MusicPlayer);
        List<Integer> picked = new ArrayList<>();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
        builder.setTitle(android.R.string.dialog_alert_title);
        builder.setItems(new CharSequence[] {"one", "two"}, (dialog, which) -> picked.add(which));
        d_2 dialog = builder.setNegativeButton(android.R.string.cancel, null).create();
        dialog.show();
        // Runs any work queued on the main looper before the dialog's list and buttons are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        ListView list = dialog.getListView();
        assertNotNull(list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("one", String.valueOf(list.getAdapter().getItem(0)));
        assertEquals(activity.getString(android.R.string.cancel),
                String.valueOf(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText()));
        // Clicks position 1 with id 1; the listener records the position, so picked becomes [1].
        list.performItemClick(list.getChildAt(1), 1, 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), picked);
    }
}
