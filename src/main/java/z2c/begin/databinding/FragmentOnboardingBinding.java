// Written by hand after res/layout/fragment_onboarding.xml, in the form the view binding compiler generates.
package z2c.begin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import z2c.begin.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivOnboardingImage;

  public final ImageView ivOnboardingAction;

  public final ImageView ivLogo;

  public final TextView tvDebug;

  public final LinearLayout llOnboardingButtons;

  public final Button btnOnboardingPrimary;

  public final Button btnOnboardingSecondary;

  public final TextView tvOnboardingLink;

  private FragmentOnboardingBinding(ConstraintLayout rootView,
      ImageView ivOnboardingImage,
      ImageView ivOnboardingAction,
      ImageView ivLogo,
      TextView tvDebug,
      LinearLayout llOnboardingButtons,
      Button btnOnboardingPrimary,
      Button btnOnboardingSecondary,
      TextView tvOnboardingLink) {
    this.rootView = rootView;
    this.ivOnboardingImage = ivOnboardingImage;
    this.ivOnboardingAction = ivOnboardingAction;
    this.ivLogo = ivLogo;
    this.tvDebug = tvDebug;
    this.llOnboardingButtons = llOnboardingButtons;
    this.btnOnboardingPrimary = btnOnboardingPrimary;
    this.btnOnboardingSecondary = btnOnboardingSecondary;
    this.tvOnboardingLink = tvOnboardingLink;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingBinding bind(View rootView) {
    // Each view is looked up in turn; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.iv_onboarding_image;
      ImageView ivOnboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingImage == null) {
        break missingId;
      }

      id = R.id.iv_onboarding_action;
      ImageView ivOnboardingAction = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingAction == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      TextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.ll_onboarding_buttons;
      LinearLayout llOnboardingButtons = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardingButtons == null) {
        break missingId;
      }

      id = R.id.btn_onboarding_primary;
      Button btnOnboardingPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingPrimary == null) {
        break missingId;
      }

      id = R.id.btn_onboarding_secondary;
      Button btnOnboardingSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingSecondary == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_link;
      TextView tvOnboardingLink = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingLink == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((ConstraintLayout) rootView,
          ivOnboardingImage,
          ivOnboardingAction,
          ivLogo,
          tvDebug,
          llOnboardingButtons,
          btnOnboardingPrimary,
          btnOnboardingSecondary,
          tvOnboardingLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
