// Written by hand after res/layout/header.xml, in the form the view binding compiler generates.
package z2c.begin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import z2c.begin.R;

/**
 * Typed access to a header bar with a back icon and a title. The fragment bindings wrap their
 * header view through bind rather than inflating it.
 */
public final class HeaderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivBack;

  /**
   * Resolved under the header root, whereas a fragment binding's tv_title lookup covers its whole
   * tree, header included.
   */
  public final TextView tvTitle;

  private HeaderBinding(RelativeLayout rootView,
      ImageView ivBack,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException unless the root is a RelativeLayout, and that check runs only after
   * both lookups succeed.
   */
  public static HeaderBinding bind(View rootView) {
    // Each view is looked up in turn; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HeaderBinding((RelativeLayout) rootView,
          ivBack,
          tvTitle);
    }
    // This is reached only by a break. id then names the missing view, for example iv_back when
    // the back icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
