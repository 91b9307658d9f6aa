// Stand-in for material's end-icon delegate (package-private in the served library): shows or hides the text
// field's end icon.
package dropdown;

import com.google.android.material.textfield.TextInputLayout;

public class IconDelegate {
    public final TextInputLayout layout;

    public IconDelegate(TextInputLayout layout) {
        this.layout = layout;
    }

    public void setIconVisible(boolean visible) {
        layout.setEndIconVisible(visible);
    }
}
