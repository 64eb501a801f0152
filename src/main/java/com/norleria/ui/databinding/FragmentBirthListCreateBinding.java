/*
 * Wraps the inflated layout R.layout.fragment_birth_list_create in an object that holds direct,
 * typed references to its root and to each required child view, so callers don't have to look them
 * up by ID. Control always runs through bind: both inflate overloads inflate the layout and then
 * hand the root to bind. bind looks up every child in a fixed order, nests a
 * LayoutBirthListThemesBinding for the included themes view, and then calls the private
 * constructor. A lookup that fails stops the process with an exception naming the missing
 * resource, so a half-filled instance is never returned. The fields are final and are set once in
 * the constructor.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.norleria.ui.R;
import com.norleria.ui.views.autofit.AppCompatAutofitTextView;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.fields.impls.ImEditField;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentBirthListCreateBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. Its type is ConstraintLayout because bind casts the
   * supplied root to that class before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btBirthListCreate;

  @NonNull
  public final ImButton btBirthListCreatePage;

  @NonNull
  public final AppCompatCheckBox cbBirthListCreateConsensus;

  @NonNull
  public final ImEditField efBirthListCreateLink;

  /**
   * Holds a nested binding object, not a raw View. bind finds the view with ID
   * i_birth_list_create_themes and passes it to LayoutBirthListThemesBinding.bind, so that view's
   * own children are reached through this object.
   */
  @NonNull
  public final LayoutBirthListThemesBinding iBirthListCreateThemes;

  @NonNull
  public final ImNestedScrollView svBirthListCreate;

  @NonNull
  public final Toolbar tbBirthListCreate;

  @NonNull
  public final AppCompatAutofitTextView tvBirthListCreate;

  @NonNull
  public final AppCompatTextView tvBirthListCreateDescription;

  @NonNull
  public final AppCompatTextView tvBirthListCreateDescription2;

  @NonNull
  public final AppCompatTextView tvBirthListCreateDescriptionSubtitle;

  @NonNull
  public final AppCompatTextView tvBirthListCreateDescriptionTitle;

  @NonNull
  public final AppCompatTextView tvBirthListCreateInsertLink;

  @NonNull
  public final AppCompatTextView tvBirthListCreateLink;

  @NonNull
  public final AppCompatTextView tvBirthListCreateOr;

  @NonNull
  public final AppCompatTextView tvBirthListCreateTheme;

  @NonNull
  public final AppCompatTextView tvBirthListCreateThemeValue;

  @NonNull
  public final AppCompatTextView tvBirthListCreateWhere;

  /**
   * The four separators are typed as plain View, so only View methods such as setVisibility are
   * available on them without a cast.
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
   * VideoView comes from the ExoMedia library (com.devbrackets.android.exomedia), not from
   * android.widget, so its playback methods are that library's.
   */
  @NonNull
  public final VideoView vvBirthListCreate;

  /**
   * The constructor is private, so bind is the only path that creates an instance. bind passes a
   * value only after its null check has passed, so every public field is non-null on any instance
   * a caller receives.
   */
  private FragmentBirthListCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btBirthListCreate, @NonNull ImButton btBirthListCreatePage,
      @NonNull AppCompatCheckBox cbBirthListCreateConsensus,
      @NonNull ImEditField efBirthListCreateLink,
      @NonNull LayoutBirthListThemesBinding iBirthListCreateThemes,
      @NonNull ImNestedScrollView svBirthListCreate, @NonNull Toolbar tbBirthListCreate,
      @NonNull AppCompatAutofitTextView tvBirthListCreate,
      @NonNull AppCompatTextView tvBirthListCreateDescription,
      @NonNull AppCompatTextView tvBirthListCreateDescription2,
      @NonNull AppCompatTextView tvBirthListCreateDescriptionSubtitle,
      @NonNull AppCompatTextView tvBirthListCreateDescriptionTitle,
      @NonNull AppCompatTextView tvBirthListCreateInsertLink,
      @NonNull AppCompatTextView tvBirthListCreateLink, @NonNull AppCompatTextView tvBirthListCreateOr,
      @NonNull AppCompatTextView tvBirthListCreateTheme,
      @NonNull AppCompatTextView tvBirthListCreateThemeValue,
      @NonNull AppCompatTextView tvBirthListCreateWhere, @NonNull View vSeparator,
      @NonNull View vSeparator2, @NonNull View vSeparator3, @NonNull View vSeparator4,
      @NonNull VideoView vvBirthListCreate) {
    this.rootView = rootView;
    this.btBirthListCreate = btBirthListCreate;
    this.btBirthListCreatePage = btBirthListCreatePage;
    this.cbBirthListCreateConsensus = cbBirthListCreateConsensus;
    this.efBirthListCreateLink = efBirthListCreateLink;
    this.iBirthListCreateThemes = iBirthListCreateThemes;
    this.svBirthListCreate = svBirthListCreate;
    this.tbBirthListCreate = tbBirthListCreate;
    this.tvBirthListCreate = tvBirthListCreate;
    this.tvBirthListCreateDescription = tvBirthListCreateDescription;
    this.tvBirthListCreateDescription2 = tvBirthListCreateDescription2;
    this.tvBirthListCreateDescriptionSubtitle = tvBirthListCreateDescriptionSubtitle;
    this.tvBirthListCreateDescriptionTitle = tvBirthListCreateDescriptionTitle;
    this.tvBirthListCreateInsertLink = tvBirthListCreateInsertLink;
    this.tvBirthListCreateLink = tvBirthListCreateLink;
    this.tvBirthListCreateOr = tvBirthListCreateOr;
    this.tvBirthListCreateTheme = tvBirthListCreateTheme;
    this.tvBirthListCreateThemeValue = tvBirthListCreateThemeValue;
    this.tvBirthListCreateWhere = tvBirthListCreateWhere;
    this.vSeparator = vSeparator;
    this.vSeparator2 = vSeparator2;
    this.vSeparator3 = vSeparator3;
    this.vSeparator4 = vSeparator4;
    this.vvBirthListCreate = vvBirthListCreate;
  }

  /**
   * Satisfies the ViewBinding contract. A fragment returns this root from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the inflater has no container to
   * build layout params from, so the root's layout_width and layout_height attributes are not
   * turned into layout params here.
   */
  @NonNull
  public static FragmentBirthListCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly. When parent is given, it is still passed to the inflater so layout params are
   * built from it, even if the view is not attached.
   */
  @NonNull
  public static FragmentBirthListCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false and the view is attached by hand afterwards. With
    // true, LayoutInflater.inflate would return the parent instead of the layout root, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.fragment_birth_list_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever overload is used, the returned binding wraps the same root that this call
    // inflated.
    return bind(root);
  }

  @NonNull
  public static FragmentBirthListCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block stands in for early returns. Each failed lookup breaks out of it, and the
    // code after the block turns the failure into an exception. Only a full run through the block
    // reaches the constructor call.
    missingId: {
      // Before each lookup, id is set to the ID being searched for. After a break, it still holds
      // the ID that failed, and that is the one the error message reports.
      id = R.id.bt_birth_list_create;
      // Lookups run in the order the fields are declared, and the first one that is missing ends
      // the search. For example, if both tv_birth_list_create_or and v_separator_3 are absent,
      // only tv_birth_list_create_or is reported.
      ImButton btBirthListCreate = ViewBindings.findChildViewById(rootView, id);
      if (btBirthListCreate == null) {
        break missingId;
      }

      id = R.id.bt_birth_list_create_page;
      ImButton btBirthListCreatePage = ViewBindings.findChildViewById(rootView, id);
      if (btBirthListCreatePage == null) {
        break missingId;
      }

      id = R.id.cb_birth_list_create_consensus;
      AppCompatCheckBox cbBirthListCreateConsensus = ViewBindings.findChildViewById(rootView, id);
      if (cbBirthListCreateConsensus == null) {
        break missingId;
      }

      id = R.id.ef_birth_list_create_link;
      ImEditField efBirthListCreateLink = ViewBindings.findChildViewById(rootView, id);
      if (efBirthListCreateLink == null) {
        break missingId;
      }

      id = R.id.i_birth_list_create_themes;
      View iBirthListCreateThemes = ViewBindings.findChildViewById(rootView, id);
      if (iBirthListCreateThemes == null) {
        break missingId;
      }
      // The nested bind runs only once the included view has been found, and before any later IDs
      // are checked. The constructor then receives this binding object, not the raw view.
      LayoutBirthListThemesBinding binding_iBirthListCreateThemes = LayoutBirthListThemesBinding.bind(iBirthListCreateThemes);

      id = R.id.sv_birth_list_create;
      ImNestedScrollView svBirthListCreate = ViewBindings.findChildViewById(rootView, id);
      if (svBirthListCreate == null) {
        break missingId;
      }

      id = R.id.tb_birth_list_create;
      Toolbar tbBirthListCreate = ViewBindings.findChildViewById(rootView, id);
      if (tbBirthListCreate == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_create;
      AppCompatAutofitTextView tvBirthListCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListCreate == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_create_description;
      AppCompatTextView tvBirthListCreateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListCreateDescription == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_create_description_2;
      AppCompatTextView tvBirthListCreateDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListCreateDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_create_description_subtitle;
      AppCompatTextView tvBirthListCreateDescriptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListCreateDescriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_create_description_title;
      AppCompatTextView tvBirthListCreateDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListCreateDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_create_insert_link;
      AppCompatTextView tvBirthListCreateInsertLink = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListCreateInsertLink == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_create_link;
      AppCompatTextView tvBirthListCreateLink = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListCreateLink == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_create_or;
      AppCompatTextView tvBirthListCreateOr = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListCreateOr == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_create_theme;
      AppCompatTextView tvBirthListCreateTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListCreateTheme == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_create_theme_value;
      AppCompatTextView tvBirthListCreateThemeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListCreateThemeValue == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_create_where;
      AppCompatTextView tvBirthListCreateWhere = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListCreateWhere == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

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

      id = R.id.vv_birth_list_create;
      VideoView vvBirthListCreate = ViewBindings.findChildViewById(rootView, id);
      if (vvBirthListCreate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, for
      // example when bind is given a view from another layout whose child IDs happen to match.
      return new FragmentBirthListCreateBinding((ConstraintLayout) rootView, btBirthListCreate,
          btBirthListCreatePage, cbBirthListCreateConsensus, efBirthListCreateLink,
          binding_iBirthListCreateThemes, svBirthListCreate, tbBirthListCreate, tvBirthListCreate,
          tvBirthListCreateDescription, tvBirthListCreateDescription2,
          tvBirthListCreateDescriptionSubtitle, tvBirthListCreateDescriptionTitle,
          tvBirthListCreateInsertLink, tvBirthListCreateLink, tvBirthListCreateOr,
          tvBirthListCreateTheme, tvBirthListCreateThemeValue, tvBirthListCreateWhere, vSeparator,
          vSeparator2, vSeparator3, vSeparator4, vvBirthListCreate);
    }
    // This line is reached only through a break, so id is the ID of the first view that could not
    // be found. getResourceName turns that ID into its full resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as an unchecked return value, so a
    // layout that doesn't match fails at binding time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
