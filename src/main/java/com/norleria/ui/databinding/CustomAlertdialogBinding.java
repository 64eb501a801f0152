/*
 * Holds typed references to the views of the custom alert dialog layout and the CustomAlert model
 * they present. The inflate and bind overloads resolve R.layout.custom_alertdialog through the
 * data binding library and use the default binding component unless one is supplied. A subclass
 * implements setAlert to map the model onto the title, message, icon and button views.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norleria.ibibutton.IBIButton;
import com.norleria.ui.R;
import com.norleria.ui.utils.CustomAlert;

public abstract class CustomAlertdialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView babyCardview;

  @NonNull
  public final ImageView babyImageview;

  @NonNull
  public final IBIButton buttonNegative;

  @NonNull
  public final IBIButton buttonPositive;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageButton closeImagebutton;

  @NonNull
  public final ImageView iconImageview;

  @NonNull
  public final TextView iconSubtitleTextview;

  @NonNull
  public final TextView messageTextview;

  @NonNull
  public final TextView titleTextview;

  /**
   * Current model, null until setAlert runs; getAlert returns it unchanged.
   */
  @Bindable
  protected CustomAlert mAlert;

  /**
   * Views are stored once in final fields and never reassigned. _localFieldCount is passed on for
   * any observable fields a subclass registers.
   */
  protected CustomAlertdialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView babyCardview, ImageView babyImageview, IBIButton buttonNegative,
      IBIButton buttonPositive, LinearLayout buttonsLayout, ImageButton closeImagebutton,
      ImageView iconImageview, TextView iconSubtitleTextview, TextView messageTextview,
      TextView titleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.babyCardview = babyCardview;
    this.babyImageview = babyImageview;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.buttonsLayout = buttonsLayout;
    this.closeImagebutton = closeImagebutton;
    this.iconImageview = iconImageview;
    this.iconSubtitleTextview = iconSubtitleTextview;
    this.messageTextview = messageTextview;
    this.titleTextview = titleTextview;
  }

  /**
   * Implemented by a subclass; null is accepted.
   */
  public abstract void setAlert(@Nullable CustomAlert alert);

  @Nullable
  public CustomAlert getAlert() {
    return mAlert;
  }

  @NonNull
  public static CustomAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<CustomAlertdialogBinding>inflateInternal(inflater, R.layout.custom_alertdialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not applied until the view is added
    // to a container.
    return ViewDataBinding.<CustomAlertdialogBinding>inflateInternal(inflater, R.layout.custom_alertdialog, null, false, component);
  }

  public static CustomAlertdialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAlertdialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, and the cast assumes the library returns this
    // binding type for the layout id.
    return (CustomAlertdialogBinding)bind(component, view, R.layout.custom_alertdialog);
  }
}
