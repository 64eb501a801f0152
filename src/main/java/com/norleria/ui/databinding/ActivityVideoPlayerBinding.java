/*
 * Holds direct references to the video-player screen's views: a ConstraintLayout root, an ad
 * overlay frame, a close image and a StyledPlayerView. inflate builds the layout and hands it to
 * bind. bind looks up each child by id and either returns a binding that holds all of them or
 * throws, naming the first view it could not find.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.norleria.ui.R;

@SuppressWarnings("unused")
public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flVideoPlayerAdOverlay;

  @NonNull
  public final AppCompatImageView iClose;

  @NonNull
  public final StyledPlayerView vvVideoPlayer;

  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flVideoPlayerAdOverlay,
      @NonNull AppCompatImageView iClose, @NonNull StyledPlayerView vvVideoPlayer) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flVideoPlayerAdOverlay = flVideoPlayerAdOverlay;
    this.iClose = iClose;
    this.vvVideoPlayer = vvVideoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; parent only supplies layout params, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because nothing checks it before
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // id holds the view currently being searched for, so after a break the error names exactly
    // that view. For example, a layout without i_close fails with that resource name even though
    // the overlay was found.
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_video_player_ad_overlay;
      FrameLayout flVideoPlayerAdOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flVideoPlayerAdOverlay == null) {
        break missingId;
      }

      id = R.id.i_close;
      AppCompatImageView iClose = ViewBindings.findChildViewById(rootView, id);
      if (iClose == null) {
        break missingId;
      }

      id = R.id.vv_video_player;
      StyledPlayerView vvVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vvVideoPlayer == null) {
        break missingId;
      }

      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, clRoot,
          flVideoPlayerAdOverlay, iClose, vvVideoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
