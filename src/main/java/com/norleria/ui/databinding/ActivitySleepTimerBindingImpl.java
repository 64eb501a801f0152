/*
 * Concrete binding for the sleep timer screen. Each binding pass turns the view model's sleep mode
 * and timer status into an icon, a label, the pause button's look and the visibility of the two
 * control layouts. Setting the model or invalidating marks bits in a mask guarded by the instance
 * lock, and requestRebind schedules executeBindings. executeBindings reads the model's live data
 * and registers observers on it, so later value changes set bits again through onFieldChange. It
 * then writes only the views whose inputs changed. The included statistics sheet is invalidated,
 * checked, given the lifecycle owner and executed along with this binding.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.norleria.business.ConstantsExtensionsKt;
import com.norleria.business.SleepMode;
import com.norleria.ui.BR;
import com.norleria.ui.Converters;
import com.norleria.ui.R;

public class ActivitySleepTimerBindingImpl extends ActivitySleepTimerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot layout: 0 is the root and 1 to 6 are views located by tag (1 to 3 kept privately; 4, 5
    // and 6 are the start layout, manage layout and pause button). Slot 7 is the advert view, 8
    // the included statistics sheet, and 9 to 14 the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
        new String[] {"bottomsheet_sleep_layout"},
        new int[] {8},
        new int[] {R.layout.bottomsheet_sleep_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.i_ads, 7);
    sViewsWithIds.put(R.id.timer_ibitimer, 9);
    sViewsWithIds.put(R.id.start_timer_button, 10);
    sViewsWithIds.put(R.id.manually_button, 11);
    sViewsWithIds.put(R.id.finish_button, 12);
    sViewsWithIds.put(R.id.cancel_button, 13);
    sViewsWithIds.put(R.id.toolbar_container, 14);
  }
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  /**
   * Shows the sleep mode icon.
   */
  @NonNull
  private final android.widget.ImageView mboundView2;
  /**
   * Shows the sleep mode name.
   */
  @NonNull
  private final android.widget.TextView mboundView3;

  /**
   * Bits: 0x1 means the sleep mode live data changed, 0x2 the statistics sheet, 0x4 the timer
   * status live data, 0x8 a replaced view model, and 0x10 a full invalidation. The masks in
   * executeBindings combine them; for example, 0x19 is 0x1, 0x8 and 0x10.
   */
  private long mDirtyFlags = -1L;

  public ActivitySleepTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivitySleepTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 3 covers the observed slots: 0 is the sleep mode data, 1 the
    // statistics sheet, 2 the timer status data. The advert binding is built from the slot 7 view
    // with its own bind method, not registered as a contained binding.
    super(bindingComponent, root, 3
        , (com.norleria.ibibutton.IBIButton) bindings[13]
        , (com.norleria.ibibutton.IBIButton) bindings[12]
        , bindings[7] != null ? com.norleria.ui.databinding.LayoutDarkAdvertiseBinding.bind((android.view.View) bindings[7]) : null
        , (com.norleria.ui.databinding.BottomsheetSleepLayoutBinding) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (com.norleria.ibibutton.IBIButton) bindings[11]
        , (com.norleria.ibibutton.IBIButton) bindings[6]
        , (com.norleria.ibibutton.IBIButton) bindings[10]
        , (android.widget.LinearLayout) bindings[4]
        , (com.norleria.ibitimer.IBITimer) bindings[9]
        , (androidx.fragment.app.FragmentContainerView) bindings[14]
        );
    // Makes this binding the container of the statistics sheet, so the sheet's rebind requests are
    // routed through this one.
    setContainedBinding(this.incBottomsheet);
    // The tag-located views have the tags used during mapping cleared once they are captured.
    this.manageTimerLayout.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.pauseTimerButton.setTag(null);
    this.startTimerLayout.setTag(null);
    setRootTag(root);
    // Starts fully dirty so the first scheduled pass computes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-invalidation bit, which every mask in executeBindings includes, so
        // the next pass recomputes all views.
        mDirtyFlags = 0x10L;
    }
    incBottomsheet.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included sheet also counts.
    if (incBottomsheet.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewmodel variable is accepted; any other id returns false, so the caller knows it
    // was not applied.
    if (BR.viewmodel == variableId) {
      setViewmodel((com.norleria.business.logic.tools.baby.SleepTimerViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.SleepTimerViewModel Viewmodel) {
    // Stored before the bit is marked, so the scheduled pass reads the new model.
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Bit 0x8 is in both the 0x19 and 0x1c masks, so a new model recomputes both the sleep mode
      // views and the timer views.
      mDirtyFlags |= 0x8L;
    }
    // Tells observers of this binding that its viewmodel property changed, then schedules the
    // pass.
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    incBottomsheet.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 and 2 match the updateLiveDataRegistration calls in executeBindings; 1 is the
    // statistics sheet; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelFieldSleepType((androidx.lifecycle.MutableLiveData<com.norleria.business.SleepMode>) object, fieldId);
      case 1 :
        return onChangeIncBottomsheet((com.norleria.ui.databinding.BottomsheetSleepLayoutBinding) object, fieldId);
      case 2 :
        return onChangeViewmodelFieldTimerStatus((androidx.lifecycle.MutableLiveData<com.norleria.business.TimeStatus>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelFieldSleepType(androidx.lifecycle.MutableLiveData<com.norleria.business.SleepMode> ViewmodelFieldSleepType, int fieldId) {
    // A live data value change arrives as a whole-object change; setting the bit and returning
    // true asks the base class to schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncBottomsheet(com.norleria.ui.databinding.BottomsheetSleepLayoutBinding IncBottomsheet, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelFieldTimerStatus(androidx.lifecycle.MutableLiveData<com.norleria.business.TimeStatus> ViewmodelFieldTimerStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the mask under the lock, so changes arriving during the pass set
      // fresh bits and lead to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewmodelFieldSleepTypeResourseName = 0;
    int viewmodelFieldSleepTypeResourseIcon = 0;
    SleepMode viewmodelFieldSleepTypeValue = null;
    androidx.lifecycle.MutableLiveData<com.norleria.business.SleepMode> viewmodelFieldSleepType = null;
    com.norleria.business.logic.tools.baby.SleepTimerViewModel viewmodel = mViewmodel;
    androidx.lifecycle.MutableLiveData<com.norleria.business.TimeStatus> viewmodelFieldTimerStatus = null;
    com.norleria.business.TimeStatus viewmodelFieldTimerStatusGetValue = null;
    android.graphics.drawable.Drawable sleepTypeDrawable = null;
    String pauseTimerButtonText = null;
    int pauseTimerButtonNormalColor = 0;
    int pauseTimerButtonNormalTextColor = 0;
    int pauseTimerButtonType = 0;
    int startTimerLayoutVisibility = 0;
    int manageTimerLayoutVisibility = 0;

    // 0x1d is the union of the two masks below; when only the sheet bit 0x2 is set, all model
    // reads are skipped.
    if ((dirtyFlags & 0x1dL) != 0) {

        // Runs when the sleep mode data, the model or everything changed.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.fieldSleepType
                viewmodelFieldSleepType = viewmodel.getFieldSleepType();
            }
            // Registers the observer at local id 0, or drops it when the data is null, so later
            // value changes reach onChangeViewmodelFieldSleepType.
            updateLiveDataRegistration(0, viewmodelFieldSleepType);

            if (viewmodelFieldSleepType != null) {
                // read viewmodel.fieldSleepType.getValue()
                viewmodelFieldSleepTypeValue = viewmodelFieldSleepType.getValue();
            }

            // The name and icon resource ids come from the current mode, which is null when there
            // is no model or no value. The icon id is then turned into a drawable with the root
            // view's context.
            viewmodelFieldSleepTypeResourseName = ConstantsExtensionsKt.resourceName(viewmodelFieldSleepTypeValue);
            viewmodelFieldSleepTypeResourseIcon = ConstantsExtensionsKt.resourceIcon(viewmodelFieldSleepTypeValue);
            sleepTypeDrawable = Converters.drawableResToDrawable(getRoot().getContext(), viewmodelFieldSleepTypeResourseIcon);
        }

        // Runs when the timer status data, the model or everything changed.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewmodel != null) {
                // read viewmodel.fieldTimerStatus
                viewmodelFieldTimerStatus = viewmodel.getFieldTimerStatus();
            }
            // Registers the timer status observer at local id 2, matching the case in
            // onFieldChange.
            updateLiveDataRegistration(2, viewmodelFieldTimerStatus);

            if (viewmodelFieldTimerStatus != null) {
                // read viewmodel.fieldTimerStatus.getValue()
                viewmodelFieldTimerStatusGetValue = viewmodelFieldTimerStatus.getValue();
            }
        }
    }
    // The status is compared by identity with the two enum constants; a missing model or value
    // gives null, which matches neither. With null: button type 2, Resume text, primary colour
    // with white text, start layout gone, manage layout visible. With STARTED: type 3, Pause,
    // secondary colour with primary text. With STOPPED: start layout visible, manage layout gone.
    if ((dirtyFlags & 0x1cL) != 0) {
            com.norleria.business.TimeStatus timerStatus = viewmodelFieldTimerStatusGetValue;

            // read timerStatus === TimeStatus.STARTED
            boolean timerStatusStarted = (timerStatus) == (com.norleria.business.TimeStatus.STARTED);
            // read timerStatus === TimeStatus.STOPPED
            boolean timerStatusStopped = (timerStatus) == (com.norleria.business.TimeStatus.STOPPED);
        if((dirtyFlags & 0x1cL) != 0) {
            if(timerStatusStarted) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
            }
        }
        if((dirtyFlags & 0x1cL) != 0) {
            if(timerStatusStopped) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
        }

        // button type 3 while the timer runs, 2 otherwise
        pauseTimerButtonType = timerStatusStarted ? 3 : 2;
        // read timerStatus === TimeStatus.STARTED ? R.string.General_Pause : R.string.General_Resume
        pauseTimerButtonText = timerStatusStarted ? pauseTimerButton.getResources().getString(R.string.General_Pause) : pauseTimerButton.getResources().getString(R.string.General_Resume);
        // read timerStatus === TimeStatus.STARTED ? R.color.Instruments_Sleep_SecondaryColor : R.color.Instruments_Sleep_PrimaryColor
        pauseTimerButtonNormalColor = getColorFromResource(pauseTimerButton, timerStatusStarted ? R.color.Instruments_Sleep_SecondaryColor : R.color.Instruments_Sleep_PrimaryColor);
        // read timerStatus === TimeStatus.STARTED ? R.color.Instruments_Sleep_PrimaryColor : R.color.General_White
        pauseTimerButtonNormalTextColor = getColorFromResource(pauseTimerButton, timerStatusStarted ? R.color.Instruments_Sleep_PrimaryColor : R.color.General_White);
        // read timerStatus === TimeStatus.STOPPED ? View.VISIBLE : View.GONE
        startTimerLayoutVisibility = timerStatusStopped ? android.view.View.VISIBLE : android.view.View.GONE;
        // read timerStatus === TimeStatus.STOPPED ? View.GONE : View.VISIBLE
        manageTimerLayoutVisibility = timerStatusStopped ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    // The sleep mode views are written under the same 0x19 test that computed their values, so
    // they never receive the initial defaults by mistake.
    if ((dirtyFlags & 0x19L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.mboundView2, sleepTypeDrawable);
        this.mboundView3.setText(viewmodelFieldSleepTypeResourseName);
    }
    // The timer views are written under the same 0x1c test that computed their values.
    if ((dirtyFlags & 0x1cL) != 0) {
        this.manageTimerLayout.setVisibility(manageTimerLayoutVisibility);
        com.norleria.ibibutton.IBIButton.BindingAdapters.setNormalColor(this.pauseTimerButton, pauseTimerButtonNormalColor);
        com.norleria.ibibutton.IBIButton.BindingAdapters.setText(this.pauseTimerButton, pauseTimerButtonText);
        com.norleria.ibibutton.IBIButton.BindingAdapters.setNormalTextColor(this.pauseTimerButton, pauseTimerButtonNormalTextColor);
        com.norleria.ibibutton.IBIButton.BindingAdapters.setType(this.pauseTimerButton, pauseTimerButtonType);
        this.startTimerLayout.setVisibility(startTimerLayoutVisibility);
    }
    // Runs the sheet's own pending pass on every pass of this binding, including one triggered
    // only by bit 0x2.
    executeBindingsOn(incBottomsheet);
  }
}
