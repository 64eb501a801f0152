/*
 * Holds typed references to the chat layout's views: a Compose host, a pull-to-refresh wrapper,
 * the message list and the toolbar texts. The inflate overloads build the layout and pass its root
 * to bind, which checks every required child in order before calling the private constructor. The
 * root ConstraintLayout is also exposed as clChatRoot, so those two fields always refer to the
 * same object.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.norleria.ui.R;
import com.norleria.ui.views.circularimageview.CircularImageView;

@SuppressWarnings("ALL")
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clChatRoot;

  @NonNull
  public final ComposeView cpvChatReply;

  @NonNull
  public final CircularImageView ivChatAvatar;

  @NonNull
  public final AppCompatImageView ivChatBackToBottom;

  @NonNull
  public final RecyclerRefreshLayout prChat;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final Toolbar tbChat;

  @NonNull
  public final AppCompatTextView tvChatBackToBottom;

  @NonNull
  public final AppCompatTextView tvChatDate;

  @NonNull
  public final AppCompatTextView tvChatInfo;

  @NonNull
  public final AppCompatTextView tvChatName;

  @NonNull
  public final View vSeparator;

  /**
   * The loading indicator shown until the first messages arrive; null in a layout without one.
   */
  @Nullable
  public final CircularProgressIndicator piChatLoading;

  /**
   * Private so that instances only come from bind, after every lookup has returned a non-null
   * view.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatRoot, @NonNull ComposeView cpvChatReply,
      @NonNull CircularImageView ivChatAvatar, @NonNull AppCompatImageView ivChatBackToBottom,
      @NonNull RecyclerRefreshLayout prChat, @NonNull RecyclerView rvChat,
      @NonNull Toolbar tbChat, @NonNull AppCompatTextView tvChatBackToBottom,
      @NonNull AppCompatTextView tvChatDate, @NonNull AppCompatTextView tvChatInfo,
      @NonNull AppCompatTextView tvChatName, @NonNull View vSeparator,
      @Nullable CircularProgressIndicator piChatLoading) {
    this.rootView = rootView;
    this.clChatRoot = clChatRoot;
    this.cpvChatReply = cpvChatReply;
    this.ivChatAvatar = ivChatAvatar;
    this.ivChatBackToBottom = ivChatBackToBottom;
    this.prChat = prChat;
    this.rvChat = rvChat;
    this.tbChat = tbChat;
    this.tvChatBackToBottom = tvChatBackToBottom;
    this.tvChatDate = tvChatDate;
    this.tvChatInfo = tvChatInfo;
    this.tvChatName = tvChatName;
    this.vSeparator = vSeparator;
    this.piChatLoading = piChatLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root and not the
    // parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed sequence. The first view not found ends the sequence and is
   * reported by its resource name, so no partly filled binding is ever returned.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken from the root itself, because findChildViewById searches only the root's children
      // and their descendants, so it would not match the root's own id.
      ConstraintLayout clChatRoot = (ConstraintLayout) rootView;

      // id is updated before each lookup so that a break leaves it naming the view that failed.
      // For example, if pr_chat is missing, id still holds R.id.pr_chat when the exception is
      // built.
      id = R.id.cpv_chat_reply;
      ComposeView cpvChatReply = ViewBindings.findChildViewById(rootView, id);
      if (cpvChatReply == null) {
        break missingId;
      }

      id = R.id.iv_chat_avatar;
      CircularImageView ivChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chat_back_to_bottom;
      AppCompatImageView ivChatBackToBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBackToBottom == null) {
        break missingId;
      }

      id = R.id.pr_chat;
      RecyclerRefreshLayout prChat = ViewBindings.findChildViewById(rootView, id);
      if (prChat == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tb_chat;
      Toolbar tbChat = ViewBindings.findChildViewById(rootView, id);
      if (tbChat == null) {
        break missingId;
      }

      id = R.id.tv_chat_back_to_bottom;
      AppCompatTextView tvChatBackToBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvChatBackToBottom == null) {
        break missingId;
      }

      id = R.id.tv_chat_date;
      AppCompatTextView tvChatDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChatDate == null) {
        break missingId;
      }

      id = R.id.tv_chat_info;
      AppCompatTextView tvChatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChatInfo == null) {
        break missingId;
      }

      id = R.id.tv_chat_name;
      AppCompatTextView tvChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatName == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Optional: the layout may have no loading indicator.
      CircularProgressIndicator piChatLoading = ViewBindings.findChildViewById(rootView, R.id.pi_chat_loading);

      // rootView is cast again here. The result is the same object already held in clChatRoot.
      return new FragmentChatBinding((ConstraintLayout) rootView, clChatRoot, cpvChatReply,
          ivChatAvatar, ivChatBackToBottom, prChat, rvChat, tbChat, tvChatBackToBottom, tvChatDate,
          tvChatInfo, tvChatName, vSeparator, piChatLoading);
    }
    // Reached only by a break. getResourceName gives the full name of the id that failed, which
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
