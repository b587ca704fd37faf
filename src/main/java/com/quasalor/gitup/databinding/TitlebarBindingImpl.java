/*
 * Binds the titlebar layout to TitlebarBinding. The static table gives title_left through
 * title_right the slots 1 to 4, mapBindings fills a five-slot array from the root, and the
 * constructor passes slots 1 to 4 on in that same order. No expressions are bound, so a rebind
 * only clears the dirty flag.
 */
package com.quasalor.gitup.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasalor.gitup.R;

/**
 * Binding for titlebar; it hands the mapped views to the base class and binds no expressions.
 */
public class TitlebarBindingImpl extends TitlebarBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_left, 1);
        sViewsWithIds.put(R.id.title_logo, 2);
        sViewsWithIds.put(R.id.title_name, 3);
        sViewsWithIds.put(R.id.title_right, 4);
    }
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 1.
     * executeBindings resets it to 0, and hasPendingBindings turns false at that point.
     */
    private long mDirtyFlags = -1L;

    public TitlebarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TitlebarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3], (ImageView) bindings[4]);
        // Clears the root's tag once mapping has used it. setRootTag then records this binding on
        // the root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id but stores nothing, because this class has no variable
        // fields.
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
    }
}
