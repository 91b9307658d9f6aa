// Written by hand after res/layout/layout_otp.xml, in the form the view binding compiler generates.
package z2c.begin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.chaos.view.PinView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import z2c.begin.R;

/**
 * Holds layout_otp's code entry PinView, the resend-timer row with its ticker text, and the resend
 * button. All four are required, so bind either fills every field or throws.
 */
public final class LayoutOtpBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final PinView pinView;

  public final LinearLayout llResendTimer;

  public final TextView ticker;

  public final Button btnResendCode;

  private LayoutOtpBinding(LinearLayout rootView,
      PinView pinView,
      LinearLayout llResendTimer,
      TextView ticker,
      Button btnResendCode) {
    this.rootView = rootView;
    this.pinView = pinView;
    this.llResendTimer = llResendTimer;
    this.ticker = ticker;
    this.btnResendCode = btnResendCode;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutOtpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutOtpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // when asked, attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.layout_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOtpBinding bind(View rootView) {
    // Each view is looked up in turn; the id of the first one missing is reported.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding that view's id.
    // Only when all four are found does the block return, so the code after it runs only for a
    // missing view.
    missingId: {
      id = R.id.pin_view;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.ll_resend_timer;
      LinearLayout llResendTimer = ViewBindings.findChildViewById(rootView, id);
      if (llResendTimer == null) {
        break missingId;
      }

      id = R.id.ticker;
      TextView ticker = ViewBindings.findChildViewById(rootView, id);
      if (ticker == null) {
        break missingId;
      }

      id = R.id.btn_resend_code;
      Button btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new LayoutOtpBinding((LinearLayout) rootView,
          pinView,
          llResendTimer,
          ticker,
          btnResendCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
