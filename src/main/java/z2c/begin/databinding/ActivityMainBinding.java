// Written by hand after res/layout/activity_main.xml, in the form the view binding compiler generates.
package z2c.begin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import z2c.begin.R;

/**
 * Holds typed references to activity_main's views, which bind finds once. The two included layouts
 * are exposed as their own bindings rather than as plain views.
 */
public final class ActivityMainBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FragmentContainerView navHostFragment;

  public final LayoutConnectionBinding layoutConnection;

  public final LayoutLoaderBinding loader;

  public final ImageView ivSplash;

  private ActivityMainBinding(FrameLayout rootView,
      FragmentContainerView navHostFragment,
      LayoutConnectionBinding layoutConnection,
      LayoutLoaderBinding loader,
      ImageView ivSplash) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.layoutConnection = layoutConnection;
    this.loader = loader;
    this.ivSplash = ivSplash;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout params.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // Each view is looked up in turn; the id of the first one missing is reported.
    int id;
    // A break out of this labelled block skips the constructor and lands at the error below, with
    // id still holding the view that was not found.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.layout_connection;
      View layoutConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnection == null) {
        break missingId;
      }
      // The include's own binding is built as soon as the include is found, ahead of the remaining
      // lookups in this method.
      LayoutConnectionBinding binding_layoutConnection = LayoutConnectionBinding.bind(layoutConnection);

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LayoutLoaderBinding binding_loader = LayoutLoaderBinding.bind(loader);

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView,
          navHostFragment,
          binding_layoutConnection,
          binding_loader,
          ivSplash);
    }
    // getResourceName gives the full resource name; for example, when the splash image is absent
    // the message ends in id/iv_splash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
