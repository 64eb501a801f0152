/*
 * Binds the birth-list theme picker layout: five radio buttons for blue, green, pink, violet and
 * yellow, the radio group and a horizontal scroll view, all under a ConstraintLayout root. The
 * inflate overloads produce the view tree and pass it to bind. bind resolves all seven views by id
 * in a fixed order, each found by its own id rather than through the group or scroll view that may
 * contain it. Every field is final and set only in the private constructor, so a binding always
 * holds all seven views; if any is missing, bind throws and no binding is built.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.radio.LayoutRadioButton;
import com.norleria.ui.views.common.radio.LayoutRadioGroup;

public final class LayoutBirthListThemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutRadioButton rbBirthListCreateThemeBlue;

  @NonNull
  public final LayoutRadioButton rbBirthListCreateThemeGreen;

  @NonNull
  public final LayoutRadioButton rbBirthListCreateThemePink;

  @NonNull
  public final LayoutRadioButton rbBirthListCreateThemeViolet;

  @NonNull
  public final LayoutRadioButton rbBirthListCreateThemeYellow;

  @NonNull
  public final LayoutRadioGroup rgBirthListCreateTheme;

  @NonNull
  public final HorizontalScrollView svBirthListCreateTheme;

  private LayoutBirthListThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRadioButton rbBirthListCreateThemeBlue,
      @NonNull LayoutRadioButton rbBirthListCreateThemeGreen,
      @NonNull LayoutRadioButton rbBirthListCreateThemePink,
      @NonNull LayoutRadioButton rbBirthListCreateThemeViolet,
      @NonNull LayoutRadioButton rbBirthListCreateThemeYellow,
      @NonNull LayoutRadioGroup rgBirthListCreateTheme,
      @NonNull HorizontalScrollView svBirthListCreateTheme) {
    this.rootView = rootView;
    this.rbBirthListCreateThemeBlue = rbBirthListCreateThemeBlue;
    this.rbBirthListCreateThemeGreen = rbBirthListCreateThemeGreen;
    this.rbBirthListCreateThemePink = rbBirthListCreateThemePink;
    this.rbBirthListCreateThemeViolet = rbBirthListCreateThemeViolet;
    this.rbBirthListCreateThemeYellow = rbBirthListCreateThemeYellow;
    this.rgBirthListCreateTheme = rgBirthListCreateTheme;
    this.svBirthListCreateTheme = svBirthListCreateTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBirthListThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBirthListThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching happens through addView,
    // so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_birth_list_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBirthListThemesBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The order is blue, green, pink, violet, yellow, group, scroll view; if yellow is missing,
      // the first four lookups succeed, the block exits with id set to
      // rb_birth_list_create_theme_yellow, and the group and scroll view are never searched.
      id = R.id.rb_birth_list_create_theme_blue;
      LayoutRadioButton rbBirthListCreateThemeBlue = ViewBindings.findChildViewById(rootView, id);
      if (rbBirthListCreateThemeBlue == null) {
        break missingId;
      }

      id = R.id.rb_birth_list_create_theme_green;
      LayoutRadioButton rbBirthListCreateThemeGreen = ViewBindings.findChildViewById(rootView, id);
      if (rbBirthListCreateThemeGreen == null) {
        break missingId;
      }

      id = R.id.rb_birth_list_create_theme_pink;
      LayoutRadioButton rbBirthListCreateThemePink = ViewBindings.findChildViewById(rootView, id);
      if (rbBirthListCreateThemePink == null) {
        break missingId;
      }

      id = R.id.rb_birth_list_create_theme_violet;
      LayoutRadioButton rbBirthListCreateThemeViolet = ViewBindings.findChildViewById(rootView, id);
      if (rbBirthListCreateThemeViolet == null) {
        break missingId;
      }

      id = R.id.rb_birth_list_create_theme_yellow;
      LayoutRadioButton rbBirthListCreateThemeYellow = ViewBindings.findChildViewById(rootView, id);
      if (rbBirthListCreateThemeYellow == null) {
        break missingId;
      }

      id = R.id.rg_birth_list_create_theme;
      // The group is looked up directly from rootView by its own id, so finding it does not depend
      // on the earlier button lookups.
      LayoutRadioGroup rgBirthListCreateTheme = ViewBindings.findChildViewById(rootView, id);
      if (rgBirthListCreateTheme == null) {
        break missingId;
      }

      id = R.id.sv_birth_list_create_theme;
      HorizontalScrollView svBirthListCreateTheme = ViewBindings.findChildViewById(rootView, id);
      if (svBirthListCreateTheme == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the cast still throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutBirthListThemesBinding((ConstraintLayout) rootView,
          rbBirthListCreateThemeBlue, rbBirthListCreateThemeGreen, rbBirthListCreateThemePink,
          rbBirthListCreateThemeViolet, rbBirthListCreateThemeYellow, rgBirthListCreateTheme,
          svBirthListCreateTheme);
    }
    // getResourceName turns the id of the first missing view into its full resource name, so the
    // message names exactly one view even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
