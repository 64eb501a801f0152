/*
 * Holds typed references to the fragment_exams layout: a MotionLayout root plus three radio
 * buttons, their RadioGroup, a RecyclerView, a Toolbar, two titles and a separator View. Callers
 * either inflate the layout, optionally adding it to a parent, or pass an existing root to bind.
 * Both routes run the same nine lookups in field order and either return a fully populated
 * instance or throw. The fields match FragmentExamsClosedBinding and FragmentExamsOpenBinding id
 * for id, but here the root must be a MotionLayout.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class FragmentExamsBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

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

  private FragmentExamsBinding(@NonNull MotionLayout rootView,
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
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: nothing is attached, and the root's layout_* attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the lines below, so the value handed to bind is the inflated
    // root; passing true here would make inflate return the parent instead. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_exams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    // Every early exit leaves id at the failed lookup. Once all nine lookups succeed, the return
    // inside the block is taken and the code after the block never runs.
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

      // The cast assumes the layout's top element is a MotionLayout. Calling bind on any other
      // root that still contains all nine ids throws ClassCastException here.
      return new FragmentExamsBinding((MotionLayout) rootView, rbExamsTrimester1, rbExamsTrimester2,
          rbExamsTrimester3, rgExams, rvExams, tbExams, tvExamsTitle, tvExamsTitleSmall,
          vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
