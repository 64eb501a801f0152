/*
 * Binds the fragment_notifications layout, exposing its fourteen required children as final fields
 * of one object. inflate builds the tree and hands it to bind. bind looks up each child by id in a
 * fixed order, and the private constructor stores what was found. Unlike the My Dates bindings,
 * every child here is a plain view with no nested binding. A single absent child makes bind throw,
 * so every field of a returned object is non-null.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNotificationsEmpty;

  /**
   * One of two RecyclerViews in this layout; the other is rvNotificationsToRead. Each has its own
   * text views ending in Value.
   */
  @NonNull
  public final RecyclerView rvNotificationsPrevious;

  @NonNull
  public final RecyclerView rvNotificationsToRead;

  @NonNull
  public final Toolbar tbNotifications;

  @NonNull
  public final AppCompatTextView tvNotifications;

  @NonNull
  public final AppCompatTextView tvNotificationsEmpty;

  @NonNull
  public final AppCompatTextView tvNotificationsPrevious;

  @NonNull
  public final AppCompatTextView tvNotificationsPreviousValue;

  @NonNull
  public final AppCompatTextView tvNotificationsToRead;

  @NonNull
  public final AppCompatTextView tvNotificationsToReadValue;

  /**
   * The four separator fields map to ids without and with numeric suffixes: v_separator, then
   * v_separator_2, v_separator_3 and v_separator_4 become vSeparator2 to vSeparator4.
   */
  @NonNull
  public final View vSeparator;

  @NonNull
  public final View vSeparator2;

  @NonNull
  public final View vSeparator3;

  @NonNull
  public final View vSeparator4;

  /**
   * Private, so bind is the only way to build an instance, after every one of the fourteen views
   * has been checked against null.
   */
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNotificationsEmpty,
      @NonNull RecyclerView rvNotificationsPrevious, @NonNull RecyclerView rvNotificationsToRead,
      @NonNull Toolbar tbNotifications, @NonNull AppCompatTextView tvNotifications,
      @NonNull AppCompatTextView tvNotificationsEmpty,
      @NonNull AppCompatTextView tvNotificationsPrevious,
      @NonNull AppCompatTextView tvNotificationsPreviousValue,
      @NonNull AppCompatTextView tvNotificationsToRead,
      @NonNull AppCompatTextView tvNotificationsToReadValue, @NonNull View vSeparator,
      @NonNull View vSeparator2, @NonNull View vSeparator3, @NonNull View vSeparator4) {
    this.rootView = rootView;
    this.ivNotificationsEmpty = ivNotificationsEmpty;
    this.rvNotificationsPrevious = rvNotificationsPrevious;
    this.rvNotificationsToRead = rvNotificationsToRead;
    this.tbNotifications = tbNotifications;
    this.tvNotifications = tvNotifications;
    this.tvNotificationsEmpty = tvNotificationsEmpty;
    this.tvNotificationsPrevious = tvNotificationsPrevious;
    this.tvNotificationsPreviousValue = tvNotificationsPreviousValue;
    this.tvNotificationsToRead = tvNotificationsToRead;
    this.tvNotificationsToReadValue = tvNotificationsToReadValue;
    this.vSeparator = vSeparator;
    this.vSeparator2 = vSeparator2;
    this.vSeparator3 = vSeparator3;
    this.vSeparator4 = vSeparator4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back unattached and the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root, not parent, which bind
    // needs as its search root. parent, if present, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // True with a null parent fails at addView, so callers wanting attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Lookups run in declaration order and each assigns id first, so after a break id identifies
    // the earliest child that was not found.
    missingId: {
      id = R.id.iv_notifications_empty;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // throws ClassCastException rather than reaching the null check.
      AppCompatImageView ivNotificationsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationsEmpty == null) {
        break missingId;
      }

      id = R.id.rv_notifications_previous;
      RecyclerView rvNotificationsPrevious = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationsPrevious == null) {
        break missingId;
      }

      id = R.id.rv_notifications_to_read;
      RecyclerView rvNotificationsToRead = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationsToRead == null) {
        break missingId;
      }

      id = R.id.tb_notifications;
      Toolbar tbNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tbNotifications == null) {
        break missingId;
      }

      id = R.id.tv_notifications;
      AppCompatTextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tv_notifications_empty;
      AppCompatTextView tvNotificationsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsEmpty == null) {
        break missingId;
      }

      id = R.id.tv_notifications_previous;
      AppCompatTextView tvNotificationsPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsPrevious == null) {
        break missingId;
      }

      id = R.id.tv_notifications_previous_value;
      // Both text views ending in Value are resolved exactly like the other text views, by id and
      // type alone.
      AppCompatTextView tvNotificationsPreviousValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsPreviousValue == null) {
        break missingId;
      }

      id = R.id.tv_notifications_to_read;
      AppCompatTextView tvNotificationsToRead = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsToRead == null) {
        break missingId;
      }

      id = R.id.tv_notifications_to_read_value;
      AppCompatTextView tvNotificationsToReadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsToReadValue == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The id's numeric suffix carries an underscore that the field name drops, so a search for
      // this view must use v_separator_2, not vSeparator2.
      id = R.id.v_separator_2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      id = R.id.v_separator_3;
      View vSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator3 == null) {
        break missingId;
      }

      id = R.id.v_separator_4;
      View vSeparator4 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator4 == null) {
        break missingId;
      }

      // Casts the root; any root not a ConstraintLayout or a subclass throws ClassCastException
      // here, after all lookups have succeeded.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, ivNotificationsEmpty,
          rvNotificationsPrevious, rvNotificationsToRead, tbNotifications, tvNotifications,
          tvNotificationsEmpty, tvNotificationsPrevious, tvNotificationsPreviousValue,
          tvNotificationsToRead, tvNotificationsToReadValue, vSeparator, vSeparator2, vSeparator3,
          vSeparator4);
    }
    // Example: if v_separator_3 is absent, twelve lookups passed and id holds R.id.v_separator_3.
    // getResourceName yields a name of the form package:id/v_separator_3, appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal a missing child produces here, so callers cannot tell it
    // from other NullPointerExceptions by type alone, only by this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
