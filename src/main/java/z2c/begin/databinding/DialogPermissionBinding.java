// Written by hand after res/layout/dialog_permission.xml, in the form the view binding compiler generates.
package z2c.begin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import z2c.begin.R;

/**
 * Typed references to dialog_permission's message text, permissions layout, and negative and
 * positive buttons; bind needs all four.
 */
public final class DialogPermissionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView messageText;

  public final LinearLayout permissionsLayout;

  public final Button negativeBtn;

  public final Button positiveBtn;

  private DialogPermissionBinding(LinearLayout rootView,
      TextView messageText,
      LinearLayout permissionsLayout,
      Button negativeBtn,
      Button positiveBtn) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.permissionsLayout = permissionsLayout;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPermissionBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  public static DialogPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. The manual addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPermissionBinding bind(View rootView) {
    // Each view is looked up in turn; the id of the first one missing is reported.
    int id;
    // A break leaves this labelled block with id set to the failed lookup, skipping the
    // constructor.
    missingId: {
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.permissions_layout;
      // The result is assigned to a LinearLayout, so a view of another type under this id fails
      // with ClassCastException here rather than breaking out.
      LinearLayout permissionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionsLayout == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      Button negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      Button positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, else ClassCastException.
      return new DialogPermissionBinding((LinearLayout) rootView,
          messageText,
          permissionsLayout,
          negativeBtn,
          positiveBtn);
    }
    // For example, if negative_btn is absent, the message and permissions layout were found first
    // and the message names negative_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
