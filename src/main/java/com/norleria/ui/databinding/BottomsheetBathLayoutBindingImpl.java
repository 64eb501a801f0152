/*
 * Keeps the bath bottom sheet and a BathViewModel in sync in both directions. Each of three
 * LiveData fields (notes, date manager, bath type) gets a registration index and a dirty bit, plus
 * one bit for the model and one for a full refresh. Model or LiveData changes set bits, and
 * executeBindings pushes only the affected values into the text fields. Listeners attached on the
 * first full bind read the user's edits back and write them into the same LiveData or date
 * manager. All dirty-bit access is synchronized on this binding.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norleria.ui.BR;
import com.norleria.ui.R;

public class BottomsheetBathLayoutBindingImpl extends BottomsheetBathLayoutBinding {

  /**
   * No included sub-layouts, so mapBindings has nothing nested to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views without binding expressions are located by id and placed in slots 5 to 8 of the
    // bindings array. Views with expressions fill slots 0 to 4 from their layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottomsheet_title_textview, 5);
    sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 6);
    sViewsWithIds.put(R.id.bottomsheet_cancel_button, 7);
    sViewsWithIds.put(R.id.bottomsheet_save_button, 8);
  }

  // views
  @NonNull
  private final com.norleria.ibitextfield.IBITextField bathTypeIbitextfield;
  /**
   * The bath type and notes fields are private to this class, so callers of the abstract binding
   * cannot reach them.
   */
  @NonNull
  private final com.norleria.ibitextfield.IBITextField notesIbitextfield;
  // Inverse Binding Event Handlers

  @NonNull
  private androidx.databinding.InverseBindingListener manualDateIbitextfieldibiTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Runs when the date field's text changes. It parses the text and stores it as the served-at
    // date on the current DateManager.
    @Override
    public void onChange() {
      // Inverse of viewmodel.getFieldDateManager()::setServedAtDate
      //         is viewmodel.getFieldDateManager()::setServedAtDate(Converters.stringToDate1(((String) callbackArg_0)))
      java.lang.String callbackArg_0 = com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(manualDateIbitextfield);
      // viewmodel
      com.norleria.business.logic.tools.baby.BathViewModel viewmodel = mViewmodel;
      // viewmodel.getFieldDateManager() != null
      boolean viewmodelFieldDateManagerJavaLangObjectNull = false;
      // viewmodel.getFieldDateManager().getValue()
      com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;
      // viewmodel != null
      boolean viewmodelJavaLangObjectNull = false;
      // viewmodel.getFieldDateManager()
      androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
      // viewmodel.getFieldDateManager().getValue() != null
      boolean viewmodelFieldDateManagerGetValueJavaLangObjectNull = false;



      viewmodelJavaLangObjectNull = (viewmodel) != (null);
      if (viewmodelJavaLangObjectNull) {


        viewmodelFieldDateManager = viewmodel.getFieldDateManager();

        viewmodelFieldDateManagerJavaLangObjectNull = (viewmodelFieldDateManager) != (null);
        if (viewmodelFieldDateManagerJavaLangObjectNull) {


          viewmodelFieldDateManagerGetValue = viewmodelFieldDateManager.getValue();

          viewmodelFieldDateManagerGetValueJavaLangObjectNull = (viewmodelFieldDateManagerGetValue) != (null);
          // The edit is written only if the model, its LiveData and the LiveData's current value
          // are all non-null. Otherwise the typed date is dropped with no error.
          if (viewmodelFieldDateManagerGetValueJavaLangObjectNull) {

            com.norleria.ui.Converters.stringToDate1(callbackArg_0);
            // This changes the DateManager object in place and never calls setValue, so the
            // LiveData itself is not re-assigned by this edit.
            viewmodelFieldDateManagerGetValue.setServedAtDate(com.norleria.ui.Converters.stringToDate1(callbackArg_0));
          }
        }
      }
    }
  };
  @NonNull
  private androidx.databinding.InverseBindingListener manualTimeIbitextfieldibiTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Mirrors the date listener for the time field. It parses with timeStringToDate and writes the
    // served-at time.
    @Override
    public void onChange() {
      // Inverse of viewmodel.getFieldDateManager()::setServedAtTime
      //         is viewmodel.getFieldDateManager()::setServedAtTime(Converters.timeStringToDate(((String) callbackArg_0)))
      java.lang.String callbackArg_0 = com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(manualTimeIbitextfield);
      // viewmodel
      com.norleria.business.logic.tools.baby.BathViewModel viewmodel = mViewmodel;
      // viewmodel.getFieldDateManager() != null
      boolean viewmodelFieldDateManagerJavaLangObjectNull = false;
      // viewmodel.getFieldDateManager().getValue()
      com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;
      // viewmodel != null
      boolean viewmodelJavaLangObjectNull = false;
      // viewmodel.getFieldDateManager()
      androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
      // viewmodel.getFieldDateManager().getValue() != null
      boolean viewmodelFieldDateManagerGetValueJavaLangObjectNull = false;

      viewmodelJavaLangObjectNull = (viewmodel) != (null);
      if (viewmodelJavaLangObjectNull) {

        viewmodelFieldDateManager = viewmodel.getFieldDateManager();

        viewmodelFieldDateManagerJavaLangObjectNull = (viewmodelFieldDateManager) != (null);
        if (viewmodelFieldDateManagerJavaLangObjectNull) {


          viewmodelFieldDateManagerGetValue = viewmodelFieldDateManager.getValue();

          viewmodelFieldDateManagerGetValueJavaLangObjectNull = (viewmodelFieldDateManagerGetValue) != (null);
          if (viewmodelFieldDateManagerGetValueJavaLangObjectNull) {
            com.norleria.ui.Converters.timeStringToDate(callbackArg_0);
            // If any link in the model, LiveData or value chain was null, this line is skipped and
            // the time edit is lost.
            viewmodelFieldDateManagerGetValue.setServedAtTime(com.norleria.ui.Converters.timeStringToDate(callbackArg_0));
          }
        }
      }
    }
  };
  @NonNull
  private androidx.databinding.InverseBindingListener bathTypeIbitextfieldibiSelectedEntryAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Runs when the user picks an entry in the bath type field. The selected Integer is mapped
    // back to a BathType.
    @Override
    public void onChange() {
      // Inverse of viewmodel.getFieldType()::setValue
      //         is viewmodel.getFieldType()::setValue(Converters.intToBathType(((Integer) callbackArg_0)))
      java.lang.Integer callbackArg_0 = com.norleria.ibitextfield.IBITextField.BindingAdapters.getSelectedEntry(bathTypeIbitextfield);
      // viewmodel.getFieldType()
      androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BathType> viewmodelFieldType = null;
      // viewmodel.getFieldType() != null
      boolean viewmodelFieldTypeJavaLangObjectNull = false;
      // viewmodel
      com.norleria.business.logic.tools.baby.BathViewModel viewmodel = mViewmodel;
      // viewmodel != null
      boolean viewmodelJavaLangObjectNull = false;



      viewmodelJavaLangObjectNull = (viewmodel) != (null);
      if (viewmodelJavaLangObjectNull) {


        viewmodelFieldType = viewmodel.getFieldType();

        viewmodelFieldTypeJavaLangObjectNull = (viewmodelFieldType) != (null);
        if (viewmodelFieldTypeJavaLangObjectNull) {

          com.norleria.ui.Converters.intToBathType(callbackArg_0);
          // setValue notifies the observer registered at index 2. That sets dirty bit 0x4, and the
          // next pass writes the converted value back through setSelectedEntry.
          viewmodelFieldType.setValue(com.norleria.ui.Converters.intToBathType(callbackArg_0));
        }
      }
    }
  };
  @NonNull
  private androidx.databinding.InverseBindingListener notesIbitextfieldibiTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Copies the notes text straight into the notes LiveData with no conversion. It is skipped
    // when the model or the LiveData is null.
    @Override
    public void onChange() {
      // Inverse of viewmodel.getFieldNotes()::setValue
      //         is viewmodel.getFieldNotes()::setValue(((java.lang.String) callbackArg_0))
      java.lang.String callbackArg_0 = com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(notesIbitextfield);
      // viewmodel.getFieldNotes()
      androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
      // viewmodel.getFieldNotes() != null
      boolean viewmodelFieldNotesJavaLangObjectNull = false;
      // viewmodel
      com.norleria.business.logic.tools.baby.BathViewModel viewmodel = mViewmodel;
      // viewmodel != null
      boolean viewmodelJavaLangObjectNull = false;



      viewmodelJavaLangObjectNull = (viewmodel) != (null);
      if (viewmodelJavaLangObjectNull) {


        viewmodelFieldNotes = viewmodel.getFieldNotes();

        viewmodelFieldNotesJavaLangObjectNull = (viewmodelFieldNotes) != (null);
        if (viewmodelFieldNotesJavaLangObjectNull) {


          // Setting the LiveData triggers registration 0, so bit 0x1 is marked and the notes text
          // is re-applied on the next pass.
          viewmodelFieldNotes.setValue(((java.lang.String) callbackArg_0));
        }
      }
    }
  };

  // dirty flag
  private  long mDirtyFlags = -1L;

  /**
   * 9 is the size of the bindings array: slots 0 to 4 come from tagged views and slots 5 to 8 from
   * sViewsWithIds.
   */
  public BottomsheetBathLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private BottomsheetBathLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 sets the number of observable fields this binding can register, matching indices 0 to
    // 2 used by updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 3
        , (com.norleria.ibibutton.IBIButton) bindings[7]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.norleria.ibibutton.IBIButton) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (com.norleria.ibitextfield.IBITextField) bindings[1]
        , (com.norleria.ibitextfield.IBITextField) bindings[2]
        );
    // Clears the layout tags once mapBindings has used them, so the views carry no leftover
    // binding markers.
    this.bottomsheetLayout.setTag(null);
    this.manualDateIbitextfield.setTag(null);
    this.manualTimeIbitextfield.setTag(null);
    this.bathTypeIbitextfield = (com.norleria.ibitextfield.IBITextField) bindings[3];
    this.bathTypeIbitextfield.setTag(null);
    this.notesIbitextfield = (com.norleria.ibitextfield.IBITextField) bindings[4];
    this.notesIbitextfield.setTag(null);
    setRootTag(root);
    // Schedules the first full bind. mDirtyFlags already starts as -1L, so hasPendingBindings is
    // true even before this call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR. Because 0x10 is part of every mask in executeBindings, this
        // single bit still refreshes every view and re-attaches the listeners.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means at least one view is out of date with the model.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.viewmodel is the only variable this layout declares. Any other id returns false, and the
    // value is ignored.
    if (BR.viewmodel == variableId) {
      setViewmodel((com.norleria.business.logic.tools.baby.BathViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.BathViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Bit 0x8 is in all three masks in executeBindings, so a new model re-reads all three
      // LiveData fields and moves each registration to the new instances.
      mDirtyFlags |= 0x8L;
    }
    // Tells observers of this binding that the bindable viewmodel property changed, before the
    // rebind is queued.
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The index is the registration slot from updateLiveDataRegistration: 0 notes, 1 date manager,
    // 2 bath type. An unknown index returns false, and no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelFieldNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewmodelFieldDateManager((androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager>) object, fieldId);
      case 2 :
        return onChangeViewmodelFieldType((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BathType>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelFieldNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFieldNotes, int fieldId) {
    // A LiveData change arrives as BR._all. Returning true tells the base class to schedule a
    // rebind for the bit just set.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelFieldDateManager(androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> ViewmodelFieldDateManager, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelFieldType(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BathType> ViewmodelFieldType, int fieldId) {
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
    // Takes the bits and clears them in one locked step. A change that arrives while views are
    // updating sets fresh bits and gets its own pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewmodel.getFieldNotes()
    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
    // viewmodel.getFieldDateManager()
    androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
    // viewmodel.getFieldNotes().getValue()
    java.lang.String viewmodelFieldNotesGetValue = null;
    // Converters.bathTypeToInt(viewmodelFieldTypeGetValue)
    java.lang.Integer viewmodelFieldTypeGetValueConvertersBathTypeToInt = null;
    // Converters.dateToString1(viewmodelFieldDateManagerGetValueGetServedAtDate)
    java.lang.String viewmodelFieldDateManagerGetValueGetServedAtDateConvertersDateToString1 = null;
    // viewmodelFieldDateManagerGetValueGetServedAtTime
    org.threeten.bp.LocalDateTime viewmodelFieldDateManagerGetValueGetServedAtTime = null;
    // viewmodelFieldDateManagerGetValueGetServedAtDate
    org.threeten.bp.LocalDateTime viewmodelFieldDateManagerGetValueGetServedAtDate = null;
    // viewmodel
    com.norleria.business.logic.tools.baby.BathViewModel viewmodel = mViewmodel;
    // viewmodel.getFieldType()
    androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BathType> viewmodelFieldType = null;
    // Converters.dateToTimeString(viewmodelFieldDateManagerGetValueGetServedAtTime)
    java.lang.String viewmodelFieldDateManagerGetValueGetServedAtTimeConvertersDateToTimeString = null;
    // viewmodel.getFieldType().getValue()
    com.norleria.imamma.tools.models.business.enums.BathType viewmodelFieldTypeGetValue = null;
    // viewmodelFieldDateManager.getValue()
    com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;

    // 0x1f is the union of all five bits, so the model is read only when something is dirty.
    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 is notes 0x1, model 0x8 and full refresh 0x10. For example, a date change alone (0x2)
      // gives 0x2 & 0x19 = 0, so notes are not read.
      if ((dirtyFlags & 0x19L) != 0) {

            if (viewmodel != null) {
              // read viewmodel.getFieldNotes()
              viewmodelFieldNotes = viewmodel.getFieldNotes();
            }
            // Registers the current notes LiveData at index 0, replacing any earlier one. A null
            // value, when the model is null, leaves nothing observed at that slot.
            updateLiveDataRegistration(0, viewmodelFieldNotes);

        if (viewmodelFieldNotes != null) {
          // read viewmodel.getFieldNotes().getValue()
          viewmodelFieldNotesGetValue = viewmodelFieldNotes.getValue();
        }
      }
      // 0x1a covers the date manager bit 0x2 plus the model and full-refresh bits.
      if ((dirtyFlags & 0x1aL) != 0) {

            if (viewmodel != null) {
              // read viewmodel.getFieldDateManager()
              viewmodelFieldDateManager = viewmodel.getFieldDateManager();
            }
            // Index 1 must match the onFieldChange case that sets bit 0x2.
            updateLiveDataRegistration(1, viewmodelFieldDateManager);

        if (viewmodelFieldDateManager != null) {
          // read viewmodel.getFieldDateManager().getValue()
          viewmodelFieldDateManagerGetValue = viewmodelFieldDateManager.getValue();
        }
      // With no DateManager both LocalDateTime values stay null, and the converters below are
      // still called with null.
      if (viewmodelFieldDateManagerGetValue != null) {
        // read viewmodelFieldDateManagerGetValue.getServedAtTime()
        viewmodelFieldDateManagerGetValueGetServedAtTime = viewmodelFieldDateManagerGetValue.getServedAtTime();
        // read viewmodelFieldDateManagerGetValue.getServedAtDate()
        viewmodelFieldDateManagerGetValueGetServedAtDate = viewmodelFieldDateManagerGetValue.getServedAtDate();
      }
          // read Converters.dateToTimeString(viewmodelFieldDateManagerGetValueGetServedAtTime)
          viewmodelFieldDateManagerGetValueGetServedAtTimeConvertersDateToTimeString = com.norleria.ui.Converters.dateToTimeString(viewmodelFieldDateManagerGetValueGetServedAtTime);
          // read Converters.dateToString1(viewmodelFieldDateManagerGetValueGetServedAtDate)
          viewmodelFieldDateManagerGetValueGetServedAtDateConvertersDateToString1 = com.norleria.ui.Converters.dateToString1(viewmodelFieldDateManagerGetValueGetServedAtDate);
      }
      // 0x1c covers the bath type bit 0x4 plus the model and full-refresh bits.
      if ((dirtyFlags & 0x1cL) != 0) {

            if (viewmodel != null) {
              // read viewmodel.getFieldType()
              viewmodelFieldType = viewmodel.getFieldType();
            }
            // Index 2 must match the onFieldChange case that sets bit 0x4.
            updateLiveDataRegistration(2, viewmodelFieldType);

        if (viewmodelFieldType != null) {
          // read viewmodel.getFieldType().getValue()
          viewmodelFieldTypeGetValue = viewmodelFieldType.getValue();
        }
            // read Converters.bathTypeToInt(viewmodelFieldTypeGetValue)
            viewmodelFieldTypeGetValueConvertersBathTypeToInt = com.norleria.ui.Converters.bathTypeToInt(viewmodelFieldTypeGetValue);
      }
    }
    // The date and time fields are always written together because both strings come from the same
    // DateManager value.
    if ((dirtyFlags & 0x1aL) != 0) {

      com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, viewmodelFieldDateManagerGetValueGetServedAtDateConvertersDateToString1);
      com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualTimeIbitextfield, viewmodelFieldDateManagerGetValueGetServedAtTimeConvertersDateToTimeString);
    }
    // Only a full refresh (initial or invalidateAll) reaches this block, so the inverse listeners
    // are attached then and not on every change.
    if ((dirtyFlags & 0x10L) != 0) {

      // Limits the notes field to 50 characters.
      com.norleria.ibitextfield.IBITextField.BindingAdapters.setMaxLength(this.notesIbitextfield, 50f);
      com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.manualDateIbitextfield, manualDateIbitextfieldibiTextAttrChanged);
      com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.manualTimeIbitextfield, manualTimeIbitextfieldibiTextAttrChanged);
      // The bath type field reports picks through an entry listener instead of a text listener,
      // which is why its inverse reads getSelectedEntry.
      com.norleria.ibitextfield.IBITextField.BindingAdapters.setEntryListener(this.bathTypeIbitextfield, bathTypeIbitextfieldibiSelectedEntryAttrChanged);
      com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.notesIbitextfield, notesIbitextfieldibiTextAttrChanged);
    }
    // A bath type change (0x4) reaches here, since 0x4 & 0x1c = 0x4. The date-only bit 0x2 does
    // not.
    if ((dirtyFlags & 0x1cL) != 0) {

      com.norleria.ibitextfield.IBITextField.BindingAdapters.setSelectedEntry(this.bathTypeIbitextfield, viewmodelFieldTypeGetValueConvertersBathTypeToInt);
    }
    // Writes the notes value read earlier. It is null when the model or its notes LiveData is
    // missing.
    if ((dirtyFlags & 0x19L) != 0) {

      com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.notesIbitextfield, viewmodelFieldNotesGetValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewmodel.fieldNotes
      flag 1 (0x2L): viewmodel.fieldDateManager
      flag 2 (0x4L): viewmodel.fieldType
      flag 3 (0x8L): viewmodel
      flag 4 (0x10L): null
    flag mapping end*/
}
