// Written by hand after res/layout/activity_player.xml, in the form the view binding compiler generates.
package z2c.begin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jwplayer.pub.view.JWPlayerView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import z2c.begin.R;

/**
 * Typed references to activity_player's player view and aspect button, both required.
 * PlayerActivity gets its player and aspect click handler through these fields.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final JWPlayerView jwplayer;

  public final ImageView aspectPlayer;

  private ActivityPlayerBinding(FrameLayout rootView,
      JWPlayerView jwplayer,
      ImageView aspectPlayer) {
    this.rootView = rootView;
    this.jwplayer = jwplayer;
    this.aspectPlayer = aspectPlayer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout params; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlayerBinding bind(View rootView) {
    // Each view is looked up in turn; the id of the first one missing is reported.
    int id;
    // A break leaves this labelled block with id set to the lookup that failed, skipping the
    // constructor.
    missingId: {
      id = R.id.jwplayer;
      JWPlayerView jwplayer = ViewBindings.findChildViewById(rootView, id);
      if (jwplayer == null) {
        break missingId;
      }

      id = R.id.aspect_player;
      ImageView aspectPlayer = ViewBindings.findChildViewById(rootView, id);
      if (aspectPlayer == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout, else ClassCastException.
      return new ActivityPlayerBinding((FrameLayout) rootView,
          jwplayer,
          aspectPlayer);
    }
    // For example, if aspect_player is absent, jwplayer was already found and id holds
    // R.id.aspect_player, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
