/*
 * Binds a CustomAlert to a card-style alert dialog layout. Each text, image and drawable of the
 * alert is copied into its view, and each optional view is shown only when its value is non-null.
 * setAlert or invalidateAll marks the binding dirty under a lock and requests a rebind. The
 * framework later calls executeBindings, which snapshots and clears the flags, reads every getter
 * of the alert once, derives the visibilities and writes them to the views. Changes made inside an
 * alert that is already set are not observed, so the alert must be set again to refresh the
 * dialog.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norleria.ui.BR;
import com.norleria.ui.R;

/**
 * Adds the dirty-flag bookkeeping and the view updates to the fields and setter declared by
 * CustomAlertdialogBinding.
 */
public class CustomAlertdialogBindingImpl extends CustomAlertdialogBinding {

    /**
     * No included layouts are declared, so the lookup array holds only views of this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the one view that is found by its id, rather than by a lookup tag, to its slot in the
     * lookup array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 13 is the one the private constructor casts to CardView and passes first to the
        // superclass.
        sViewsWithIds.put(R.id.baby_cardview, 13);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @Nullable
    private final android.widget.Space mboundView10;

    /**
     * mapBindings walks the root and fills a 14-slot array, indices 0 to 13, which the private
     * constructor then unpacks by index.
     */
    public CustomAlertdialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index must match the view type it is cast to here, or construction fails with
     * ClassCastException. Views the superclass does not expose, such as the root card, the baby
     * container, the timer frame and the spacer, are kept in the mboundView fields.
     */
    private CustomAlertdialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (com.norleria.ibibutton.IBIButton) bindings[9]
            , (com.norleria.ibibutton.IBIButton) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag each view carried so it could be found, leaving setTag free for other
        // code.
        this.babyImageview.setTag(null);
        this.buttonNegative.setTag(null);
        this.buttonPositive.setTag(null);
        this.buttonsLayout.setTag(null);
        this.closeImagebutton.setTag(null);
        this.iconImageview.setTag(null);
        this.iconSubtitleTextview.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Space) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.messageTextview.setTag(null);
        this.titleTextview.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then schedules the
        // first full pass, so even with no alert set, every optional view is hidden because all
        // values read as null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: the 0x2 bit alone marks a full refresh and replaces the
        // all-ones starting value of mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 for a new alert or 0x2 for a full refresh, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.alert == variableId) {
            setAlert((com.norleria.ui.utils.CustomAlert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlert(@Nullable com.norleria.ui.utils.CustomAlert Alert) {
        // The field is written before the flag, so a pass started by requestRebind reads the new
        // alert.
        this.mAlert = Alert;
        synchronized(this) {
            // Bit 0x1 records that the alert changed. executeBindings treats it the same as 0x2
            // through the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new alert before the rebind is scheduled.
        notifyPropertyChanged(BR.alert);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the same lock the setters use. A setAlert arriving
        // during this pass therefore sets its bit again and gets a pass of its own instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mAlert is read once into a local, so every view in this pass sees the same alert even if
        // setAlert runs meanwhile.
        com.norleria.ui.utils.CustomAlert alert = mAlert;
        android.graphics.drawable.Drawable alertBabyTimerIndicator = null;
        java.lang.String alertNegativeButtonTitle = null;
        java.lang.String alertMessage = null;
        boolean alertCloseable = false;
        java.lang.String alertTitle = null;
        java.lang.String alertPositiveButtonTitle = null;
        android.graphics.drawable.Drawable alertIcon = null;
        com.norleria.imamma.tools.models.business.Child alertBaby = null;
        java.lang.String alertIconSubtitle = null;
        java.lang.String alertBabyImage = null;
        boolean alertBabyTimerIndicatorJavaLangObjectNull = false;
        boolean alertNegativeButtonTitleJavaLangObjectNull = false;
        boolean alertNegativeButtonTitleJavaLangObjectNull2 = false;
        boolean alertMessageJavaLangObjectNull = false;
        boolean alertNotCloseable = false;
        boolean alertTitleJavaLangObjectNull = false;
        boolean alertPositiveButtonTitleJavaLangObjectNull = false;
        boolean alertPositiveButtonTitleJavaLangObjectNull2 = false;
        boolean alertIconJavaLangObjectNull = false;
        boolean alertBabyJavaLangObjectNull = false;
        boolean alertIconSubtitleJavaLangObjectNull = false;
        boolean anyButtonTitleMissing = false;
        boolean anyButtonTitleSet = false;
        int alertBabyTimerIndicatorViewVISIBLEViewGONE = 0;
        int alertNegativeButtonTitleJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int alertMessageJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int alertCloseableViewVISIBLEViewGONE = 0;
        int alertTitleJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int alertPositiveButtonTitleJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int alertIconJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int alertBabyJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int alertIconSubtitleJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int buttonsSpaceViewGONEViewVISIBLE = 0;
        int buttonsLayoutViewVISIBLEViewGONE = 0;

        // With a null alert every value stays null or false. Every optional view becomes GONE, and
        // the close button is hidden because alertNotCloseable is true.
        if ((dirtyFlags & 0x3L) != 0) {
                if (alert != null) {
                    alertBabyTimerIndicator = alert.getBabyTimerIndicator();
                    alertNegativeButtonTitle = alert.getNegativeButtonTitle();
                    alertMessage = alert.getMessage();
                    alertCloseable = alert.isCloseable();
                    alertTitle = alert.getTitle();
                    alertPositiveButtonTitle = alert.getPositiveButtonTitle();
                    alertIcon = alert.getIcon();
                    alertBaby = alert.getBaby();
                    alertIconSubtitle = alert.getIconSubtitle();
                }

                // The names ending in JavaLangObjectNull mix both senses. Most are true when the
                // value is non-null, but alertNegativeButtonTitleJavaLangObjectNull and
                // alertPositiveButtonTitleJavaLangObjectNull2 are true when it is null.
                alertBabyTimerIndicatorJavaLangObjectNull = (alertBabyTimerIndicator) != (null);
                alertNegativeButtonTitleJavaLangObjectNull = (alertNegativeButtonTitle) == (null);
                alertMessageJavaLangObjectNull = (alertMessage) != (null);
                alertNotCloseable = !alertCloseable;
                alertTitleJavaLangObjectNull = (alertTitle) != (null);
                alertPositiveButtonTitleJavaLangObjectNull = (alertPositiveButtonTitle) != (null);
                alertPositiveButtonTitleJavaLangObjectNull2 = (alertPositiveButtonTitle) == (null);
                alertIconJavaLangObjectNull = (alertIcon) != (null);
                alertBabyJavaLangObjectNull = (alertBaby) != (null);
                alertIconSubtitleJavaLangObjectNull = (alertIconSubtitle) != (null);

                // These bits record in the local copy which branch each condition took. Of them,
                // only bit 0x40000 is read further down.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (alertBabyTimerIndicatorJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (alertNegativeButtonTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (alertMessageJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (alertNotCloseable) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (alertTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // A non-null positive title sets 0x80000; a null one sets 0x40000, which gates the
                // negative-title check below.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (alertPositiveButtonTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (alertPositiveButtonTitleJavaLangObjectNull2) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (alertIconJavaLangObjectNull) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (alertBabyJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (alertIconSubtitleJavaLangObjectNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // The image URI string stays null when the alert has no baby.
                if (alertBaby != null) {
                    alertBabyImage = alertBaby.getImage();
                }

            // Example: an alert with only a title and a message makes those two views VISIBLE,
            // while the icon, subtitle, baby container and timer frame are GONE.
            alertBabyTimerIndicatorViewVISIBLEViewGONE = ((alertBabyTimerIndicatorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            alertNegativeButtonTitleJavaLangObjectNullViewGONEViewVISIBLE = ((alertNegativeButtonTitleJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            alertMessageJavaLangObjectNullViewVISIBLEViewGONE = ((alertMessageJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            alertTitleJavaLangObjectNullViewVISIBLEViewGONE = ((alertTitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            alertPositiveButtonTitleJavaLangObjectNullViewGONEViewVISIBLE = ((alertPositiveButtonTitleJavaLangObjectNull2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            alertIconJavaLangObjectNullViewVISIBLEViewGONE = ((alertIconJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            alertBabyJavaLangObjectNullViewVISIBLEViewGONE = ((alertBabyJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            alertIconSubtitleJavaLangObjectNullViewVISIBLEViewGONE = ((alertIconSubtitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // the close button is hidden for alerts that can't be closed
            alertCloseableViewVISIBLEViewGONE = ((alertNotCloseable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // only evaluated when there is no positive button title
        if ((dirtyFlags & 0x40000L) != 0) {
                // The check is needed only in this case, because anyButtonTitleSet short-circuits
                // to true whenever a positive title exists.
                alertNegativeButtonTitleJavaLangObjectNull2 = (alertNegativeButtonTitle) != (null);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // the space between the buttons is shown only when both buttons have a title
            anyButtonTitleMissing = ((alertNegativeButtonTitleJavaLangObjectNull) ? (true) : (alertPositiveButtonTitleJavaLangObjectNull2));
            if ((dirtyFlags & 0x3L) != 0) {
                    if (anyButtonTitleMissing) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
            }
            // Example: positive "OK" with a null negative title makes anyButtonTitleMissing true,
            // so the spacer is GONE while the positive button stays VISIBLE.
            buttonsSpaceViewGONEViewVISIBLE = ((anyButtonTitleMissing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // the buttons layout is shown when at least one button has a title
            anyButtonTitleSet = ((alertPositiveButtonTitleJavaLangObjectNull) ? (true) : (alertNegativeButtonTitleJavaLangObjectNull2));
            if ((dirtyFlags & 0x3L) != 0) {
                    if (anyButtonTitleSet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
            // Example: with both titles null, anyButtonTitleSet is false and the whole buttons
            // layout is hidden; either title alone shows it.
            buttonsLayoutViewVISIBLEViewGONE = ((anyButtonTitleSet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // setContentDescription is available from API level 4. Both images are described by
            // the icon subtitle, which may be null.
            if(getBuildSdkInt() >= 4){
                this.babyImageview.setContentDescription(alertIconSubtitle);
                this.iconImageview.setContentDescription(alertIconSubtitle);
            }
            // Loads the baby image from its URI string through the library adapter; a null string
            // comes from an alert without a baby.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.babyImageview, alertBabyImage);
            this.buttonNegative.setVisibility(alertNegativeButtonTitleJavaLangObjectNullViewGONEViewVISIBLE);
            // Each button receives its title through the IBIButton adapter even when the button is
            // hidden.
            com.norleria.ibibutton.IBIButton.BindingAdapters.setText(this.buttonNegative, alertNegativeButtonTitle);
            this.buttonPositive.setVisibility(alertPositiveButtonTitleJavaLangObjectNullViewGONEViewVISIBLE);
            com.norleria.ibibutton.IBIButton.BindingAdapters.setText(this.buttonPositive, alertPositiveButtonTitle);
            this.buttonsLayout.setVisibility(buttonsLayoutViewVISIBLEViewGONE);
            this.closeImagebutton.setVisibility(alertCloseableViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImageview, alertIcon);
            this.iconImageview.setVisibility(alertIconJavaLangObjectNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconSubtitleTextview, alertIconSubtitle);
            this.iconSubtitleTextview.setVisibility(alertIconSubtitleJavaLangObjectNullViewVISIBLEViewGONE);
            // mboundView1, which holds the baby image, appears only when the alert has a baby.
            this.mboundView1.setVisibility(alertBabyJavaLangObjectNullViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(buttonsSpaceViewGONEViewVISIBLE);
            // The timer indicator drawable becomes the frame's background, and the frame is hidden
            // when the drawable is null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, alertBabyTimerIndicator);
            this.mboundView3.setVisibility(alertBabyTimerIndicatorViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextview, alertMessage);
            this.messageTextview.setVisibility(alertMessageJavaLangObjectNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextview, alertTitle);
            this.titleTextview.setVisibility(alertTitleJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2 before the
     * first pass, and executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
