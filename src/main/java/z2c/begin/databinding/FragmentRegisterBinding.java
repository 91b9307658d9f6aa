// Written by hand after res/layout/fragment_register.xml, in the form the view binding compiler generates.
package z2c.begin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import z2c.begin.R;

/**
 * Typed access to the registration screen: a title and step image, a form with an email field and
 * two info texts, nested password and OTP bindings, two buttons and the header.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * The root here is a ScrollView, unlike the RelativeLayout roots of the login and web view
   * bindings; bind casts to it.
   */
  private final ScrollView rootView;

  public final TextView tvTitle;

  public final ImageView ivStep;

  public final LinearLayout llForm;

  public final TextView tvRegisterInfo1;

  public final EditText etEmail;

  public final TextView tvRegisterInfo2;

  /**
   * Wraps the layout_password view; LayoutPasswordBinding resolves that view's own children.
   */
  public final LayoutPasswordBinding layoutPassword;

  /**
   * The same binding class as the login screen's resendTimer, here over the layout_otp view.
   */
  public final LayoutOtpBinding layoutOtp;

  public final Button btnNext;

  public final Button btnRegisterSecondary;

  public final HeaderBinding header;

  private FragmentRegisterBinding(ScrollView rootView,
      TextView tvTitle,
      ImageView ivStep,
      LinearLayout llForm,
      TextView tvRegisterInfo1,
      EditText etEmail,
      TextView tvRegisterInfo2,
      LayoutPasswordBinding layoutPassword,
      LayoutOtpBinding layoutOtp,
      Button btnNext,
      Button btnRegisterSecondary,
      HeaderBinding header) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivStep = ivStep;
    this.llForm = llForm;
    this.tvRegisterInfo1 = tvRegisterInfo1;
    this.etEmail = etEmail;
    this.tvRegisterInfo2 = tvRegisterInfo2;
    this.layoutPassword = layoutPassword;
    this.layoutOtp = layoutOtp;
    this.btnNext = btnNext;
    this.btnRegisterSecondary = btnRegisterSecondary;
    this.header = header;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays detached.
   */
  public static FragmentRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRegisterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eleven lookups, three of which (layout_password, layout_otp, header) produce nested
   * bindings. A failure after those nested binds discards them along with the exception.
   */
  public static FragmentRegisterBinding bind(View rootView) {
    // Each view is looked up in turn; the id of the first one missing is reported.
    int id;
    // Every break lands after this block with id set to the failing lookup, which is why id is
    // assigned before each call rather than inline.
    missingId: {
      id = R.id.tv_title;
      // The search goes depth-first through the root's children. The header bound at the end also
      // contains a tv_title, so the first tv_title in child order is the one returned.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_step;
      // If the iv_step id belongs to a view that is not an ImageView, the cast for this assignment
      // throws ClassCastException rather than breaking to the error path.
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.ll_form;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.tv_register_info_1;
      TextView tvRegisterInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterInfo1 == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tv_register_info_2;
      TextView tvRegisterInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterInfo2 == null) {
        break missingId;
      }

      id = R.id.layout_password;
      View layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }
      // LayoutPasswordBinding.bind is called on the looked-up sub-layout root, so its children are
      // found under that view.
      LayoutPasswordBinding binding_layoutPassword = LayoutPasswordBinding.bind(layoutPassword);

      id = R.id.layout_otp;
      View layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }
      LayoutOtpBinding binding_layoutOtp = LayoutOtpBinding.bind(layoutOtp);

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_register_secondary;
      Button btnRegisterSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterSecondary == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      // The cast throws ClassCastException unless the root is a ScrollView.
      return new FragmentRegisterBinding((ScrollView) rootView,
          tvTitle,
          ivStep,
          llForm,
          tvRegisterInfo1,
          etEmail,
          tvRegisterInfo2,
          binding_layoutPassword,
          binding_layoutOtp,
          btnNext,
          btnRegisterSecondary,
          binding_header);
    }
    // id is the last one assigned, for example btn_next when btnNext was absent, and
    // getResourceName expands it to the package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
