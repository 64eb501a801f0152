/*
 * Gives typed access to the text field layout. It binds an outer LinearLayout root, an inner
 * base_layout, an EditText for input, text views for label, suffix and character counter, and an
 * icon image. inflate builds ibitextfield_layout and passes it to bind, which looks up all six
 * children by id in field order. It returns an instance only if every child exists; otherwise it
 * throws, naming the first missing one.
 */
package com.norleria.ibitextfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ibitextfield.R;

public final class IbitextfieldLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the base_layout id under the root, separately from rootView, and required like
   * the other children.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final TextView charcounterTextview;

  @NonNull
  public final ImageView iconImageview;

  @NonNull
  public final EditText inputTextview;

  @NonNull
  public final TextView labelTextview;

  @NonNull
  public final TextView suffixTextview;

  private IbitextfieldLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseLayout, @NonNull TextView charcounterTextview,
      @NonNull ImageView iconImageview, @NonNull EditText inputTextview,
      @NonNull TextView labelTextview, @NonNull TextView suffixTextview) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.charcounterTextview = charcounterTextview;
    this.iconImageview = iconImageview;
    this.inputTextview = inputTextview;
    this.labelTextview = labelTextview;
    this.suffixTextview = suffixTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IbitextfieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbitextfieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so attaching is done once, by addView below; the parent
    // only shapes layout params.
    View root = inflater.inflate(R.layout.ibitextfield_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbitextfieldLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.base_layout;
      LinearLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.charcounter_textview;
      TextView charcounterTextview = ViewBindings.findChildViewById(rootView, id);
      if (charcounterTextview == null) {
        break missingId;
      }

      id = R.id.icon_imageview;
      ImageView iconImageview = ViewBindings.findChildViewById(rootView, id);
      if (iconImageview == null) {
        break missingId;
      }

      // Reached only if base_layout, charcounter_textview and icon_imageview were all found; a
      // missing input view leaves id at input_textview for the message.
      id = R.id.input_textview;
      EditText inputTextview = ViewBindings.findChildViewById(rootView, id);
      if (inputTextview == null) {
        break missingId;
      }

      id = R.id.label_textview;
      TextView labelTextview = ViewBindings.findChildViewById(rootView, id);
      if (labelTextview == null) {
        break missingId;
      }

      id = R.id.suffix_textview;
      TextView suffixTextview = ViewBindings.findChildViewById(rootView, id);
      if (suffixTextview == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new IbitextfieldLayoutBinding((LinearLayout) rootView, baseLayout, charcounterTextview,
          iconImageview, inputTextview, labelTextview, suffixTextview);
    }
    // Turns the stored int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
