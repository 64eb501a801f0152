/*
 * Collects the views of the fragment_add_event layout into one object of typed final fields,
 * including its title and note edit fields, its text views and its notification switch. Either
 * inflate overload creates the view tree and hands its root to bind; bind may also be called on a
 * root inflated elsewhere. bind looks up all twenty-five ids in a fixed order and throws on the
 * first absent one, so a returned binding always has every field filled. No listeners or state are
 * held beyond the view references.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

public final class FragmentAddEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btDone;

  /**
   * etAddEventNote and etAddEventTitle are editable, so their text must be read from these views
   * at the time of use; the binding keeps no copy of it.
   */
  @NonNull
  public final AppCompatEditText etAddEventNote;

  @NonNull
  public final AppCompatEditText etAddEventTitle;

  @NonNull
  public final AppCompatImageView ivCalendarEvent;

  /**
   * svContent is a ScrollView found below the root, distinct from the ConstraintLayout returned by
   * getRoot.
   */
  @NonNull
  public final ScrollView svContent;

  /**
   * swAddEventNotification is the only SwitchCompat among the bound views; its checked state lives
   * in the view, not in this class.
   */
  @NonNull
  public final SwitchCompat swAddEventNotification;

  @NonNull
  public final Toolbar tbEvent;

  @NonNull
  public final AppCompatTextView tvAddEventNote;

  @NonNull
  public final AppCompatTextView tvAddEventNoticeValue;

  @NonNull
  public final AppCompatTextView tvAddEventPickDate;

  @NonNull
  public final AppCompatTextView tvAddEventPickTime;

  @NonNull
  public final AppCompatTextView tvAddEventTitle;

  @NonNull
  public final AppCompatTextView tvAddEventWhen;

  @NonNull
  public final AppCompatTextView tvEventNotice;

  @NonNull
  public final AppCompatTextView tvEventNotification;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vEventNoteLine;

  @NonNull
  public final View vEventNoteSpace;

  @NonNull
  public final View vEventNotificationLine;

  @NonNull
  public final View vEventTitleLine;

  @NonNull
  public final View vEventTitleSpace;

  @NonNull
  public final View vEventWhenLine;

  @NonNull
  public final View vNoteSpaceLine;

  @NonNull
  public final View vSpaceLine;

  @NonNull
  public final View vToolbarLine;

  /**
   * Assigns each argument to its field without checks; bind supplies them in this order after
   * confirming that each one is non-null.
   */
  private FragmentAddEventBinding(@NonNull ConstraintLayout rootView, @NonNull ImButton btDone,
      @NonNull AppCompatEditText etAddEventNote, @NonNull AppCompatEditText etAddEventTitle,
      @NonNull AppCompatImageView ivCalendarEvent, @NonNull ScrollView svContent,
      @NonNull SwitchCompat swAddEventNotification, @NonNull Toolbar tbEvent,
      @NonNull AppCompatTextView tvAddEventNote, @NonNull AppCompatTextView tvAddEventNoticeValue,
      @NonNull AppCompatTextView tvAddEventPickDate, @NonNull AppCompatTextView tvAddEventPickTime,
      @NonNull AppCompatTextView tvAddEventTitle, @NonNull AppCompatTextView tvAddEventWhen,
      @NonNull AppCompatTextView tvEventNotice, @NonNull AppCompatTextView tvEventNotification,
      @NonNull AppCompatTextView tvTitle, @NonNull View vEventNoteLine,
      @NonNull View vEventNoteSpace, @NonNull View vEventNotificationLine,
      @NonNull View vEventTitleLine, @NonNull View vEventTitleSpace, @NonNull View vEventWhenLine,
      @NonNull View vNoteSpaceLine, @NonNull View vSpaceLine, @NonNull View vToolbarLine) {
    this.rootView = rootView;
    this.btDone = btDone;
    this.etAddEventNote = etAddEventNote;
    this.etAddEventTitle = etAddEventTitle;
    this.ivCalendarEvent = ivCalendarEvent;
    this.svContent = svContent;
    this.swAddEventNotification = swAddEventNotification;
    this.tbEvent = tbEvent;
    this.tvAddEventNote = tvAddEventNote;
    this.tvAddEventNoticeValue = tvAddEventNoticeValue;
    this.tvAddEventPickDate = tvAddEventPickDate;
    this.tvAddEventPickTime = tvAddEventPickTime;
    this.tvAddEventTitle = tvAddEventTitle;
    this.tvAddEventWhen = tvAddEventWhen;
    this.tvEventNotice = tvEventNotice;
    this.tvEventNotification = tvEventNotification;
    this.tvTitle = tvTitle;
    this.vEventNoteLine = vEventNoteLine;
    this.vEventNoteSpace = vEventNoteSpace;
    this.vEventNotificationLine = vEventNotificationLine;
    this.vEventTitleLine = vEventTitleLine;
    this.vEventTitleSpace = vEventTitleSpace;
    this.vEventWhenLine = vEventWhenLine;
    this.vNoteSpaceLine = vNoteSpaceLine;
    this.vSpaceLine = vSpaceLine;
    this.vToolbarLine = vToolbarLine;
  }

  /**
   * Returns the ConstraintLayout that bind received and cast, the ancestor of every view held
   * here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. Layout attributes on the root then
   * have no parent to be resolved against, and the caller must place getRoot itself.
   */
  @NonNull
  public static FragmentAddEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and attaches afterwards if asked, so bind is given the layout's own
   * root rather than parent.
   */
  @NonNull
  public static FragmentAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater still lets it produce layout parameters of parent's type for
    // the root, which parent.addView below then uses.
    View root = inflater.inflate(R.layout.fragment_add_event, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView is invoked on null
    // and a NullPointerException occurs before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each id, alphabetically by field name from bt_done to
   * v_toolbar_line, and the first id not found ends the search. For example, if
   * sw_add_event_notification and tv_title are both missing, the message names only
   * sw_add_event_notification.
   */
  @NonNull
  public static FragmentAddEventBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // The block is left either by the return at its end or by a break. After a break, id still
    // names the lookup that failed, and the code after the block reports it.
    missingId: {
      id = R.id.bt_done;
      ImButton btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.et_add_event_note;
      AppCompatEditText etAddEventNote = ViewBindings.findChildViewById(rootView, id);
      if (etAddEventNote == null) {
        break missingId;
      }

      id = R.id.et_add_event_title;
      AppCompatEditText etAddEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (etAddEventTitle == null) {
        break missingId;
      }

      id = R.id.iv_calendar_event;
      AppCompatImageView ivCalendarEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarEvent == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.sw_add_event_notification;
      SwitchCompat swAddEventNotification = ViewBindings.findChildViewById(rootView, id);
      if (swAddEventNotification == null) {
        break missingId;
      }

      id = R.id.tb_event;
      Toolbar tbEvent = ViewBindings.findChildViewById(rootView, id);
      if (tbEvent == null) {
        break missingId;
      }

      id = R.id.tv_add_event_note;
      AppCompatTextView tvAddEventNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEventNote == null) {
        break missingId;
      }

      id = R.id.tv_add_event_notice_value;
      AppCompatTextView tvAddEventNoticeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEventNoticeValue == null) {
        break missingId;
      }

      id = R.id.tv_add_event_pick_date;
      AppCompatTextView tvAddEventPickDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEventPickDate == null) {
        break missingId;
      }

      id = R.id.tv_add_event_pick_time;
      AppCompatTextView tvAddEventPickTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEventPickTime == null) {
        break missingId;
      }

      id = R.id.tv_add_event_title;
      AppCompatTextView tvAddEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_event_when;
      AppCompatTextView tvAddEventWhen = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEventWhen == null) {
        break missingId;
      }

      id = R.id.tv_event_notice;
      AppCompatTextView tvEventNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvEventNotice == null) {
        break missingId;
      }

      id = R.id.tv_event_notification;
      AppCompatTextView tvEventNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvEventNotification == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_event_note_line;
      View vEventNoteLine = ViewBindings.findChildViewById(rootView, id);
      if (vEventNoteLine == null) {
        break missingId;
      }

      id = R.id.v_event_note_space;
      View vEventNoteSpace = ViewBindings.findChildViewById(rootView, id);
      if (vEventNoteSpace == null) {
        break missingId;
      }

      id = R.id.v_event_notification_line;
      View vEventNotificationLine = ViewBindings.findChildViewById(rootView, id);
      if (vEventNotificationLine == null) {
        break missingId;
      }

      id = R.id.v_event_title_line;
      View vEventTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vEventTitleLine == null) {
        break missingId;
      }

      id = R.id.v_event_title_space;
      View vEventTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (vEventTitleSpace == null) {
        break missingId;
      }

      id = R.id.v_event_when_line;
      View vEventWhenLine = ViewBindings.findChildViewById(rootView, id);
      if (vEventWhenLine == null) {
        break missingId;
      }

      id = R.id.v_note_space_line;
      View vNoteSpaceLine = ViewBindings.findChildViewById(rootView, id);
      if (vNoteSpaceLine == null) {
        break missingId;
      }

      id = R.id.v_space_line;
      View vSpaceLine = ViewBindings.findChildViewById(rootView, id);
      if (vSpaceLine == null) {
        break missingId;
      }

      id = R.id.v_toolbar_line;
      View vToolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarLine == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes bind was given this layout's top view. A root
      // of another type throws ClassCastException here, after all twenty-five lookups have passed.
      return new FragmentAddEventBinding((ConstraintLayout) rootView, btDone, etAddEventNote,
          etAddEventTitle, ivCalendarEvent, svContent, swAddEventNotification, tbEvent,
          tvAddEventNote, tvAddEventNoticeValue, tvAddEventPickDate, tvAddEventPickTime,
          tvAddEventTitle, tvAddEventWhen, tvEventNotice, tvEventNotification, tvTitle,
          vEventNoteLine, vEventNoteSpace, vEventNotificationLine, vEventTitleLine, vEventTitleSpace,
          vEventWhenLine, vNoteSpaceLine, vSpaceLine, vToolbarLine);
    }
    // Converts the numeric id into its package:type/entry name, so the message ends with something
    // like id/tv_add_event_when rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives a NullPointerException with that message instead of a binding; there is
    // no partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
