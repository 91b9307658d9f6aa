// Written by hand after res/layout/layout_loader.xml, in the form the view binding compiler generates.
package z2c.begin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import z2c.begin.R;

/**
 * The layout's only named view is its root, so loaderContainer and the private rootView hold the
 * same FrameLayout.
 */
public final class LayoutLoaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout loaderContainer;

  private LayoutLoaderBinding(FrameLayout rootView,
      FrameLayout loaderContainer) {
    this.rootView = rootView;
    this.loaderContainer = loaderContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutLoaderBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static LayoutLoaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loader, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException. The
    // inflate call above always passes false, so it returns the new root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLoaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout loaderContainer = (FrameLayout) rootView;

    return new LayoutLoaderBinding((FrameLayout) rootView, loaderContainer);
  }
}
