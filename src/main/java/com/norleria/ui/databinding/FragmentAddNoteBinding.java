/*
 * Holds typed references to the views of the fragment_add_note layout, so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind, or a caller passes an already inflated root straight to bind. bind resolves every child
 * before building the instance, so a binding never exists with a view missing, and getRoot returns
 * the top-level ConstraintLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

public final class FragmentAddNoteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once from a lookup that bind has already checked for null, so none
   * is null on a constructed binding.
   */
  @NonNull
  public final ImButton btDone;

  @NonNull
  public final AppCompatEditText etNote;

  @NonNull
  public final AppCompatImageView ivCalendarNote;

  @NonNull
  public final Toolbar tbNote;

  @NonNull
  public final AppCompatTextView tvNoteCharacters;

  @NonNull
  public final AppCompatTextView tvNoteDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vToolbarLine;

  private FragmentAddNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImButton btDone,
      @NonNull AppCompatEditText etNote, @NonNull AppCompatImageView ivCalendarNote,
      @NonNull Toolbar tbNote, @NonNull AppCompatTextView tvNoteCharacters,
      @NonNull AppCompatTextView tvNoteDate, @NonNull AppCompatTextView tvTitle,
      @NonNull View vToolbarLine) {
    this.rootView = rootView;
    this.btDone = btDone;
    this.etNote = etNote;
    this.ivCalendarNote = ivCalendarNote;
    this.tbNote = tbNote;
    this.tvNoteCharacters = tvNoteCharacters;
    this.tvNoteDate = tvNoteDate;
    this.tvTitle = tvTitle;
    this.vToolbarLine = vToolbarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and the addView
    // below does the attaching; with attachToParent true, parent must not be null or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_add_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNoteBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id still holding the failing id, and only a full pass
    // reaches the return. The checks run in this fixed order, so if both tb_note and tv_title are
    // absent, tb_note is the one named.
    missingId: {
      id = R.id.bt_done;
      ImButton btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.et_note;
      AppCompatEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.iv_calendar_note;
      AppCompatImageView ivCalendarNote = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarNote == null) {
        break missingId;
      }

      id = R.id.tb_note;
      Toolbar tbNote = ViewBindings.findChildViewById(rootView, id);
      if (tbNote == null) {
        break missingId;
      }

      id = R.id.tv_note_characters;
      AppCompatTextView tvNoteCharacters = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteCharacters == null) {
        break missingId;
      }

      id = R.id.tv_note_date;
      AppCompatTextView tvNoteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_toolbar_line;
      View vToolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarLine == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeds, so a missing child is reported
      // before a non-ConstraintLayout root would fail with ClassCastException.
      return new FragmentAddNoteBinding((ConstraintLayout) rootView, btDone, etNote,
          ivCalendarNote, tbNote, tvNoteCharacters, tvNoteDate, tvTitle, vToolbarLine);
    }
    // getResourceName yields the package:type/entry form, so a missing et_note produces a message
    // ending in :id/et_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
