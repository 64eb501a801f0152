/*
 * Binds the fifteen views of the fragment_postcard_poll layout. These are two option edit fields
 * with two images, four color radio buttons, a radio group, a create button, a toolbar, two text
 * views and two separators. Callers inflate through either overload or pass an existing tree to
 * bind, and both routes end in bind, which resolves every child by id in declaration order. A
 * single absent child makes bind throw with that child's resource name, so a returned instance
 * always has all fifteen fields set. The fields are final and public, giving direct access without
 * further lookups.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.fields.impls.ImEditField;

public final class FragmentPostcardPollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btPostcardPollCreate;

  @NonNull
  public final ImEditField efPostcardPollOption1;

  @NonNull
  public final ImEditField efPostcardPollOption2;

  @NonNull
  public final AppCompatImageView ivPostcardPollOption1;

  @NonNull
  public final AppCompatImageView ivPostcardPollOption2;

  /**
   * The color buttons and the group use the platform RadioButton and RadioGroup classes, so the
   * views with these ids must be those classes or subclasses, or binding throws
   * ClassCastException.
   */
  @NonNull
  public final RadioButton rbPostcardColor1;

  @NonNull
  public final RadioButton rbPostcardColor2;

  @NonNull
  public final RadioButton rbPostcardColor3;

  @NonNull
  public final RadioButton rbPostcardColor4;

  @NonNull
  public final RadioGroup rgPostcardColors;

  @NonNull
  public final Toolbar tbPostcardPoll;

  @NonNull
  public final AppCompatTextView tvPostcardBackground;

  @NonNull
  public final AppCompatTextView tvPostcardPoll;

  @NonNull
  public final View vSeparator;

  /**
   * vSeparator2 maps to id v_separator_2; the field name drops the underscore before the digit.
   */
  @NonNull
  public final View vSeparator2;

  /**
   * Takes fifteen arguments in the same order as the fields. Several share a type, so a swapped
   * argument in the bind call would compile but put views in the wrong fields.
   */
  private FragmentPostcardPollBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btPostcardPollCreate, @NonNull ImEditField efPostcardPollOption1,
      @NonNull ImEditField efPostcardPollOption2,
      @NonNull AppCompatImageView ivPostcardPollOption1,
      @NonNull AppCompatImageView ivPostcardPollOption2, @NonNull RadioButton rbPostcardColor1,
      @NonNull RadioButton rbPostcardColor2, @NonNull RadioButton rbPostcardColor3,
      @NonNull RadioButton rbPostcardColor4, @NonNull RadioGroup rgPostcardColors,
      @NonNull Toolbar tbPostcardPoll, @NonNull AppCompatTextView tvPostcardBackground,
      @NonNull AppCompatTextView tvPostcardPoll, @NonNull View vSeparator,
      @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.btPostcardPollCreate = btPostcardPollCreate;
    this.efPostcardPollOption1 = efPostcardPollOption1;
    this.efPostcardPollOption2 = efPostcardPollOption2;
    this.ivPostcardPollOption1 = ivPostcardPollOption1;
    this.ivPostcardPollOption2 = ivPostcardPollOption2;
    this.rbPostcardColor1 = rbPostcardColor1;
    this.rbPostcardColor2 = rbPostcardColor2;
    this.rbPostcardColor3 = rbPostcardColor3;
    this.rbPostcardColor4 = rbPostcardColor4;
    this.rgPostcardColors = rgPostcardColors;
    this.tbPostcardPoll = tbPostcardPoll;
    this.tvPostcardBackground = tvPostcardBackground;
    this.tvPostcardPoll = tvPostcardPoll;
    this.vSeparator = vSeparator;
    this.vSeparator2 = vSeparator2;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentPostcardPollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostcardPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; parent, if given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_postcard_poll, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostcardPollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run top to bottom and stop at the first gap. For example, if rb_postcard_color_3 is
    // missing, id holds R.id.rb_postcard_color_3 at the break and the message names it;
    // rb_postcard_color_4 through v_separator_2 are never checked.
    missingId: {
      id = R.id.bt_postcard_poll_create;
      ImButton btPostcardPollCreate = ViewBindings.findChildViewById(rootView, id);
      if (btPostcardPollCreate == null) {
        break missingId;
      }

      // Both option fields are the custom ImEditField class, so a view of another class under this
      // id throws ClassCastException rather than counting as missing.
      id = R.id.ef_postcard_poll_option_1;
      ImEditField efPostcardPollOption1 = ViewBindings.findChildViewById(rootView, id);
      if (efPostcardPollOption1 == null) {
        break missingId;
      }

      id = R.id.ef_postcard_poll_option_2;
      ImEditField efPostcardPollOption2 = ViewBindings.findChildViewById(rootView, id);
      if (efPostcardPollOption2 == null) {
        break missingId;
      }

      id = R.id.iv_postcard_poll_option_1;
      AppCompatImageView ivPostcardPollOption1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPostcardPollOption1 == null) {
        break missingId;
      }

      id = R.id.iv_postcard_poll_option_2;
      AppCompatImageView ivPostcardPollOption2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPostcardPollOption2 == null) {
        break missingId;
      }

      id = R.id.rb_postcard_color_1;
      RadioButton rbPostcardColor1 = ViewBindings.findChildViewById(rootView, id);
      if (rbPostcardColor1 == null) {
        break missingId;
      }

      id = R.id.rb_postcard_color_2;
      RadioButton rbPostcardColor2 = ViewBindings.findChildViewById(rootView, id);
      if (rbPostcardColor2 == null) {
        break missingId;
      }

      id = R.id.rb_postcard_color_3;
      RadioButton rbPostcardColor3 = ViewBindings.findChildViewById(rootView, id);
      if (rbPostcardColor3 == null) {
        break missingId;
      }

      id = R.id.rb_postcard_color_4;
      RadioButton rbPostcardColor4 = ViewBindings.findChildViewById(rootView, id);
      if (rbPostcardColor4 == null) {
        break missingId;
      }

      id = R.id.rg_postcard_colors;
      RadioGroup rgPostcardColors = ViewBindings.findChildViewById(rootView, id);
      if (rgPostcardColors == null) {
        break missingId;
      }

      id = R.id.tb_postcard_poll;
      Toolbar tbPostcardPoll = ViewBindings.findChildViewById(rootView, id);
      if (tbPostcardPoll == null) {
        break missingId;
      }

      id = R.id.tv_postcard_background;
      AppCompatTextView tvPostcardBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcardBackground == null) {
        break missingId;
      }

      id = R.id.tv_postcard_poll;
      AppCompatTextView tvPostcardPoll = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcardPoll == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.v_separator_2;
      // This is the last lookup; reaching the return below means all fifteen views were found.
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast is the only check of the root's class.
      return new FragmentPostcardPollBinding((ConstraintLayout) rootView, btPostcardPollCreate,
          efPostcardPollOption1, efPostcardPollOption2, ivPostcardPollOption1,
          ivPostcardPollOption2, rbPostcardColor1, rbPostcardColor2, rbPostcardColor3,
          rbPostcardColor4, rgPostcardColors, tbPostcardPoll, tvPostcardBackground, tvPostcardPoll,
          vSeparator, vSeparator2);
    }
    // Reachable only through a break. The id is turned into its resource name because the raw
    // integer would be unreadable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
