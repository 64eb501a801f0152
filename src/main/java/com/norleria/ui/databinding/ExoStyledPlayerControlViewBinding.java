/*
 * Holds typed references to the player control views found under a given root, so callers reach
 * each control without looking it up themselves. inflate puts the layout into a required parent
 * and then binds against that parent, and bind can also be called alone on a view that already
 * contains the layout. bind resolves every id in a fixed order and builds an instance only when
 * all twenty-one views exist. The first missing one aborts with an exception naming its resource,
 * and once an instance is built its fields never change.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

import java.util.Objects;

@SuppressWarnings("all")
public final class ExoStyledPlayerControlViewBinding implements ViewBinding {
  /**
   * The view bind was called with. After inflate this is the caller's parent, not a view created
   * from the layout, because the layout's views are added straight into that parent.
   */
  private final View rootView;

  public final LinearLayout exoBasicControls;

  public final FrameLayout exoBottomBar;

  public final FrameLayout exoCenterView;

  public final View exoCenterViewBackground;

  public final TextView exoDuration;

  public final View exoEmbeddedTransportControls;

  public final LinearLayout exoExtraControls;

  public final HorizontalScrollView exoExtraControlsScrollView;

  public final ImageButton exoFullscreen;

  public final LinearLayout exoMinimalControls;

  public final ImageButton exoOverflowHide;

  public final ImageButton exoOverflowShow;

  public final TextView exoPosition;

  public final View exoProgressPlaceholder;

  public final ImageButton exoRepeatToggle;

  public final ImageButton exoSettings;

  public final ImageButton exoShuffle;

  public final ImageButton exoSubtitle;

  public final LinearLayout exoTime;

  public final TextView exoTimeInterpunct;

  public final ImageButton exoVr;

  /**
   * Private, so only bind creates instances, and therefore every field is non-null on any object
   * that exists.
   */
  private ExoStyledPlayerControlViewBinding(View rootView, LinearLayout exoBasicControls,
      FrameLayout exoBottomBar, FrameLayout exoCenterView, View exoCenterViewBackground,
      TextView exoDuration, View exoEmbeddedTransportControls, LinearLayout exoExtraControls,
      HorizontalScrollView exoExtraControlsScrollView, ImageButton exoFullscreen,
      LinearLayout exoMinimalControls, ImageButton exoOverflowHide, ImageButton exoOverflowShow,
      TextView exoPosition, View exoProgressPlaceholder, ImageButton exoRepeatToggle,
      ImageButton exoSettings, ImageButton exoShuffle, ImageButton exoSubtitle, LinearLayout exoTime,
      TextView exoTimeInterpunct, ImageButton exoVr) {
    this.rootView = rootView;
    this.exoBasicControls = exoBasicControls;
    this.exoBottomBar = exoBottomBar;
    this.exoCenterView = exoCenterView;
    this.exoCenterViewBackground = exoCenterViewBackground;
    this.exoDuration = exoDuration;
    this.exoEmbeddedTransportControls = exoEmbeddedTransportControls;
    this.exoExtraControls = exoExtraControls;
    this.exoExtraControlsScrollView = exoExtraControlsScrollView;
    this.exoFullscreen = exoFullscreen;
    this.exoMinimalControls = exoMinimalControls;
    this.exoOverflowHide = exoOverflowHide;
    this.exoOverflowShow = exoOverflowShow;
    this.exoPosition = exoPosition;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoSettings = exoSettings;
    this.exoShuffle = exoShuffle;
    this.exoSubtitle = exoSubtitle;
    this.exoTime = exoTime;
    this.exoTimeInterpunct = exoTimeInterpunct;
    this.exoVr = exoVr;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ExoStyledPlayerControlViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Required because the two-argument inflate below attaches the inflated views to parent, and
    // bind then searches parent; with no parent there would be nowhere to put or find them.
    Objects.requireNonNull(parent, "parent");
    // The return value is ignored: with a non-null root, LayoutInflater attaches the inflated
    // views to parent and returns parent, so binding parent reaches the new children.
    inflater.inflate(R.layout.exo_styled_player_control_view, parent);
    return bind(parent);
  }

  public static ExoStyledPlayerControlViewBinding bind(View rootView) {
    // Set just before each lookup, so that when a lookup fails it still holds the id that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out of it to the throw at the end and skips the
    // constructor, while the success path returns from inside it.
    missingId: {
      id = R.id.exo_basic_controls;
      // findChildViewById returns null when nothing under rootView has the id. Its result is cast
      // to the assigned type, so a view of another class with that id fails with a
      // ClassCastException instead of reaching the null check.
      LinearLayout exoBasicControls = ViewBindings.findChildViewById(rootView, id);
      if (exoBasicControls == null) {
        break missingId;
      }

      id = R.id.exo_bottom_bar;
      FrameLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = R.id.exo_center_view;
      FrameLayout exoCenterView = ViewBindings.findChildViewById(rootView, id);
      if (exoCenterView == null) {
        break missingId;
      }

      id = R.id.exo_center_view_background;
      View exoCenterViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoCenterViewBackground == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_embedded_transport_controls;
      View exoEmbeddedTransportControls = ViewBindings.findChildViewById(rootView, id);
      if (exoEmbeddedTransportControls == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls;
      LinearLayout exoExtraControls = ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControls == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls_scroll_view;
      HorizontalScrollView exoExtraControlsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControlsScrollView == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen;
      ImageButton exoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_minimal_controls;
      LinearLayout exoMinimalControls = ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalControls == null) {
        break missingId;
      }

      id = R.id.exo_overflow_hide;
      ImageButton exoOverflowHide = ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowHide == null) {
        break missingId;
      }

      id = R.id.exo_overflow_show;
      ImageButton exoOverflowShow = ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowShow == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress_placeholder;
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      ImageButton exoRepeatToggle = ViewBindings.findChildViewById(rootView, id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_settings;
      ImageButton exoSettings = ViewBindings.findChildViewById(rootView, id);
      if (exoSettings == null) {
        break missingId;
      }

      id = R.id.exo_shuffle;
      ImageButton exoShuffle = ViewBindings.findChildViewById(rootView, id);
      if (exoShuffle == null) {
        break missingId;
      }

      id = R.id.exo_subtitle;
      ImageButton exoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitle == null) {
        break missingId;
      }

      id = R.id.exo_time;
      LinearLayout exoTime = ViewBindings.findChildViewById(rootView, id);
      if (exoTime == null) {
        break missingId;
      }

      id = R.id.exo_time_interpunct;
      TextView exoTimeInterpunct = ViewBindings.findChildViewById(rootView, id);
      if (exoTimeInterpunct == null) {
        break missingId;
      }

      id = R.id.exo_vr;
      ImageButton exoVr = ViewBindings.findChildViewById(rootView, id);
      if (exoVr == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. rootView is passed as a plain View
      // with no cast, so any view type can serve as the root.
      return new ExoStyledPlayerControlViewBinding(rootView, exoBasicControls, exoBottomBar,
          exoCenterView, exoCenterViewBackground, exoDuration, exoEmbeddedTransportControls,
          exoExtraControls, exoExtraControlsScrollView, exoFullscreen, exoMinimalControls, exoOverflowHide,
          exoOverflowShow, exoPosition, exoProgressPlaceholder, exoRepeatToggle, exoSettings,
          exoShuffle, exoSubtitle, exoTime, exoTimeInterpunct, exoVr);
    }
    // For example, if exo_basic_controls is found but exo_bottom_bar is absent, id still holds
    // R.id.exo_bottom_bar, and getResourceName yields a name ending in id/exo_bottom_bar. The ids
    // after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent id surfaces as this same exception type, and only the message tells which view
    // was missing. When several views are absent, the fixed lookup order decides which one is
    // named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
