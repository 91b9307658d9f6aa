// Stand-in for material's DropdownMenuEndIconDelegate (package-private in the served library): the dropdown's text
// view, whether its popup was showing, and the end icon that follows it.
package dropdown;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public class DropdownDelegate {
    public final TextInputLayout layout;
    public final AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    public DropdownDelegate(TextInputLayout layout, AutoCompleteTextView autoCompleteView) {
        this.layout = layout;
        this.autoCompleteView = autoCompleteView;
    }

    public void updatePopupState(boolean showing) {
        layout.setEndIconActivated(showing);
    }
}
