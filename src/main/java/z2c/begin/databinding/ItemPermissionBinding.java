// Written by hand after res/layout/item_permission.xml, in the form the view binding compiler generates.
package z2c.begin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import z2c.begin.R;

/**
 * Typed access to one permission row: an icon and a text under a LinearLayout root.
 */
public final class ItemPermissionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView permissionIcon;

  public final TextView permissionText;

  private ItemPermissionBinding(LinearLayout rootView,
      ImageView permissionIcon,
      TextView permissionText) {
    this.rootView = rootView;
    this.permissionIcon = permissionIcon;
    this.permissionText = permissionText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so no container layout params are applied to the root.
   */
  public static ItemPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself. It is attached below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPermissionBinding bind(View rootView) {
    // Each view is looked up in turn; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.permission_icon;
      // findChildViewById matches only views below the root, not the root itself. Its result is
      // cast to ImageView here, so a different type under this id throws ClassCastException.
      ImageView permissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.permission_text;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemPermissionBinding((LinearLayout) rootView,
          permissionIcon,
          permissionText);
    }
    // id holds whichever of the two lookups failed, expanded to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
