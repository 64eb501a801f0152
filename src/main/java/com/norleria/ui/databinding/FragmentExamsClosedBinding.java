/*
 * Gives typed access to the fragment_exams_closed layout, whose ConstraintLayout root holds three
 * radio buttons, a RadioGroup, a RecyclerView, a Toolbar, two title texts and a separator. inflate
 * creates the hierarchy and passes it to bind. bind resolves each id once, in the order the fields
 * are declared, and builds a holder with final fields, or throws naming the first id that is
 * absent. Field names and ids are the same as in FragmentExamsBinding, which differs in root type,
 * and FragmentExamsOpenBinding, which differs only in layout resource.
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

public final class FragmentExamsClosedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbExamsTrimester1;

  @NonNull
  public final AppCompatRadioButton rbExamsTrimester2;

  @NonNull
  public final AppCompatRadioButton rbExamsTrimester3;

  /**
   * Found by its own id, apart from the three buttons; bind does not check that the buttons sit
   * inside this group.
   */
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

  private FragmentExamsClosedBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentExamsClosedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and is not attached; to
    // show it, the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamsClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Adding the root by hand afterwards keeps
    // root pointing at the layout's own top view, which bind needs. With attachToParent true and
    // parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_exams_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamsClosedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    // Worked case: if rb_exams_trimester_2 and v_separator are both absent, the first button is
    // found and the second lookup breaks out with id set to rb_exams_trimester_2. v_separator is
    // never examined.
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

      return new FragmentExamsClosedBinding((ConstraintLayout) rootView, rbExamsTrimester1,
          rbExamsTrimester2, rbExamsTrimester3, rgExams, rvExams, tbExams, tvExamsTitle,
          tvExamsTitleSmall, vSeparator);
    }
    // getResourceName gives the package:type/entry form, so the message names the id rather than
    // only its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
