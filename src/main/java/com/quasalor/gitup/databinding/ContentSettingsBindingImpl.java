/*
 * Binds the settings list. One mapBindings pass fills 51 slots: a ScrollView at slot 0, the row
 * container LinearLayout at slot 1, the type label at slot 2 and one CommonSetupItemBinding per
 * row after that. The private constructor casts those slots into the base class. A single dirty
 * flag records whether executeBindings has run since the last invalidateAll.
 */
package com.quasalor.gitup.databinding;

import android.view.View;

import com.quasalor.gitup.R;

/**
 * Binding for the settings list. item_group_functions (slot 1) holds the 48 common_setup_item
 * includes, bound in layout order to slots 3 to 50; the rows bind no expressions.
 */
public class ContentSettingsBindingImpl extends ContentSettingsBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 51 slots: the root, the row container, the type label and 48 rows (3 + 48 = 51).
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(51);
        String[] layouts = new String[48];
        int[] indexes = new int[48];
        int[] layoutIds = new int[48];
        // Each row i gets slot i + 3, so i = 0 maps to slot 3 and i = 47 to slot 50, the last
        // index of the 51-slot array.
        for (int i = 0; i < 48; i++) {
            layouts[i] = "common_setup_item";
            indexes[i] = i + 3;
            layoutIds[i] = R.layout.common_setup_item;
        }
        // All 48 includes are registered under slot 1, the container view they sit in.
        sIncludes.setIncludes(1, layouts, indexes, layoutIds);
        sViewsWithIds = new android.util.SparseIntArray();
        // The type label is the only view mapped by id alone, and it takes slot 2.
        sViewsWithIds.put(R.id.tv_setting_type, 2);
    }
    /**
     * All bits are set at first, so hasPendingBindings reports true until executeBindings clears
     * the flag; invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ContentSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * A wrong view type at any slot fails here with ClassCastException. For example, slot 50, the
     * last row in the layout, is the second argument, right after the ScrollView.
     */
    private ContentSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; each row's slot is its place in the layout.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[0], (CommonSetupItemBinding)bindings[50]
            , (CommonSetupItemBinding)bindings[41], (CommonSetupItemBinding)bindings[19]
            , (CommonSetupItemBinding)bindings[37], (CommonSetupItemBinding)bindings[24]
            , (CommonSetupItemBinding)bindings[25], (CommonSetupItemBinding)bindings[30]
            , (CommonSetupItemBinding)bindings[27], (CommonSetupItemBinding)bindings[18]
            , (CommonSetupItemBinding)bindings[22], (CommonSetupItemBinding)bindings[34]
            , (CommonSetupItemBinding)bindings[44], (CommonSetupItemBinding)bindings[47]
            , (CommonSetupItemBinding)bindings[40], (CommonSetupItemBinding)bindings[49]
            , (CommonSetupItemBinding)bindings[6], (CommonSetupItemBinding)bindings[32]
            , (CommonSetupItemBinding)bindings[28], (android.widget.LinearLayout) bindings[1]
            , (CommonSetupItemBinding)bindings[42], (CommonSetupItemBinding)bindings[29]
            , (CommonSetupItemBinding)bindings[35], (CommonSetupItemBinding)bindings[21]
            , (CommonSetupItemBinding)bindings[39], (CommonSetupItemBinding)bindings[16]
            , (CommonSetupItemBinding)bindings[17], (CommonSetupItemBinding)bindings[15]
            , (CommonSetupItemBinding)bindings[14], (CommonSetupItemBinding)bindings[31]
            , (CommonSetupItemBinding)bindings[43], (CommonSetupItemBinding)bindings[48]
            , (CommonSetupItemBinding)bindings[46], (CommonSetupItemBinding)bindings[23]
            , (CommonSetupItemBinding)bindings[33], (CommonSetupItemBinding)bindings[38]
            , (CommonSetupItemBinding)bindings[36], (CommonSetupItemBinding)bindings[11]
            , (CommonSetupItemBinding)bindings[5], (CommonSetupItemBinding)bindings[4]
            , (CommonSetupItemBinding)bindings[8], (CommonSetupItemBinding)bindings[12]
            , (CommonSetupItemBinding)bindings[7], (CommonSetupItemBinding)bindings[3]
            , (CommonSetupItemBinding)bindings[10], (CommonSetupItemBinding)bindings[13]
            , (CommonSetupItemBinding)bindings[9], (CommonSetupItemBinding)bindings[20]
            , (CommonSetupItemBinding)bindings[45], (CommonSetupItemBinding)bindings[26]
            , (android.widget.TextView) bindings[2]
            );
        // Clears these two views' tags after mapping, then ties this binding to the root with
        // setRootTag.
        this.contentHome.setTag(null);
        this.itemGroupFunctions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the ones in invalidateAll and executeBindings, so this check never
        // sees a half-written long flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id is accepted and its value ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
