// Written by hand after res/layout/layout_password.xml, in the form the view binding compiler generates.
package z2c.begin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binds layout_password's ten named views. In order: the current-password row with its label,
 * field and show/hide icon; the new-password label, field and icon; the confirm field and icon;
 * and the password rule text. The confirm field has no label field of its own.
 * FragmentChangePasswordBinding carries this binding as its register field.
 */
public final class LayoutPasswordBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a layout without the current-password row fails on this id before
   * any other is checked.
   */
  public final LinearLayout layoutCurrentPassword;

  public final TextView tvCurrentPasswordLabel;

  public final EditText etCurrentPassword;

  public final ImageView ivShowHideCurrentPassword;

  public final TextView tvPasswordLabel;

  public final EditText etPassword;

  public final ImageView ivShowHidePassword;

  public final EditText etConfirmPassword;

  public final ImageView ivShowHideConfirmPassword;

  public final TextView tvPasswordRule;

  /**
   * Parameter order matches both the field order and the lookup order in bind. Keep all three
   * aligned when adding a view: the arguments are positional and several share a type, so a swap
   * would still compile.
   */
  private LayoutPasswordBinding(LinearLayout rootView,
      LinearLayout layoutCurrentPassword,
      TextView tvCurrentPasswordLabel,
      EditText etCurrentPassword,
      ImageView ivShowHideCurrentPassword,
      TextView tvPasswordLabel,
      EditText etPassword,
      ImageView ivShowHidePassword,
      EditText etConfirmPassword,
      ImageView ivShowHideConfirmPassword,
      TextView tvPasswordRule) {
    this.rootView = rootView;
    this.layoutCurrentPassword = layoutCurrentPassword;
    this.tvCurrentPasswordLabel = tvCurrentPasswordLabel;
    this.etCurrentPassword = etCurrentPassword;
    this.ivShowHideCurrentPassword = ivShowHideCurrentPassword;
    this.tvPasswordLabel = tvPasswordLabel;
    this.etPassword = etPassword;
    this.ivShowHidePassword = ivShowHidePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.ivShowHideConfirmPassword = ivShowHideConfirmPassword;
    this.tvPasswordRule = tvPasswordRule;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPasswordBinding bind(View rootView) {
    // Each view is looked up in turn; the id of the first one missing is reported.
    int id;
    // The ten lookups run in field order, and each one breaks out on null. If both et_password and
    // et_confirm_password are missing, id holds et_password's id at the break, so only that one is
    // named.
    missingId: {
      id = R.id.layout_current_password;
      LinearLayout layoutCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentPassword == null) {
        break missingId;
      }

      id = R.id.tv_current_password_label;
      TextView tvCurrentPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPasswordLabel == null) {
        break missingId;
      }

      id = R.id.et_current_password;
      EditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.iv_show_hide_current_password;
      ImageView ivShowHideCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHideCurrentPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_label;
      TextView tvPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLabel == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // Each show/hide icon is looked up right after its EditText.
      id = R.id.iv_show_hide_password;
      ImageView ivShowHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHidePassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.iv_show_hide_confirm_password;
      ImageView ivShowHideConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHideConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_rule;
      TextView tvPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRule == null) {
        break missingId;
      }

      // Reached only with all ten views non-null. The root cast here throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutPasswordBinding((LinearLayout) rootView,
          layoutCurrentPassword,
          tvCurrentPasswordLabel,
          etCurrentPassword,
          ivShowHideCurrentPassword,
          tvPasswordLabel,
          etPassword,
          ivShowHidePassword,
          etConfirmPassword,
          ivShowHideConfirmPassword,
          tvPasswordRule);
    }
    // The name is read through the root's Resources, so the message shows the resource entry name
    // rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
