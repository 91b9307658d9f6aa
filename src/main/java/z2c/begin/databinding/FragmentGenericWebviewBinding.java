// Written by hand after res/layout/fragment_generic_webview.xml, in the form the view binding compiler generates.
package z2c.begin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import z2c.begin.R;

/**
 * Typed access to the generic web view screen: a header wrapped in HeaderBinding, the WebView and
 * a ProgressBar, all resolved once by bind.
 */
public final class FragmentGenericWebviewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Wraps the header view; its back icon and title are reached through this nested binding.
   */
  public final HeaderBinding header;

  public final WebView webView;

  public final ProgressBar progressBar;

  private FragmentGenericWebviewBinding(RelativeLayout rootView,
      HeaderBinding header,
      WebView webView,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.header = header;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  public static FragmentGenericWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGenericWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_generic_webview, parent, false);
    // When attachToParent is true and parent is null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGenericWebviewBinding bind(View rootView) {
    // Each view is looked up in turn; the id of the first one missing is reported.
    int id;
    // Every failed lookup breaks to the one shared error path after this block; id still holds the
    // failing id because it is assigned before each lookup.
    missingId: {
      id = R.id.header;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its generic result is cast to the declared type here, so a view of another type under this
      // id throws ClassCastException.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentGenericWebviewBinding((RelativeLayout) rootView,
          binding_header,
          webView,
          progressBar);
    }
    // getResourceName gives the full package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
