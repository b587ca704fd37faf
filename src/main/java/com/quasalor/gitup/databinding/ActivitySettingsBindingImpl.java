/*
 * Turns an inflated activity_settings tree into a binding. mapBindings fills a four-slot array,
 * and the constructor keeps the LinearLayout at slot 0 and passes the includes and toolbar to the
 * base class. A single dirty flag tracks whether executeBindings has run, though that method
 * evaluates nothing.
 */
package com.quasalor.gitup.databinding;

import android.view.View;

import com.quasalor.gitup.R;

/**
 * Binding for the settings screen. The root holds the content_settings include (slot 3) and the
 * toolbar (slot 1) holds the titlebar include (slot 2).
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"content_settings"}, new int[] {3}, new int[] {R.layout.content_settings});
        sIncludes.setIncludes(1, new String[] {"titlebar"}, new int[] {2}, new int[] {R.layout.titlebar});
        // No view is found by id alone; every slot comes from a tag or an include.
        sViewsWithIds = null;
    }
    /**
     * All bits are set at first, so hasPendingBindings is true even before invalidateAll sets the
     * flag to 1; executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ContentSettingsBinding) bindings[3]
            , (TitlebarBinding) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings matched on from the root and toolbar, then setRootTag ties
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and ignores the value.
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
