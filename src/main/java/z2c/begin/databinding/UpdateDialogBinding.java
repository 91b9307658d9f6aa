// Written by hand after res/layout/update_dialog.xml, in the form the view binding compiler generates.
package z2c.begin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import z2c.begin.R;

/**
 * Binds update_dialog, whose root is a CardView, to its content row, message text and two buttons;
 * bind requires all four views.
 */
public final class UpdateDialogBinding implements ViewBinding {
  private final CardView rootView;

  public final LinearLayout llUpdateContent;

  public final TextView tvUpdateMessage;

  public final Button btnUpdate;

  public final Button btnLater;

  private UpdateDialogBinding(CardView rootView,
      LinearLayout llUpdateContent,
      TextView tvUpdateMessage,
      Button btnUpdate,
      Button btnLater) {
    this.rootView = rootView;
    this.llUpdateContent = llUpdateContent;
    this.tvUpdateMessage = tvUpdateMessage;
    this.btnUpdate = btnUpdate;
    this.btnLater = btnLater;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static UpdateDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UpdateDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so inflate returns the card itself. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UpdateDialogBinding bind(View rootView) {
    // Each view is looked up in turn; the id of the first one missing is reported.
    int id;
    // A failed lookup breaks out of this block with id set to that view's id. The lookups run
    // content row, message, update, later, and that is the order in which a missing view is
    // reported.
    missingId: {
      id = R.id.ll_update_content;
      LinearLayout llUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_message;
      TextView tvUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMessage == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_later;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      // The CardView cast runs only after all four views are found, so a wrong root type surfaces
      // as ClassCastException, not as the missing-view message.
      return new UpdateDialogBinding((CardView) rootView,
          llUpdateContent,
          tvUpdateMessage,
          btnUpdate,
          btnLater);
    }
    // Builds the message from the resource entry name of the first missing id, read through the
    // root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
