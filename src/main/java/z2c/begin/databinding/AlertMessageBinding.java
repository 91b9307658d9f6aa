// Written by hand after res/layout/alert_message.xml, in the form the view binding compiler generates.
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
 * Typed references to alert_message's subtitle, message text and single button; bind succeeds only
 * if all three are present.
 */
public final class AlertMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvSubtitle;

  public final TextView alertDialogMessage;

  public final Button buttonText;

  private AlertMessageBinding(LinearLayout rootView,
      TextView tvSubtitle,
      TextView alertDialogMessage,
      Button buttonText) {
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
    this.alertDialogMessage = alertDialogMessage;
    this.buttonText = buttonText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AlertMessageBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  public static AlertMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. The manual addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertMessageBinding bind(View rootView) {
    // Each view is looked up in turn; the id of the first one missing is reported.
    int id;
    // A break leaves this labelled block with id set to the failed lookup, skipping the
    // constructor.
    missingId: {
      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.alert_dialog_message;
      TextView alertDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogMessage == null) {
        break missingId;
      }

      id = R.id.button_text;
      Button buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, else ClassCastException.
      return new AlertMessageBinding((LinearLayout) rootView,
          tvSubtitle,
          alertDialogMessage,
          buttonText);
    }
    // For example, if button_text is absent, both text views were found first and the message
    // names button_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
