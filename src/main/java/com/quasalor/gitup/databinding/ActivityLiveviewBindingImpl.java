/*
 * Binds activity_liveview and drives its two include bindings through one dirty flag.
 * invalidateAll marks this binding and both children, and hasPendingBindings checks the flag
 * first, then the children. executeBindings clears the flag and runs each child's pending
 * bindings. No expressions of its own are evaluated.
 */
package com.quasalor.gitup.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.quasalor.gitup.R;

/**
 * Binding for activity_liveview; it binds no expressions of its own.
 */
public class ActivityLiveviewBindingImpl extends ActivityLiveviewBinding {

    /**
     * The toolbar carries tag binding_1 so mapBindings binds the titlebar included in it; the
     * content is included straight under the root (slot 0).
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    static {
        sIncludes.setIncludes(0, new String[] {"content_liveview"}, new int[] {3}, new int[] {R.layout.content_liveview});
        sIncludes.setIncludes(1, new String[] {"titlebar"}, new int[] {2}, new int[] {R.layout.titlebar});
    }
    /**
     * Starts with every bit set, so the binding reads as pending until executeBindings first
     * clears it; invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLiveviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    /**
     * The base constructor must set titleBar and contentHome before invalidateAll runs here,
     * because invalidateAll calls into both.
     */
    private ActivityLiveviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ContentLiveviewBinding) bindings[3],
                (TitlebarBinding) bindings[2], (Toolbar) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        titleBar.invalidateAll();
        contentHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear; a child with work pending still
        // makes the whole binding pending.
        return titleBar.hasPendingBindings() || contentHome.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(contentHome);
    }
}
