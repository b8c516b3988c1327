// Stand-in for material's password-toggle end icon delegate (package-private there): the layout's edit text, and a refresh of the end icon's state.
package app.textfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class PasswordToggleDelegate {
    public final TextInputLayout layout;
    public EditText editText;

    public PasswordToggleDelegate(TextInputLayout layout) {
        this.layout = layout;
        this.editText = layout.getEditText();
    }

    public void refreshState() {
        layout.refreshEndIconDrawableState();
    }
}
