// Stand-in for material's MaterialAlertDialogBuilder under a shrunk name: builds on it, and create() gives the shrunk AlertDialog type (androidx.appcompat.app.d_2).
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.d_2;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * create() skips the material builder's own create and gives d_2.create only the recorded title,
 * items and negative button, so other settings such as a message or positive button never reach
 * the dialog, unlike MaterialAlertDialogBuilder.
 */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    private CharSequence title;
    private CharSequence[] items;
    private DialogInterface.OnClickListener itemsListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public AlertDialogBuilder(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    @Override
    public AlertDialogBuilder setTitle(int titleId) {
        super.setTitle(titleId);
        title = getContext().getText(titleId);
        return this;
    }

    @Override
    public AlertDialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        this.title = title;
        return this;
    }

    @Override
    public AlertDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        super.setItems(items, listener);
        this.items = items;
        this.itemsListener = listener;
        return this;
    }

    @Override
    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(textId, listener);
        negativeText = getContext().getText(textId);
        negativeListener = listener;
        return this;
    }

    @Override
    public d_2 create() {
        return d_2.create(getContext(), title, items, itemsListener, negativeText, negativeListener);
    }
}
