/*
 * Binds the three action buttons of R.layout.dialog_chat_message_actions under a ConstraintLayout
 * root. inflate creates the hierarchy, and bind looks up bt_copy, bt_reply and bt_report in that
 * order. It fails with a NullPointerException naming the first one missing; otherwise every field
 * is non-null.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

public final class DialogChatMessageActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btCopy;

  @NonNull
  public final ImButton btReply;

  @NonNull
  public final ImButton btReport;

  private DialogChatMessageActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btCopy, @NonNull ImButton btReply, @NonNull ImButton btReport) {
    this.rootView = rootView;
    this.btCopy = btCopy;
    this.btReply = btReply;
    this.btReport = btReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatMessageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatMessageActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the new root. Adding it to parent afterwards
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chat_message_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatMessageActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because lookups stop at the first null, a missing bt_copy is reported even if bt_reply and
    // bt_report are missing too.
    missingId: {
      id = R.id.bt_copy;
      ImButton btCopy = ViewBindings.findChildViewById(rootView, id);
      if (btCopy == null) {
        break missingId;
      }

      id = R.id.bt_reply;
      ImButton btReply = ViewBindings.findChildViewById(rootView, id);
      if (btReply == null) {
        break missingId;
      }

      id = R.id.bt_report;
      ImButton btReport = ViewBindings.findChildViewById(rootView, id);
      if (btReport == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is another type, and that happens only after all three buttons were found.
      return new DialogChatMessageActionsBinding((ConstraintLayout) rootView, btCopy, btReply,
          btReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
