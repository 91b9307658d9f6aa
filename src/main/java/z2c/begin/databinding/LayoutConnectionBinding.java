// Written by hand after res/layout/layout_connection.xml, in the form the view binding compiler generates.
package z2c.begin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import z2c.begin.R;

/**
 * Typed access to two LinearLayout panels, notConnected and connected, under a LinearLayout root.
 */
public final class LayoutConnectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout notConnected;

  public final LinearLayout connected;

  private LayoutConnectionBinding(LinearLayout rootView,
      LinearLayout notConnected,
      LinearLayout connected) {
    this.rootView = rootView;
    this.notConnected = notConnected;
    this.connected = connected;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root receives no container layout params.
   */
  public static LayoutConnectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutConnectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root. Attachment happens below only when
    // asked for, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * not_connected is looked up first, so it is the id named when both panels are absent.
   */
  public static LayoutConnectionBinding bind(View rootView) {
    // Each view is looked up in turn; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.not_connected;
      // Searches the root's children depth-first, not the root itself. A view with this id that is
      // not a LinearLayout throws ClassCastException on assignment.
      LinearLayout notConnected = ViewBindings.findChildViewById(rootView, id);
      if (notConnected == null) {
        break missingId;
      }

      id = R.id.connected;
      LinearLayout connected = ViewBindings.findChildViewById(rootView, id);
      if (connected == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new LayoutConnectionBinding((LinearLayout) rootView,
          notConnected,
          connected);
    }
    // id is whichever lookup broke out of the block, expanded to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
