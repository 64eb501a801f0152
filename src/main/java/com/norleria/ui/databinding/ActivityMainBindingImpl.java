/*
 * Fills the main screen's four menu buttons from a list of TabResources. setMenu stores the list
 * and marks it dirty, and executeBindings then copies the text and image of items 0 to 3 onto
 * element1 to element4 through LayoutRadioButton's static setters. Two dirty bits drive this: bit
 * 0 for a new menu and bit 1 for a full invalidation, and either one triggers the same pass. No
 * observable fields are tracked, so only setMenu or invalidateAll causes a rebind.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norleria.ui.BR;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 5 to 8 are views found by id, while slots 0 to 4
        // are the root and the four tagged menu buttons.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norleria.ui.R.id.fl_container, 5);
        sViewsWithIds.put(com.norleria.ui.R.id.rg_main_menu, 6);
        sViewsWithIds.put(com.norleria.ui.R.id.ab_main, 7);
        sViewsWithIds.put(com.norleria.ui.R.id.ap_main, 8);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, matching the highest index, 8, used in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norleria.ads.gui.views.AdBubbleView) bindings[7]
            , (com.norleria.ads.gui.views.AdPopupView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.norleria.ui.views.common.radio.LayoutRadioButton) bindings[1]
            , (com.norleria.ui.views.common.radio.LayoutRadioButton) bindings[2]
            , (com.norleria.ui.views.common.radio.LayoutRadioButton) bindings[3]
            , (com.norleria.ui.views.common.radio.LayoutRadioButton) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.norleria.ui.views.common.radio.LayoutRadioGroup) bindings[6]
            );
        // mapBindings located the root and the buttons through their tags; those tags are cleared
        // once the handles are stored.
        this.clRoot.setTag(null);
        this.element1.setTag(null);
        this.element2.setTag(null);
        this.element3.setTag(null);
        this.element4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone marks everything stale. executeBindings tests 0x3, so this causes a
                // full pass even if setMenu was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.menu is accepted, and any other id returns false. A value that is not a List
        // fails with ClassCastException here, while wrong element types surface only when items
        // are read.
        if (BR.menu == variableId) {
            setMenu((java.util.List<com.norleria.ui.resources.main.TabResources>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable java.util.List<com.norleria.ui.resources.main.TabResources> Menu) {
        // The field is written before the flag is set, so the scheduled pass reads the new list.
        // notifyPropertyChanged tells listeners of this binding, and requestRebind schedules
        // executeBindings.
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setMenu that runs during
            // this pass sets a fresh bit and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norleria.ui.resources.main.TabResources menu3 = null;
        com.norleria.ui.resources.main.TabResources menu0 = null;
        java.lang.String menuItemText1 = null;
        java.util.List<com.norleria.ui.resources.main.TabResources> menu = mMenu;
        java.lang.String menuItemText2 = null;
        java.lang.String menuItemText0 = null;
        com.norleria.ui.resources.main.TabResources menu2 = null;
        int menuItemImage1 = 0;
        int menuItemImage0 = 0;
        int menuItemImage3 = 0;
        int menuItemImage2 = 0;
        java.lang.String menuItemText3 = null;
        com.norleria.ui.resources.main.TabResources menu1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The list must hold at least four items, or get throws IndexOutOfBoundsException;
                // a null list skips all reads. Local names do not match indices: menu3 holds item
                // 0, menu2 item 1, menu1 item 2 and menu0 item 3.
                if (menu != null) {
                    // read menu[0]
                    menu3 = menu.get(0);
                    // read menu[3]
                    menu0 = menu.get(3);
                    // read menu[1]
                    menu2 = menu.get(1);
                    // read menu[2]
                    menu1 = menu.get(2);
                }

                // A null item leaves its text null and its image 0, and those defaults are still
                // passed to its button below.
                if (menu3 != null) {
                    // read menu[0].text
                    menuItemText1 = menu3.getText();
                    // read menu[0].image
                    menuItemImage1 = menu3.getImage();
                }
                if (menu0 != null) {
                    // read menu[3].text
                    menuItemText2 = menu0.getText();
                    // read menu[3].image
                    menuItemImage3 = menu0.getImage();
                }
                if (menu2 != null) {
                    // read menu[1].text
                    menuItemText0 = menu2.getText();
                    // read menu[1].image
                    menuItemImage2 = menu2.getImage();
                }
                if (menu1 != null) {
                    // read menu[2].text
                    menuItemText3 = menu1.getText();
                    // read menu[2].image
                    menuItemImage0 = menu1.getImage();
                }
        }
        // Buttons take items in list order: element1 gets item 0 (menuItemText1, menuItemImage1),
        // element2 item 1, element3 item 2 and element4 item 3. For example, a list whose item 2
        // is null leaves element3 with null text and image 0. The ids name the icon and text child
        // views inside each button.
        if ((dirtyFlags & 0x3L) != 0) {

            com.norleria.ui.views.common.radio.LayoutRadioButton.setImage(this.element1, menuItemImage1, com.norleria.ui.R.id.iv_main_menu_item_icon);
            com.norleria.ui.views.common.radio.LayoutRadioButton.setText(this.element1, menuItemText1, com.norleria.ui.R.id.tv_main_menu_item_text);
            com.norleria.ui.views.common.radio.LayoutRadioButton.setImage(this.element2, menuItemImage2, com.norleria.ui.R.id.iv_main_menu_item_icon);
            com.norleria.ui.views.common.radio.LayoutRadioButton.setText(this.element2, menuItemText0, com.norleria.ui.R.id.tv_main_menu_item_text);
            com.norleria.ui.views.common.radio.LayoutRadioButton.setImage(this.element3, menuItemImage0, com.norleria.ui.R.id.iv_main_menu_item_icon);
            com.norleria.ui.views.common.radio.LayoutRadioButton.setText(this.element3, menuItemText3, com.norleria.ui.R.id.tv_main_menu_item_text);
            com.norleria.ui.views.common.radio.LayoutRadioButton.setImage(this.element4, menuItemImage3, com.norleria.ui.R.id.iv_main_menu_item_icon);
            com.norleria.ui.views.common.radio.LayoutRadioButton.setText(this.element4, menuItemText2, com.norleria.ui.R.id.tv_main_menu_item_text);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): null
    flag mapping end*/
}
