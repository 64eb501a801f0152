/*
 * Binds the fragment_exams_open layout: a ConstraintLayout root with three radio buttons, a
 * RadioGroup, a RecyclerView, a Toolbar, two title texts and a separator View, all kept in public
 * final fields. Creation runs through inflate and then bind, or through bind alone for a root
 * inflated elsewhere. bind checks every id exactly once, in declaration order, and returns only
 * when all nine are present. Fields, ids and root type match FragmentExamsClosedBinding, so the
 * two differ only in which layout resource inflate loads.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class FragmentExamsOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbExamsTrimester1;

  @NonNull
  public final AppCompatRadioButton rbExamsTrimester2;

  @NonNull
  public final AppCompatRadioButton rbExamsTrimester3;

  @NonNull
  public final RadioGroup rgExams;

  @NonNull
  public final RecyclerView rvExams;

  @NonNull
  public final Toolbar tbExams;

  @NonNull
  public final AppCompatTextView tvExamsTitle;

  @NonNull
  public final AppCompatTextView tvExamsTitleSmall;

  @NonNull
  public final View vSeparator;

  private FragmentExamsOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton rbExamsTrimester1,
      @NonNull AppCompatRadioButton rbExamsTrimester2,
      @NonNull AppCompatRadioButton rbExamsTrimester3, @NonNull RadioGroup rgExams,
      @NonNull RecyclerView rvExams, @NonNull Toolbar tbExams,
      @NonNull AppCompatTextView tvExamsTitle, @NonNull AppCompatTextView tvExamsTitleSmall,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.rbExamsTrimester1 = rbExamsTrimester1;
    this.rbExamsTrimester2 = rbExamsTrimester2;
    this.rbExamsTrimester3 = rbExamsTrimester3;
    this.rgExams = rgExams;
    this.rvExams = rvExams;
    this.tbExams = tbExams;
    this.tvExamsTitle = tvExamsTitle;
    this.tvExamsTitleSmall = tvExamsTitleSmall;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamsOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given LayoutParams derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamsOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so the inflater returns the new root instead of the parent. The optional
    // attach happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_exams_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamsOpenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    // Example: a root lacking only tv_exams_title passes the first six lookups, breaks with id
    // equal to tv_exams_title, and skips tv_exams_title_small and v_separator.
    missingId: {
      id = R.id.rb_exams_trimester_1;
      AppCompatRadioButton rbExamsTrimester1 = ViewBindings.findChildViewById(rootView, id);
      if (rbExamsTrimester1 == null) {
        break missingId;
      }

      id = R.id.rb_exams_trimester_2;
      AppCompatRadioButton rbExamsTrimester2 = ViewBindings.findChildViewById(rootView, id);
      if (rbExamsTrimester2 == null) {
        break missingId;
      }

      id = R.id.rb_exams_trimester_3;
      AppCompatRadioButton rbExamsTrimester3 = ViewBindings.findChildViewById(rootView, id);
      if (rbExamsTrimester3 == null) {
        break missingId;
      }

      id = R.id.rg_exams;
      RadioGroup rgExams = ViewBindings.findChildViewById(rootView, id);
      if (rgExams == null) {
        break missingId;
      }

      id = R.id.rv_exams;
      RecyclerView rvExams = ViewBindings.findChildViewById(rootView, id);
      if (rvExams == null) {
        break missingId;
      }

      id = R.id.tb_exams;
      Toolbar tbExams = ViewBindings.findChildViewById(rootView, id);
      if (tbExams == null) {
        break missingId;
      }

      id = R.id.tv_exams_title;
      AppCompatTextView tvExamsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExamsTitle == null) {
        break missingId;
      }

      id = R.id.tv_exams_title_small;
      AppCompatTextView tvExamsTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvExamsTitleSmall == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentExamsOpenBinding((ConstraintLayout) rootView, rbExamsTrimester1,
          rbExamsTrimester2, rbExamsTrimester3, rgExams, rvExams, tbExams, tvExamsTitle,
          tvExamsTitleSmall, vSeparator);
    }
    // The exception is a NullPointerException that carries the resource name, e.g. a message
    // ending in :id/tv_exams_title for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
