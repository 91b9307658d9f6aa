// Written by hand after res/layout/dialog_subscribe_now.xml, in the form the view binding compiler generates.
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
 * Typed references to dialog_subscribe_now's message and its login and subscribe buttons.
 * PlayerActivity.showSubscribeNowPopup inflates this and sets click handlers on both buttons.
 */
public final class DialogSubscribeNowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView subscribeNowMessage;

  public final Button btnLogin;

  public final Button btnSubscribe;

  private DialogSubscribeNowBinding(LinearLayout rootView,
      TextView subscribeNowMessage,
      Button btnLogin,
      Button btnSubscribe) {
    this.rootView = rootView;
    this.subscribeNowMessage = subscribeNowMessage;
    this.btnLogin = btnLogin;
    this.btnSubscribe = btnSubscribe;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSubscribeNowBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  public static DialogSubscribeNowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. The manual addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_subscribe_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSubscribeNowBinding bind(View rootView) {
    // Each view is looked up in turn; the id of the first one missing is reported.
    int id;
    // A break leaves this labelled block with id set to the failed lookup, skipping the
    // constructor.
    missingId: {
      id = R.id.subscribe_now_message;
      TextView subscribeNowMessage = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNowMessage == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, else ClassCastException.
      return new DialogSubscribeNowBinding((LinearLayout) rootView,
          subscribeNowMessage,
          btnLogin,
          btnSubscribe);
    }
    // For example, if btn_login is absent, the message text was found first, id holds
    // R.id.btn_login, and the message names that button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
