/*
 * Inflates the delete-list-queue dialog layout and holds typed references to its root and its
 * cancel and delete text views. inflate looks up each required child in turn, and the first
 * missing one ends the chain with a NullPointerException naming that view. The title view must
 * exist, but the binding does not keep it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lutech.musicplayer.R;

public final class DeleteListQueueDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView deleteButton;

    public DeleteListQueueDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView cancelButton,
            @NonNull TextView deleteButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteListQueueDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to whatever
        // container shows the dialog.
        View root = inflater.inflate(R.layout.layout_dialog_delete_list_queue_ver51, null, false);

        int id;
        // id is set just before each lookup, so breaking out of the labeled block leaves the id of
        // the first missing view. For example, if btnCancel is found but btnDeleteListQueue is
        // not, id is R.id.btnDeleteListQueue.
        missingId: {
            id = R.id.btnCancel;
            TextView cancelButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btnCancel);
            if (cancelButton != null) {
                id = R.id.btnDeleteListQueue;
                TextView deleteButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btnDeleteListQueue);
                if (deleteButton != null) {
                    id = R.id.tvTitleDeleteListQueue;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvTitleDeleteListQueue);
                    if (textView != null) {
                        // The cast requires the layout's root element to be a ConstraintLayout.
                        return new DeleteListQueueDialogBinding((ConstraintLayout) root, cancelButton, deleteButton);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }

        // getResourceName turns the missing id into its full resource name for the exception
        // message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
