// Written by hand after res/layout/forgot_password.xml, in the form the view binding compiler generates.
package z2c.begin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import z2c.begin.R;

/**
 * Typed references to forgot_password's views. The texts, email field and buttons are plain views,
 * while the header, OTP and password includes are nested bindings, so callers reach into those
 * through layoutHeader, layoutOtp and layoutPassword.
 */
public final class ForgotPasswordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HeaderBinding layoutHeader;

  public final TextView tvSubtitle;

  public final TextView tvDescription;

  public final EditText etEmail;

  public final LayoutOtpBinding layoutOtp;

  public final LayoutPasswordBinding layoutPassword;

  public final TextView tvFooter;

  public final Button btnNext;

  public final Button btnCancel;

  private ForgotPasswordBinding(LinearLayout rootView,
      HeaderBinding layoutHeader,
      TextView tvSubtitle,
      TextView tvDescription,
      EditText etEmail,
      LayoutOtpBinding layoutOtp,
      LayoutPasswordBinding layoutPassword,
      TextView tvFooter,
      Button btnNext,
      Button btnCancel) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.tvSubtitle = tvSubtitle;
    this.tvDescription = tvDescription;
    this.etEmail = etEmail;
    this.layoutOtp = layoutOtp;
    this.layoutPassword = layoutPassword;
    this.tvFooter = tvFooter;
    this.btnNext = btnNext;
    this.btnCancel = btnCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ForgotPasswordBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  public static ForgotPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. The manual addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ForgotPasswordBinding bind(View rootView) {
    // Each view is looked up in turn; the id of the first one missing is reported.
    int id;
    // A break leaves this labelled block with id set to the failed lookup, skipping the
    // constructor.
    missingId: {
      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The include's own binding is built as soon as it is found, ahead of every later lookup in
      // this method.
      HeaderBinding binding_layoutHeader = HeaderBinding.bind(layoutHeader);

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.et_email;
      // The result is assigned to an EditText, so a view of another type under this id fails with
      // ClassCastException here rather than breaking out.
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.layout_otp;
      View layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }
      // Like the header, the OTP and password includes must both be present; a missing one stops
      // bind at its id.
      LayoutOtpBinding binding_layoutOtp = LayoutOtpBinding.bind(layoutOtp);

      id = R.id.layout_password;
      View layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }
      LayoutPasswordBinding binding_layoutPassword = LayoutPasswordBinding.bind(layoutPassword);

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, else ClassCastException.
      return new ForgotPasswordBinding((LinearLayout) rootView,
          binding_layoutHeader,
          tvSubtitle,
          tvDescription,
          etEmail,
          binding_layoutOtp,
          binding_layoutPassword,
          tvFooter,
          btnNext,
          btnCancel);
    }
    // For example, if tv_footer is missing, the header, texts, email field and both includes were
    // already found and bound, and the message names tv_footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
