/*
 * Gives typed access to the views of the add-suitcase dialog: an editable name field, a circular
 * preview image, a close icon, an add button and three labels. inflate creates the layout and
 * passes it to bind. bind finds every child by id and constructs the binding, or throws naming the
 * first child it could not find. Callers read the views through the public final fields and
 * getRoot.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.circularimageview.CircularImageView;
import com.norleria.ui.views.common.ImButton;

/**
 * Every field is required, so a layout variant lacking any of these ids cannot be bound.
 */
public final class DialogAddSuitcaseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btAddSuitcase;

  @NonNull
  public final AppCompatEditText etAddSuitcaseName;

  @NonNull
  public final AppCompatImageView ivAddSuitcaseClose;

  @NonNull
  public final CircularImageView ivAddSuitcaseSmall;

  @NonNull
  public final AppCompatTextView tvAddSuitcaseCharacters;

  @NonNull
  public final AppCompatTextView tvAddSuitcaseName;

  @NonNull
  public final AppCompatTextView tvAddSuitcasePreset;

  /**
   * Reached only from bind, after all seven children have been found non-null.
   */
  private DialogAddSuitcaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btAddSuitcase, @NonNull AppCompatEditText etAddSuitcaseName,
      @NonNull AppCompatImageView ivAddSuitcaseClose, @NonNull CircularImageView ivAddSuitcaseSmall,
      @NonNull AppCompatTextView tvAddSuitcaseCharacters, @NonNull AppCompatTextView tvAddSuitcaseName,
      @NonNull AppCompatTextView tvAddSuitcasePreset) {
    this.rootView = rootView;
    this.btAddSuitcase = btAddSuitcase;
    this.etAddSuitcaseName = etAddSuitcaseName;
    this.ivAddSuitcaseClose = ivAddSuitcaseClose;
    this.ivAddSuitcaseSmall = ivAddSuitcaseSmall;
    this.tvAddSuitcaseCharacters = tvAddSuitcaseCharacters;
    this.tvAddSuitcaseName = tvAddSuitcaseName;
    this.tvAddSuitcasePreset = tvAddSuitcasePreset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSuitcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSuitcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_suitcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSuitcaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.bt_add_suitcase;
      ImButton btAddSuitcase = ViewBindings.findChildViewById(rootView, id);
      if (btAddSuitcase == null) {
        break missingId;
      }

      id = R.id.et_add_suitcase_name;
      AppCompatEditText etAddSuitcaseName = ViewBindings.findChildViewById(rootView, id);
      if (etAddSuitcaseName == null) {
        break missingId;
      }

      id = R.id.iv_add_suitcase_close;
      AppCompatImageView ivAddSuitcaseClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSuitcaseClose == null) {
        break missingId;
      }

      id = R.id.iv_add_suitcase_small;
      // The cast to CircularImageView happens inside findChildViewById; a view of another type
      // under this id throws ClassCastException.
      CircularImageView ivAddSuitcaseSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSuitcaseSmall == null) {
        break missingId;
      }

      id = R.id.tv_add_suitcase_characters;
      AppCompatTextView tvAddSuitcaseCharacters = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSuitcaseCharacters == null) {
        break missingId;
      }

      id = R.id.tv_add_suitcase_name;
      AppCompatTextView tvAddSuitcaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSuitcaseName == null) {
        break missingId;
      }

      id = R.id.tv_add_suitcase_preset;
      AppCompatTextView tvAddSuitcasePreset = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSuitcasePreset == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException at this cast.
      return new DialogAddSuitcaseBinding((ConstraintLayout) rootView, btAddSuitcase,
          etAddSuitcaseName, ivAddSuitcaseClose, ivAddSuitcaseSmall, tvAddSuitcaseCharacters,
          tvAddSuitcaseName, tvAddSuitcasePreset);
    }
    // The resource name of the missing id, such as one ending in id/tv_add_suitcase_preset, makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
