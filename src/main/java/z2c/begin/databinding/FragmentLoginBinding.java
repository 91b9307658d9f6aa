// Written by hand after res/layout/fragment_login.xml, in the form the view binding compiler generates.
package z2c.begin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import z2c.begin.R;

/**
 * Typed access to the login screen: a title, email and password fields with a show/hide icon,
 * three buttons, and nested bindings for the resend timer and the header.
 */
public final class FragmentLoginBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView tvTitle;

  public final LinearLayout llLoginFields;

  public final EditText etEmail;

  public final EditText etPassword;

  public final ImageView ivShowHidePassword;

  public final Button btnLogin;

  public final Button btnForgotPassword;

  public final Button btnSignUp;

  /**
   * The resend_timer view is wrapped in LayoutOtpBinding, the same class FragmentRegisterBinding
   * uses for its layout_otp view.
   */
  public final LayoutOtpBinding resendTimer;

  public final HeaderBinding header;

  private FragmentLoginBinding(RelativeLayout rootView,
      TextView tvTitle,
      LinearLayout llLoginFields,
      EditText etEmail,
      EditText etPassword,
      ImageView ivShowHidePassword,
      Button btnLogin,
      Button btnForgotPassword,
      Button btnSignUp,
      LayoutOtpBinding resendTimer,
      HeaderBinding header) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.llLoginFields = llLoginFields;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivShowHidePassword = ivShowHidePassword;
    this.btnLogin = btnLogin;
    this.btnForgotPassword = btnForgotPassword;
    this.btnSignUp = btnSignUp;
    this.resendTimer = resendTimer;
    this.header = header;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the root then has no layout params from a
   * container.
   */
  public static FragmentLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the method returns the inflated root, not
    // parent, while a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order follows the field order; reordering the steps changes which id is named when
   * several views are missing, but not the result when all exist.
   */
  public static FragmentLoginBinding bind(View rootView) {
    // Each view is looked up in turn; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.tv_title;
      // The search goes depth-first through the root's children in order. The header view bound
      // below also contains a tv_title (HeaderBinding requires one), so this returns whichever of
      // the two comes first in the tree.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ll_login_fields;
      LinearLayout llLoginFields = ViewBindings.findChildViewById(rootView, id);
      if (llLoginFields == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_show_hide_password;
      ImageView ivShowHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHidePassword == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_forgot_password;
      Button btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.resend_timer;
      View resendTimer = ViewBindings.findChildViewById(rootView, id);
      if (resendTimer == null) {
        break missingId;
      }
      // Children of the resend timer are resolved by LayoutOtpBinding.bind on the looked-up view,
      // not on the fragment root.
      LayoutOtpBinding binding_resendTimer = LayoutOtpBinding.bind(resendTimer);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      // The cast throws ClassCastException unless the root is a RelativeLayout; it runs only after
      // every lookup has succeeded.
      return new FragmentLoginBinding((RelativeLayout) rootView,
          tvTitle,
          llLoginFields,
          etEmail,
          etPassword,
          ivShowHidePassword,
          btnLogin,
          btnForgotPassword,
          btnSignUp,
          binding_resendTimer,
          binding_header);
    }
    // This is reached only through a break, with id holding the failed lookup. For example, the
    // message ends in id/btn_login when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
