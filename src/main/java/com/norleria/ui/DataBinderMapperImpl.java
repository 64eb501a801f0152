/*
 * Maps this module's layout resources to the binding classes that wrap an inflated view, and
 * translates between layout tags, layout ids and binding variable names. The static
 * INTERNAL_LAYOUT_ID_LOOKUP table turns an R.layout id into a dense local number 1 to 44, and
 * getDataBinder switches on that number. Before building a binding it checks that the view's tag
 * matches the exact string expected for that layout. getLayoutId runs the other way, from tag
 * string to R.layout id, through a lazily built map. collectDependencies hands back the mappers of
 * twelve other modules, so layouts this class does not know can be resolved by them.
 */
package com.norleria.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norleria.ui.databinding.ActivityBathBindingImpl;
import com.norleria.ui.databinding.ActivityBathResultsBindingImpl;
import com.norleria.ui.databinding.ActivityBottleBindingImpl;
import com.norleria.ui.databinding.ActivityBottleResultsBindingImpl;
import com.norleria.ui.databinding.ActivityBreastfeedingResultsBindingImpl;
import com.norleria.ui.databinding.ActivityBreastfeedingTimerBindingImpl;
import com.norleria.ui.databinding.ActivityBreastpumpBindingImpl;
import com.norleria.ui.databinding.ActivityBreastpumpResultsBindingImpl;
import com.norleria.ui.databinding.ActivityFoodBindingImpl;
import com.norleria.ui.databinding.ActivityFoodResultsBindingImpl;
import com.norleria.ui.databinding.ActivityGrowthBindingImpl;
import com.norleria.ui.databinding.ActivityGrowthResultsBindingImpl;
import com.norleria.ui.databinding.ActivityMainBindingImpl;
import com.norleria.ui.databinding.ActivityNappyBindingImpl;
import com.norleria.ui.databinding.ActivityNappyResultsBindingImpl;
import com.norleria.ui.databinding.ActivitySleepResultsBindingImpl;
import com.norleria.ui.databinding.ActivitySleepTimerBindingImpl;
import com.norleria.ui.databinding.ActivityTeethBindingImpl;
import com.norleria.ui.databinding.ActivityTeethResultsBindingImpl;
import com.norleria.ui.databinding.BabyToolsToolbarBindingImpl;
import com.norleria.ui.databinding.BottomsheetBathLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetBathPreviewLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetBottleLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetBottlePreviewLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetBreastfeedingLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetBreastfeedingPreviewLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetBreastpumpLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetBreastpumpPreviewLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetFoodLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetFoodPreviewLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetHeightLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetHeightPreviewLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetNappyLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetNappyPreviewLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetSleepLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetSleepPreviewLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetTeethLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetTeethPreviewLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetWeightLayoutBindingImpl;
import com.norleria.ui.databinding.BottomsheetWeightPreviewLayoutBindingImpl;
import com.norleria.ui.databinding.CustomAlertdialogBindingImpl;
import com.norleria.ui.databinding.RowHistoryEmptyBindingImpl;
import com.norleria.ui.databinding.RowHistoryHeaderBindingImpl;
import com.norleria.ui.databinding.RowHistoryHeaderMultipleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once at class initialisation, so a
 * single instance can serve any thread after loading. Every layout it supports appears in four
 * places: a LAYOUT_ constant, a row in INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder and a
 * key in InnerLayoutIdLookup. Adding or removing a layout means editing all four together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 44 with no gaps. The value 0 must never be used,
   * because getDataBinder reads 0 from the sparse table as "layout not in this module".
   */
  private static final int LAYOUT_ACTIVITYBATH = 1;

  private static final int LAYOUT_ACTIVITYBATHRESULTS = 2;

  private static final int LAYOUT_ACTIVITYBOTTLE = 3;

  private static final int LAYOUT_ACTIVITYBOTTLERESULTS = 4;

  private static final int LAYOUT_ACTIVITYBREASTFEEDINGRESULTS = 5;

  private static final int LAYOUT_ACTIVITYBREASTFEEDINGTIMER = 6;

  private static final int LAYOUT_ACTIVITYBREASTPUMP = 7;

  private static final int LAYOUT_ACTIVITYBREASTPUMPRESULTS = 8;

  private static final int LAYOUT_ACTIVITYFOOD = 9;

  private static final int LAYOUT_ACTIVITYFOODRESULTS = 10;

  private static final int LAYOUT_ACTIVITYGROWTH = 11;

  private static final int LAYOUT_ACTIVITYGROWTHRESULTS = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYNAPPY = 14;

  private static final int LAYOUT_ACTIVITYNAPPYRESULTS = 15;

  private static final int LAYOUT_ACTIVITYSLEEPRESULTS = 16;

  private static final int LAYOUT_ACTIVITYSLEEPTIMER = 17;

  private static final int LAYOUT_ACTIVITYTEETH = 18;

  private static final int LAYOUT_ACTIVITYTEETHRESULTS = 19;

  private static final int LAYOUT_BABYTOOLSTOOLBAR = 20;

  private static final int LAYOUT_BOTTOMSHEETBATHLAYOUT = 21;

  private static final int LAYOUT_BOTTOMSHEETBATHPREVIEWLAYOUT = 22;

  private static final int LAYOUT_BOTTOMSHEETBOTTLELAYOUT = 23;

  private static final int LAYOUT_BOTTOMSHEETBOTTLEPREVIEWLAYOUT = 24;

  private static final int LAYOUT_BOTTOMSHEETBREASTFEEDINGLAYOUT = 25;

  private static final int LAYOUT_BOTTOMSHEETBREASTFEEDINGPREVIEWLAYOUT = 26;

  private static final int LAYOUT_BOTTOMSHEETBREASTPUMPLAYOUT = 27;

  private static final int LAYOUT_BOTTOMSHEETBREASTPUMPPREVIEWLAYOUT = 28;

  private static final int LAYOUT_BOTTOMSHEETFOODLAYOUT = 29;

  private static final int LAYOUT_BOTTOMSHEETFOODPREVIEWLAYOUT = 30;

  private static final int LAYOUT_BOTTOMSHEETHEIGHTLAYOUT = 31;

  private static final int LAYOUT_BOTTOMSHEETHEIGHTPREVIEWLAYOUT = 32;

  private static final int LAYOUT_BOTTOMSHEETNAPPYLAYOUT = 33;

  private static final int LAYOUT_BOTTOMSHEETNAPPYPREVIEWLAYOUT = 34;

  private static final int LAYOUT_BOTTOMSHEETSLEEPLAYOUT = 35;

  private static final int LAYOUT_BOTTOMSHEETSLEEPPREVIEWLAYOUT = 36;

  private static final int LAYOUT_BOTTOMSHEETTEETHLAYOUT = 37;

  private static final int LAYOUT_BOTTOMSHEETTEETHPREVIEWLAYOUT = 38;

  private static final int LAYOUT_BOTTOMSHEETWEIGHTLAYOUT = 39;

  private static final int LAYOUT_BOTTOMSHEETWEIGHTPREVIEWLAYOUT = 40;

  private static final int LAYOUT_CUSTOMALERTDIALOG = 41;

  private static final int LAYOUT_ROWHISTORYEMPTY = 42;

  private static final int LAYOUT_ROWHISTORYHEADER = 43;

  private static final int LAYOUT_ROWHISTORYHEADERMULTIPLE = 44;

  /**
   * Keyed by R.layout id, valued by the LAYOUT_ constants. The initial capacity of 44 equals the
   * number of entries, so filling it never grows the arrays. SparseIntArray.get returns 0 for a
   * missing key, which is why 0 is reserved above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Each row pairs a resource id with its local number. Row order has no effect, since
    // SparseIntArray keeps its keys sorted for binary search. A layout whose row is missing falls
    // through getDataBinder to null even if it still has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bath, LAYOUT_ACTIVITYBATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bath_results, LAYOUT_ACTIVITYBATHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottle, LAYOUT_ACTIVITYBOTTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottle_results, LAYOUT_ACTIVITYBOTTLERESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_breastfeeding_results, LAYOUT_ACTIVITYBREASTFEEDINGRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_breastfeeding_timer, LAYOUT_ACTIVITYBREASTFEEDINGTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_breastpump, LAYOUT_ACTIVITYBREASTPUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_breastpump_results, LAYOUT_ACTIVITYBREASTPUMPRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food, LAYOUT_ACTIVITYFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food_results, LAYOUT_ACTIVITYFOODRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_growth, LAYOUT_ACTIVITYGROWTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_growth_results, LAYOUT_ACTIVITYGROWTHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nappy, LAYOUT_ACTIVITYNAPPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nappy_results, LAYOUT_ACTIVITYNAPPYRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_results, LAYOUT_ACTIVITYSLEEPRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_timer, LAYOUT_ACTIVITYSLEEPTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teeth, LAYOUT_ACTIVITYTEETH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teeth_results, LAYOUT_ACTIVITYTEETHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baby_tools_toolbar, LAYOUT_BABYTOOLSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_bath_layout, LAYOUT_BOTTOMSHEETBATHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_bath_preview_layout, LAYOUT_BOTTOMSHEETBATHPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_bottle_layout, LAYOUT_BOTTOMSHEETBOTTLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_bottle_preview_layout, LAYOUT_BOTTOMSHEETBOTTLEPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_breastfeeding_layout, LAYOUT_BOTTOMSHEETBREASTFEEDINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_breastfeeding_preview_layout, LAYOUT_BOTTOMSHEETBREASTFEEDINGPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_breastpump_layout, LAYOUT_BOTTOMSHEETBREASTPUMPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_breastpump_preview_layout, LAYOUT_BOTTOMSHEETBREASTPUMPPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_food_layout, LAYOUT_BOTTOMSHEETFOODLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_food_preview_layout, LAYOUT_BOTTOMSHEETFOODPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_height_layout, LAYOUT_BOTTOMSHEETHEIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_height_preview_layout, LAYOUT_BOTTOMSHEETHEIGHTPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_nappy_layout, LAYOUT_BOTTOMSHEETNAPPYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_nappy_preview_layout, LAYOUT_BOTTOMSHEETNAPPYPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_sleep_layout, LAYOUT_BOTTOMSHEETSLEEPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_sleep_preview_layout, LAYOUT_BOTTOMSHEETSLEEPPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_teeth_layout, LAYOUT_BOTTOMSHEETTEETHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_teeth_preview_layout, LAYOUT_BOTTOMSHEETTEETHPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_weight_layout, LAYOUT_BOTTOMSHEETWEIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_weight_preview_layout, LAYOUT_BOTTOMSHEETWEIGHTPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_alertdialog, LAYOUT_CUSTOMALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_history_empty, LAYOUT_ROWHISTORYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_history_header, LAYOUT_ROWHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_history_header_multiple, LAYOUT_ROWHISTORYHEADERMULTIPLE);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. A layout unknown to this
   * module returns null. A known layout whose root has no tag throws RuntimeException. A known
   * layout whose tag differs from the expected string throws IllegalArgumentException. Otherwise
   * it returns a new binding built from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not in the table the lookup yields 0 rather than throwing, so foreign layout ids
    // reach the final return null without ever touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Reading the tag only after this check means views from other modules' layouts are never
    // required to carry a tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case below. A null tag fails right away for every
      // known layout, before any comparison, with a message that does not name the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: for R.layout.activity_food the lookup gives 9, which selects the
      // LAYOUT_ACTIVITYFOOD case. That case only succeeds if the tag equals
      // "layout/activity_food_0"; any other tag value is echoed in the exception message.
      switch(localizedLayoutId) {
        // Every case follows one pattern: compare the expected literal against the tag, construct
        // that layout's BindingImpl on a match, otherwise throw. The literal is placed on the left
        // of equals so a tag of any type, such as an Integer, just fails to match instead of
        // throwing on the comparison.
        case  LAYOUT_ACTIVITYBATH: {
          if ("layout/activity_bath_0".equals(tag)) {
            return new ActivityBathBindingImpl(component, view);
          }
          // Throwing here, instead of falling out of the switch to return null, keeps a wrongly
          // tagged view from looking like a layout this module does not own.
          throw new IllegalArgumentException("The tag for activity_bath is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATHRESULTS: {
          if ("layout/activity_bath_results_0".equals(tag)) {
            return new ActivityBathResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bath_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOTTLE: {
          if ("layout/activity_bottle_0".equals(tag)) {
            return new ActivityBottleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bottle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOTTLERESULTS: {
          if ("layout/activity_bottle_results_0".equals(tag)) {
            return new ActivityBottleResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bottle_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBREASTFEEDINGRESULTS: {
          if ("layout/activity_breastfeeding_results_0".equals(tag)) {
            return new ActivityBreastfeedingResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_breastfeeding_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBREASTFEEDINGTIMER: {
          if ("layout/activity_breastfeeding_timer_0".equals(tag)) {
            return new ActivityBreastfeedingTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_breastfeeding_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBREASTPUMP: {
          if ("layout/activity_breastpump_0".equals(tag)) {
            return new ActivityBreastpumpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_breastpump is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBREASTPUMPRESULTS: {
          if ("layout/activity_breastpump_results_0".equals(tag)) {
            return new ActivityBreastpumpResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_breastpump_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOOD: {
          if ("layout/activity_food_0".equals(tag)) {
            return new ActivityFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_food is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOODRESULTS: {
          if ("layout/activity_food_results_0".equals(tag)) {
            return new ActivityFoodResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_food_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROWTH: {
          if ("layout/activity_growth_0".equals(tag)) {
            return new ActivityGrowthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_growth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROWTHRESULTS: {
          if ("layout/activity_growth_results_0".equals(tag)) {
            return new ActivityGrowthResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_growth_results is invalid. Received: " + tag);
        }
        // The main screen follows the same pattern as the feature screens. Its tag string and its
        // key in InnerLayoutIdLookup must stay identical, or getLayoutId and this method will
        // disagree about the same view.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAPPY: {
          if ("layout/activity_nappy_0".equals(tag)) {
            return new ActivityNappyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nappy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAPPYRESULTS: {
          if ("layout/activity_nappy_results_0".equals(tag)) {
            return new ActivityNappyResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nappy_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSLEEPRESULTS: {
          if ("layout/activity_sleep_results_0".equals(tag)) {
            return new ActivitySleepResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sleep_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSLEEPTIMER: {
          if ("layout/activity_sleep_timer_0".equals(tag)) {
            return new ActivitySleepTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sleep_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEETH: {
          if ("layout/activity_teeth_0".equals(tag)) {
            return new ActivityTeethBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teeth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEETHRESULTS: {
          if ("layout/activity_teeth_results_0".equals(tag)) {
            return new ActivityTeethResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teeth_results is invalid. Received: " + tag);
        }
        // The shared toolbar layout is resolved here like any screen. A binding created through
        // this case depends only on the toolbar view passed in, not on the screen that contains
        // it.
        case  LAYOUT_BABYTOOLSTOOLBAR: {
          if ("layout/baby_tools_toolbar_0".equals(tag)) {
            return new BabyToolsToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for baby_tools_toolbar is invalid. Received: " + tag);
        }
        // Bottom-sheet layouts come in pairs, an editing layout and a preview layout, each with
        // its own local number, tag and binding class. A view inflated from one cannot pass the
        // tag check of the other.
        case  LAYOUT_BOTTOMSHEETBATHLAYOUT: {
          if ("layout/bottomsheet_bath_layout_0".equals(tag)) {
            return new BottomsheetBathLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_bath_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBATHPREVIEWLAYOUT: {
          if ("layout/bottomsheet_bath_preview_layout_0".equals(tag)) {
            return new BottomsheetBathPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_bath_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBOTTLELAYOUT: {
          if ("layout/bottomsheet_bottle_layout_0".equals(tag)) {
            return new BottomsheetBottleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_bottle_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBOTTLEPREVIEWLAYOUT: {
          if ("layout/bottomsheet_bottle_preview_layout_0".equals(tag)) {
            return new BottomsheetBottlePreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_bottle_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBREASTFEEDINGLAYOUT: {
          if ("layout/bottomsheet_breastfeeding_layout_0".equals(tag)) {
            return new BottomsheetBreastfeedingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_breastfeeding_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBREASTFEEDINGPREVIEWLAYOUT: {
          if ("layout/bottomsheet_breastfeeding_preview_layout_0".equals(tag)) {
            return new BottomsheetBreastfeedingPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_breastfeeding_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBREASTPUMPLAYOUT: {
          if ("layout/bottomsheet_breastpump_layout_0".equals(tag)) {
            return new BottomsheetBreastpumpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_breastpump_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBREASTPUMPPREVIEWLAYOUT: {
          if ("layout/bottomsheet_breastpump_preview_layout_0".equals(tag)) {
            return new BottomsheetBreastpumpPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_breastpump_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFOODLAYOUT: {
          if ("layout/bottomsheet_food_layout_0".equals(tag)) {
            return new BottomsheetFoodLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_food_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFOODPREVIEWLAYOUT: {
          if ("layout/bottomsheet_food_preview_layout_0".equals(tag)) {
            return new BottomsheetFoodPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_food_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETHEIGHTLAYOUT: {
          if ("layout/bottomsheet_height_layout_0".equals(tag)) {
            return new BottomsheetHeightLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_height_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETHEIGHTPREVIEWLAYOUT: {
          if ("layout/bottomsheet_height_preview_layout_0".equals(tag)) {
            return new BottomsheetHeightPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_height_preview_layout is invalid. Received: " + tag);
        }
        // The nappy, sleep, teeth and weight sheets below repeat the same paired layout and
        // preview arrangement. Each tag literal carries the full layout name followed by the same
        // suffix used in InnerLayoutIdLookup.
        case  LAYOUT_BOTTOMSHEETNAPPYLAYOUT: {
          if ("layout/bottomsheet_nappy_layout_0".equals(tag)) {
            return new BottomsheetNappyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_nappy_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETNAPPYPREVIEWLAYOUT: {
          if ("layout/bottomsheet_nappy_preview_layout_0".equals(tag)) {
            return new BottomsheetNappyPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_nappy_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSLEEPLAYOUT: {
          if ("layout/bottomsheet_sleep_layout_0".equals(tag)) {
            return new BottomsheetSleepLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_sleep_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSLEEPPREVIEWLAYOUT: {
          if ("layout/bottomsheet_sleep_preview_layout_0".equals(tag)) {
            return new BottomsheetSleepPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_sleep_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTEETHLAYOUT: {
          if ("layout/bottomsheet_teeth_layout_0".equals(tag)) {
            return new BottomsheetTeethLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_teeth_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTEETHPREVIEWLAYOUT: {
          if ("layout/bottomsheet_teeth_preview_layout_0".equals(tag)) {
            return new BottomsheetTeethPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_teeth_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETWEIGHTLAYOUT: {
          if ("layout/bottomsheet_weight_layout_0".equals(tag)) {
            return new BottomsheetWeightLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_weight_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETWEIGHTPREVIEWLAYOUT: {
          if ("layout/bottomsheet_weight_preview_layout_0".equals(tag)) {
            return new BottomsheetWeightPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_weight_preview_layout is invalid. Received: " + tag);
        }
        // The dialog layout has local number 41. Because the numbers are contiguous, the switch
        // can be compiled into a jump table instead of a chain of comparisons.
        case  LAYOUT_CUSTOMALERTDIALOG: {
          if ("layout/custom_alertdialog_0".equals(tag)) {
            return new CustomAlertdialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_alertdialog is invalid. Received: " + tag);
        }
        // The three history row layouts close the table at numbers 42 to 44. Any number outside 1
        // to 44 cannot come out of the lookup, so the switch has no default branch.
        case  LAYOUT_ROWHISTORYEMPTY: {
          if ("layout/row_history_empty_0".equals(tag)) {
            return new RowHistoryEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_history_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHISTORYHEADER: {
          if ("layout/row_history_header_0".equals(tag)) {
            return new RowHistoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHISTORYHEADERMULTIPLE: {
          if ("layout/row_history_header_multiple_0".equals(tag)) {
            return new RowHistoryHeaderMultipleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_history_header_multiple is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. A switch that matches a case always returns or throws
    // before this point.
    return null;
  }

  /**
   * Multi-view overload, taking the root views of one layout as an array. An empty or null array
   * gives null. For a known layout it throws when the first view has no tag. In every other case
   * it returns null, because none of this module's layouts has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard must come first: views[0] below would throw ArrayIndexOutOfBoundsException on an
    // empty array and NullPointerException on a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. Only the first view's tag is examined; the tags of
    // the remaining views are never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Unknown layout ids and known ids with a tagged first view both end here with null.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. It returns 0 both for a null
   * tag and for any tag not among the 44 keys. For example, "layout/row_history_header_0" gives
   * R.layout.row_history_header, while "layout/row_history_header_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this check a null tag would still give 0 through the
    // map. Returning early just skips loading InnerLayoutIdLookup for that call.
    if (tag == null) {
      return 0;
    }
    // The first call to this line triggers InnerLayoutIdLookup's static initialiser, so the map is
    // built only when a tag is first resolved. Afterwards it is only read.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Returning tmpVal directly for a missing key would
    // throw NullPointerException while converting null to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id from this module's table into its name. For example, 6
   * gives "viewmodel" and 0 gives "_all". SparseArray.get yields null for any id outside 0 to 8,
   * and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one new mapper per dependent module, including the
   * base adapters mapper from androidx.databinding. The list is mutable and not shared, so a
   * caller can change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 12 equals the number of add calls below. A dependency added here
    // without raising it only makes the list grow once more.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // The order of additions is kept in the returned list. Any caller that checks the mappers in
    // sequence will reach the base adapters mapper first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.ibiincrementalpicker.DataBinderMapperImpl());
    result.add(new com.imamma.design_system.DataBinderMapperImpl());
    result.add(new com.imamma.resources.DataBinderMapperImpl());
    result.add(new com.norleria.business.DataBinderMapperImpl());
    result.add(new com.norleria.ibibottle.DataBinderMapperImpl());
    result.add(new com.norleria.ibibutton.DataBinderMapperImpl());
    result.add(new com.norleria.ibidentalarch.DataBinderMapperImpl());
    result.add(new com.norleria.ibigenderpicker.DataBinderMapperImpl());
    result.add(new com.norleria.ibitextfield.DataBinderMapperImpl());
    result.add(new com.norleria.ibitimer.DataBinderMapperImpl());
    result.add(new com.norleria.viewpagerdots.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder class: the JVM runs its initialiser on the first access to sKeys, so the nine
   * names are built only when convertBrIdToString is first called, and that initialisation is
   * thread-safe under Java class-loading rules.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 9 matches the ids 0 to 8 stored below. The ids are dense and the names are in
     * alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is bound to "_all", the name data binding uses to mean every variable at once. The
      // ids 1 to 8 that follow are this module's binding variable names.
      sKeys.put(0, "_all");
      sKeys.put(1, "alert");
      sKeys.put(2, "heightFormat");
      sKeys.put(3, "hviewmodel");
      sKeys.put(4, "instrument");
      sKeys.put(5, "menu");
      sKeys.put(6, "viewmodel");
      sKeys.put(7, "weightFormat");
      sKeys.put(8, "wviewmodel");
    }
  }

  /**
   * Second static holder, loaded on the first call to getLayoutId. It mirrors
   * INTERNAL_LAYOUT_ID_LOOKUP in the other direction, keyed by the same tag strings that
   * getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized at 44 to match the entry count. Because the map is never written after its static
     * block, the concurrent reads that getLayoutId performs need no locking.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each key must match character for character the literal in the matching getDataBinder
      // case. The value uses the fully qualified com.norleria.ui.R, the same resource class that
      // INTERNAL_LAYOUT_ID_LOOKUP reads through the unqualified name R.
      sKeys.put("layout/activity_bath_0", com.norleria.ui.R.layout.activity_bath);
      sKeys.put("layout/activity_bath_results_0", com.norleria.ui.R.layout.activity_bath_results);
      sKeys.put("layout/activity_bottle_0", com.norleria.ui.R.layout.activity_bottle);
      sKeys.put("layout/activity_bottle_results_0", com.norleria.ui.R.layout.activity_bottle_results);
      sKeys.put("layout/activity_breastfeeding_results_0", com.norleria.ui.R.layout.activity_breastfeeding_results);
      sKeys.put("layout/activity_breastfeeding_timer_0", com.norleria.ui.R.layout.activity_breastfeeding_timer);
      sKeys.put("layout/activity_breastpump_0", com.norleria.ui.R.layout.activity_breastpump);
      sKeys.put("layout/activity_breastpump_results_0", com.norleria.ui.R.layout.activity_breastpump_results);
      sKeys.put("layout/activity_food_0", com.norleria.ui.R.layout.activity_food);
      sKeys.put("layout/activity_food_results_0", com.norleria.ui.R.layout.activity_food_results);
      sKeys.put("layout/activity_growth_0", com.norleria.ui.R.layout.activity_growth);
      sKeys.put("layout/activity_growth_results_0", com.norleria.ui.R.layout.activity_growth_results);
      sKeys.put("layout/activity_main_0", com.norleria.ui.R.layout.activity_main);
      sKeys.put("layout/activity_nappy_0", com.norleria.ui.R.layout.activity_nappy);
      sKeys.put("layout/activity_nappy_results_0", com.norleria.ui.R.layout.activity_nappy_results);
      sKeys.put("layout/activity_sleep_results_0", com.norleria.ui.R.layout.activity_sleep_results);
      sKeys.put("layout/activity_sleep_timer_0", com.norleria.ui.R.layout.activity_sleep_timer);
      sKeys.put("layout/activity_teeth_0", com.norleria.ui.R.layout.activity_teeth);
      sKeys.put("layout/activity_teeth_results_0", com.norleria.ui.R.layout.activity_teeth_results);
      sKeys.put("layout/baby_tools_toolbar_0", com.norleria.ui.R.layout.baby_tools_toolbar);
      sKeys.put("layout/bottomsheet_bath_layout_0", com.norleria.ui.R.layout.bottomsheet_bath_layout);
      sKeys.put("layout/bottomsheet_bath_preview_layout_0", com.norleria.ui.R.layout.bottomsheet_bath_preview_layout);
      sKeys.put("layout/bottomsheet_bottle_layout_0", com.norleria.ui.R.layout.bottomsheet_bottle_layout);
      sKeys.put("layout/bottomsheet_bottle_preview_layout_0", com.norleria.ui.R.layout.bottomsheet_bottle_preview_layout);
      sKeys.put("layout/bottomsheet_breastfeeding_layout_0", com.norleria.ui.R.layout.bottomsheet_breastfeeding_layout);
      sKeys.put("layout/bottomsheet_breastfeeding_preview_layout_0", com.norleria.ui.R.layout.bottomsheet_breastfeeding_preview_layout);
      sKeys.put("layout/bottomsheet_breastpump_layout_0", com.norleria.ui.R.layout.bottomsheet_breastpump_layout);
      sKeys.put("layout/bottomsheet_breastpump_preview_layout_0", com.norleria.ui.R.layout.bottomsheet_breastpump_preview_layout);
      sKeys.put("layout/bottomsheet_food_layout_0", com.norleria.ui.R.layout.bottomsheet_food_layout);
      sKeys.put("layout/bottomsheet_food_preview_layout_0", com.norleria.ui.R.layout.bottomsheet_food_preview_layout);
      sKeys.put("layout/bottomsheet_height_layout_0", com.norleria.ui.R.layout.bottomsheet_height_layout);
      sKeys.put("layout/bottomsheet_height_preview_layout_0", com.norleria.ui.R.layout.bottomsheet_height_preview_layout);
      sKeys.put("layout/bottomsheet_nappy_layout_0", com.norleria.ui.R.layout.bottomsheet_nappy_layout);
      sKeys.put("layout/bottomsheet_nappy_preview_layout_0", com.norleria.ui.R.layout.bottomsheet_nappy_preview_layout);
      sKeys.put("layout/bottomsheet_sleep_layout_0", com.norleria.ui.R.layout.bottomsheet_sleep_layout);
      sKeys.put("layout/bottomsheet_sleep_preview_layout_0", com.norleria.ui.R.layout.bottomsheet_sleep_preview_layout);
      sKeys.put("layout/bottomsheet_teeth_layout_0", com.norleria.ui.R.layout.bottomsheet_teeth_layout);
      sKeys.put("layout/bottomsheet_teeth_preview_layout_0", com.norleria.ui.R.layout.bottomsheet_teeth_preview_layout);
      sKeys.put("layout/bottomsheet_weight_layout_0", com.norleria.ui.R.layout.bottomsheet_weight_layout);
      sKeys.put("layout/bottomsheet_weight_preview_layout_0", com.norleria.ui.R.layout.bottomsheet_weight_preview_layout);
      sKeys.put("layout/custom_alertdialog_0", com.norleria.ui.R.layout.custom_alertdialog);
      sKeys.put("layout/row_history_empty_0", com.norleria.ui.R.layout.row_history_empty);
      sKeys.put("layout/row_history_header_0", com.norleria.ui.R.layout.row_history_header);
      sKeys.put("layout/row_history_header_multiple_0", com.norleria.ui.R.layout.row_history_header_multiple);
    }
  }
}
