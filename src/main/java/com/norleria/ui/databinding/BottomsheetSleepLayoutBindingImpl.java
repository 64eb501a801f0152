/*
 * Binds the sleep bottom sheet two ways between four IBITextField views and a SleepTimerViewModel.
 * executeBindings reads the model's fieldNotes and fieldDateManager LiveData. It turns the
 * DateManager's served-at date, served-at time and served-until time into strings with Converters
 * and writes them into the fields. The four InverseBindingListener fields carry user edits back
 * the other way. A four-bit mDirtyFlags mask, guarded by synchronized(this), records what changed:
 * 0x1 notes LiveData, 0x2 date manager LiveData, 0x4 a new view model, 0x8 a full invalidate.
 * Setters and LiveData callbacks only set bits and request a rebind, and executeBindings clears
 * the mask and refreshes only the views whose bits are set.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.norleria.business.logic.tools.baby.BaseToolsViewModel;
import com.norleria.business.logic.tools.baby.SleepTimerViewModel;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.BR;
import com.norleria.ui.Converters;
import com.norleria.ui.R;

import org.threeten.bp.LocalDateTime;

/**
 * The notes field is held privately here rather than in the base class, so outside code reaches it
 * only through the view tree.
 */
public class BottomsheetSleepLayoutBindingImpl extends BottomsheetSleepLayoutBinding  {

  /**
   * Null because this layout binds no included layouts through this class.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view IDs to slots 5 to 8 of the bindings array for views that have IDs but no binding
    // expressions; slots 0 to 4 are located through their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottomsheet_title_textview, 5);
    sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 6);
    sViewsWithIds.put(R.id.bottomsheet_cancel_button, 7);
    sViewsWithIds.put(R.id.bottomsheet_save_button, 8);
  }

  // views
  @NonNull
  private final IBITextField notesTextfield;

  // listeners
  private InverseBindingListener manualDateIbitextfieldibiTextAttrChanged = new InverseBindingListener() {
    // Runs when the date field reports a text change from the UI. It reads the text, walks
    // viewmodel, fieldDateManager and its current value, then stores the parsed date with
    // setServedAtDate. If any link in that chain is null, the edit is dropped silently and no
    // conversion runs.
    @Override
    public void onChange() {
      // Inverse of viewmodel.fieldDateManager.servedAtDate
      //         is viewmodel.fieldDateManager.setServedAtDate(Converters.stringToDate1(callbackArg_0))
      String callbackArg_0 = IBITextField.BindingAdapters.getText(manualDateIbitextfield);
      // localize variables for thread safety
      // viewmodel != null
      boolean viewmodelJavaLangObjectNull = false;
      // viewmodel
      SleepTimerViewModel viewmodel = mViewmodel;
      // viewmodel.fieldDateManager != null
      boolean viewmodelFieldDateManagerJavaLangObjectNull = false;
      // viewmodel.fieldDateManager
      MutableLiveData<BaseToolsViewModel.DateManager> viewmodelFieldDateManager1 = null;
      // viewmodel.fieldDateManager.getValue()
      BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;
      // viewmodel.fieldDateManager.getValue() != null
      boolean viewmodelFieldDateManagerGetValueJavaLangObjectNull = false;
      // Converters.stringToDate1
      LocalDateTime convertersStringToDate1 = null;


      viewmodelJavaLangObjectNull = (viewmodel) != (null);
      if (viewmodelJavaLangObjectNull) {


        viewmodelFieldDateManager1 = viewmodel.getFieldDateManager();
        viewmodelFieldDateManagerJavaLangObjectNull = (viewmodelFieldDateManager1) != (null);
        if (viewmodelFieldDateManagerJavaLangObjectNull) {


          viewmodelFieldDateManagerGetValue = viewmodelFieldDateManager1.getValue();

          viewmodelFieldDateManagerGetValueJavaLangObjectNull = (viewmodelFieldDateManagerGetValue) != (null);
          if (viewmodelFieldDateManagerGetValueJavaLangObjectNull) {



            convertersStringToDate1 = Converters.stringToDate1(callbackArg_0);

            // The DateManager is changed in place; this call itself never calls setValue on
            // fieldDateManager, so it does not set dirty bit 0x2.
            viewmodelFieldDateManagerGetValue.setServedAtDate(convertersStringToDate1);
          }
        }
      }
    }
  };
  /**
   * Same null-checked walk as the date listener, but parses the end-time field with
   * timeStringToDate and stores it through setServedUntilTime.
   */
  private InverseBindingListener manualTimeendIbitextfieldibiTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewmodel.fieldDateManager.servedUntilTime
      //         is viewmodel.fieldDateManager.setServedUntilTime(Converters.timeStringToDate(callbackArg_0))
      String callbackArg_0 = IBITextField.BindingAdapters.getText(manualTimeendIbitextfield);
      // localize variables for thread safety
      // viewmodel != null
      boolean viewmodelJavaLangObjectNull = false;
      // viewmodel
      SleepTimerViewModel viewmodel = mViewmodel;
      // viewmodel.fieldDateManager != null
      boolean viewmodelFieldDateManagerJavaLangObjectNull1 = false;
      // viewmodel.fieldDateManager
      MutableLiveData<BaseToolsViewModel.DateManager> viewmodelFieldDateManager1 = null;
      // viewmodel.fieldDateManager.getValue()
      BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue1 = null;
      // viewmodel.fieldDateManager.getValue() != null
      boolean viewmodelFieldDateManagerGetValueJavaLangObjectNull1 = false;
      // Converters.timeStringToDate
      LocalDateTime convertersTimeStringToDate1 = null;



      viewmodelJavaLangObjectNull = (viewmodel) != (null);
      if (viewmodelJavaLangObjectNull) {




        viewmodelFieldDateManager1 = viewmodel.getFieldDateManager();
        viewmodelFieldDateManagerJavaLangObjectNull1 = (viewmodelFieldDateManager1) != (null);
        if (viewmodelFieldDateManagerJavaLangObjectNull1) {




          viewmodelFieldDateManagerGetValue1 = viewmodelFieldDateManager1.getValue();

          viewmodelFieldDateManagerGetValueJavaLangObjectNull1 = (viewmodelFieldDateManagerGetValue1) != (null);
          if (viewmodelFieldDateManagerGetValueJavaLangObjectNull1) {



            convertersTimeStringToDate1 = Converters.timeStringToDate(callbackArg_0);

            viewmodelFieldDateManagerGetValue1.setServedUntilTime(convertersTimeStringToDate1);
          }
        }
      }
    }
  };
  /**
   * Same path for the start-time field, stored through setServedAtTime; the locals are declared in
   * a different order, but the null checks run in the same sequence.
   */
  private InverseBindingListener manualTimestartIbitextfieldibiTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewmodel.fieldDateManager.servedAtTime
      //         is viewmodel.fieldDateManager.setServedAtTime(Converters.timeStringToDate(callbackArg_0))
      String callbackArg_0 = IBITextField.BindingAdapters.getText(manualTimestartIbitextfield);
      // localize variables for thread safety
      // viewmodel.fieldDateManager != null
      boolean viewmodelFieldDateManagerJavaLangObjectNull = false;
      // viewmodel.fieldDateManager.getValue()
      BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;
      // viewmodel.fieldDateManager.getValue() != null
      boolean viewmodelFieldDateManagerGetValueJavaLangObjectNull = false;
      // viewmodel != null
      boolean viewmodelJavaLangObjectNull = false;
      // viewmodel
      SleepTimerViewModel viewmodel = mViewmodel;
      // viewmodel.fieldDateManager
      MutableLiveData<BaseToolsViewModel.DateManager> viewmodelFieldDateManager1 = null;
      // Converters.timeStringToDate
      LocalDateTime convertersTimeStringToDate1 = null;


      viewmodelJavaLangObjectNull = (viewmodel) != (null);
      if (viewmodelJavaLangObjectNull) {




        viewmodelFieldDateManager1 = viewmodel.getFieldDateManager();
        viewmodelFieldDateManagerJavaLangObjectNull = (viewmodelFieldDateManager1) != (null);
        if (viewmodelFieldDateManagerJavaLangObjectNull) {




          viewmodelFieldDateManagerGetValue = viewmodelFieldDateManager1.getValue();

          viewmodelFieldDateManagerGetValueJavaLangObjectNull = (viewmodelFieldDateManagerGetValue) != (null);
          if (viewmodelFieldDateManagerGetValueJavaLangObjectNull) {



            convertersTimeStringToDate1 = Converters.timeStringToDate(callbackArg_0);

            viewmodelFieldDateManagerGetValue.setServedAtTime(convertersTimeStringToDate1);
          }
        }
      }
    }
  };
  /**
   * Unlike the three date listeners, this one writes a new value into the fieldNotes LiveData
   * itself rather than into an object it holds.
   */
  private InverseBindingListener notesTextfieldibiTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewmodel.fieldNotes
      //         is viewmodel.fieldNotes.setValue( (java.lang.String) callbackArg_0)
      String callbackArg_0 = IBITextField.BindingAdapters.getText(notesTextfield);
      // localize variables for thread safety
      // viewmodel.fieldNotes
      MutableLiveData<String> viewmodelFieldNotes = null;
      // viewmodel != null
      boolean viewmodelJavaLangObjectNull = false;
      // viewmodel
      SleepTimerViewModel viewmodel = mViewmodel;
      // viewmodel.fieldNotes != null
      boolean viewmodelFieldNotesJavaLangObjectNull = false;

      viewmodelJavaLangObjectNull = (viewmodel) != (null);
      if (viewmodelJavaLangObjectNull) {


        viewmodelFieldNotes = viewmodel.getFieldNotes();

        viewmodelFieldNotesJavaLangObjectNull = (viewmodelFieldNotes) != (null);
        if (viewmodelFieldNotesJavaLangObjectNull) {




          // setValue notifies the observer registered in slot 0, which sets bit 0x1 and schedules
          // a rebind that writes the same text back into the notes field; LiveData.setValue must
          // be called on the main thread.
          viewmodelFieldNotes.setValue(((String) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * Starts with every bit set, so the binding reports pending work even before the constructor's
   * invalidateAll replaces the mask with 0x8.
   */
  private long mDirtyFlags = -1L;
  /**
   * mapBindings scans the root for 9 views and fills bindings[0] to bindings[8]: the root layout,
   * date, start time, end time and notes in slots 0 to 4, and the four sViewsWithIds views in 5 to
   * 8.
   */
  public BottomsheetSleepLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private BottomsheetSleepLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of LiveData slots, 0 for fieldNotes and 1 for fieldDateManager. The base
    // constructor lists the end-time field before the start-time field, so slot 3 is passed ahead
    // of slot 2.
    super(bindingComponent, root, 2
        , (com.norleria.ibibutton.IBIButton) bindings[7]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.norleria.ibibutton.IBIButton) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (com.norleria.ibitextfield.IBITextField) bindings[1]
        , (com.norleria.ibitextfield.IBITextField) bindings[3]
        , (com.norleria.ibitextfield.IBITextField) bindings[2]
        );
    // Clears the tags mapBindings used to locate these views now that each is held in a field.
    this.bottomsheetLayout.setTag(null);
    this.manualDateIbitextfield.setTag(null);
    this.manualTimeendIbitextfield.setTag(null);
    this.manualTimestartIbitextfield.setTag(null);
    this.notesTextfield = (com.norleria.ibitextfield.IBITextField) bindings[4];
    this.notesTextfield.setTag(null);
    // Links the root view to this binding, so a later bind on that view finds this instance.
    setRootTag(root);
    // Sets bit 0x8, so the first executeBindings fills every field and also installs the listeners
    // and the notes length limit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR: bits already pending are replaced, which loses nothing
        // because 0x8 lies in both the 0xd and 0xe masks (0xd & 0x8 = 0x8, 0xe & 0x8 = 0x8) and so
        // refreshes every view.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit, including the initial all-ones value, means a binding pass is still
        // due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewmodel is accepted; any other ID returns false and changes nothing, which lets
    // generic callers probe whether this layout uses a variable.
    if (BR.viewmodel == variableId) {
      setViewmodel((SleepTimerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable SleepTimerViewModel Viewmodel) {
    // The field is written outside the lock; the listeners and executeBindings each read it once
    // into a local.
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // OR keeps earlier bits. If 0x1 is already pending, the mask becomes 0x5, so the next pass
      // refreshes notes (0x5 & 0xd = 0x5) and the dates (0x5 & 0xe = 0x4) but skips the listeners
      // (0x5 & 0x8 = 0).
      mDirtyFlags |= 0x4L;
    }
    // Tells callbacks observing this binding's viewmodel property about the change; requestRebind
    // then schedules executeBindings.
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration, 0 for notes and 1 for the
    // date manager; any other slot returns false, so no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelFieldNotes((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewmodelFieldDateManager((MutableLiveData<BaseToolsViewModel.DateManager>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelFieldNotes(MutableLiveData<String> ViewmodelFieldNotes, int fieldId) {
    // LiveData changes arrive as BR._all because LiveData has no per-property IDs; any other
    // fieldId is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true tells the base class to schedule a rebind.
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelFieldDateManager(MutableLiveData<BaseToolsViewModel.DateManager> ViewmodelFieldDateManager, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means a change that arrives during this pass sets fresh
    // bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewmodel.fieldNotes.getValue()
    java.lang.String viewmodelFieldNotesGetValue = null;
    // viewmodel.fieldDateManager.getValue()
    BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;
    // viewmodel != null
    boolean viewmodelJavaLangObjectNull = false;
    // viewmodel.fieldDateManager.getValue().getServedAtTime()
    LocalDateTime viewmodelFieldDateManagerServedAtTime = null;
    // Converters.dateToString1(viewmodel.fieldDateManager.getValue().getServedAtDate())
    java.lang.String convertersDateToString1Viewmod1 = null;
    // viewmodel.fieldNotes
    MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
    // viewmodel.fieldDateManager
    MutableLiveData<BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
    // Converters.dateToTimeString(viewmodel.fieldDateManager.getValue().getServedUntilTime())
    java.lang.String convertersDateToTimeStringViewm = null;
    // Converters.dateToTimeString(viewmodel.fieldDateManager.getValue().getServedAtTime())
    java.lang.String convertersDateToTimeStringViewm2 = null;
    // viewmodel.fieldDateManager.getValue().getServedUntilTime()
    LocalDateTime viewmodelFieldDateManagerServedUntilTime = null;
    // viewmodel.fieldDateManager.getValue().getServedAtDate()
    LocalDateTime viewmodelFieldDateManagerServedAtDate = null;

    // Reads mViewmodel once, so the whole pass uses one model even if setViewmodel runs meanwhile.
    SleepTimerViewModel viewmodel = mViewmodel;

    // 0xf covers all four bits, so with none set no model values are read at all.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is notes (0x1) plus new model (0x4) plus invalidate (0x8), so a date-manager change
        // alone, mask 0x2, gives 0x2 & 0xd = 0 and skips this read.
        if ((dirtyFlags & 0xdL) != 0) {


                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // read viewmodel.fieldNotes
                    viewmodelFieldNotes = viewmodel.getFieldNotes();
                }

                // Registers fieldNotes, or null when there is no model, in slot 0, so later
                // setValue calls reach onChangeViewmodelFieldNotes; a different LiveData in the
                // same slot replaces the earlier observer.
                updateLiveDataRegistration(0, viewmodelFieldNotes);



                if (viewmodelFieldNotes != null) {
                    // read viewmodel.fieldNotes.getValue()
                    viewmodelFieldNotesGetValue = viewmodelFieldNotes.getValue();
                }
        }
        // 0xe is date manager (0x2) plus new model plus invalidate; a notes-only change, mask 0x1,
        // gives 0x1 & 0xe = 0 and leaves the three date fields untouched.
        if ((dirtyFlags & 0xeL) != 0) {


                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // read viewmodel.fieldDateManager
                    viewmodelFieldDateManager = viewmodel.getFieldDateManager();
                }

                // Slot 1 tracks fieldDateManager the same way, so only a setValue on that LiveData
                // sets bit 0x2.
                updateLiveDataRegistration(1, viewmodelFieldDateManager);



                if (viewmodelFieldDateManager != null) {
                    // read viewmodel.fieldDateManager.getValue()
                    viewmodelFieldDateManagerGetValue = viewmodelFieldDateManager.getValue();
                }

                // When the manager or its value is null, the three LocalDateTime locals stay null
                // and are still passed to the Converters calls below.
                if (viewmodelFieldDateManagerGetValue != null) {
                    // read viewmodel.fieldDateManager.getValue().getServedAtTime()
                    viewmodelFieldDateManagerServedAtTime = viewmodelFieldDateManagerGetValue.getServedAtTime();
                    // read viewmodel.fieldDateManager.getValue().getServedUntilTime()
                    viewmodelFieldDateManagerServedUntilTime = viewmodelFieldDateManagerGetValue.getServedUntilTime();
                    // read viewmodel.fieldDateManager.getValue().getServedAtDate()
                    viewmodelFieldDateManagerServedAtDate = viewmodelFieldDateManagerGetValue.getServedAtDate();
                }


                // read Converters.dateToTimeString(viewmodel.fieldDateManager.getValue().getServedAtTime())
                convertersDateToTimeStringViewm2 = Converters.dateToTimeString(viewmodelFieldDateManagerServedAtTime);
                // read Converters.dateToTimeString(viewmodel.fieldDateManager.getValue().getServedUntilTime())
                convertersDateToTimeStringViewm = Converters.dateToTimeString(viewmodelFieldDateManagerServedUntilTime);
                // read Converters.dateToString1(viewmodel.fieldDateManager.getValue().getServedAtDate())
                convertersDateToString1Viewmod1 = Converters.dateToString1(viewmodelFieldDateManagerServedAtDate);
        }
    }
    // Uses the same mask as the read above, so the three fields are written only when their
    // strings were just computed; otherwise the null defaults would overwrite them.
    if ((dirtyFlags & 0xeL) != 0) {

        IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, convertersDateToString1Viewmod1);
        IBITextField.BindingAdapters.setText(this.manualTimeendIbitextfield, convertersDateToTimeStringViewm);
        IBITextField.BindingAdapters.setText(this.manualTimestartIbitextfield, convertersDateToTimeStringViewm2);
    }
    // Only invalidateAll sets 0x8, so the four listeners and the notes max length of 50 are
    // installed on the first pass and not redone when the model or its LiveData changes.
    if ((dirtyFlags & 0x8L) != 0) {

        IBITextField.BindingAdapters.setListener(this.manualDateIbitextfield, (androidx.databinding.InverseBindingListener)manualDateIbitextfieldibiTextAttrChanged);
        IBITextField.BindingAdapters.setListener(this.manualTimeendIbitextfield, (androidx.databinding.InverseBindingListener)manualTimeendIbitextfieldibiTextAttrChanged);
        IBITextField.BindingAdapters.setListener(this.manualTimestartIbitextfield, (androidx.databinding.InverseBindingListener)manualTimestartIbitextfieldibiTextAttrChanged);
        IBITextField.BindingAdapters.setListener(this.notesTextfield, (androidx.databinding.InverseBindingListener)notesTextfieldibiTextAttrChanged);
        IBITextField.BindingAdapters.setMaxLength(this.notesTextfield, (float) 50);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // The text is null when there is no model, no fieldNotes LiveData or no value in it yet.
        IBITextField.BindingAdapters.setText(this.notesTextfield, viewmodelFieldNotesGetValue);
    }
  }
}
