/*
 * Turns an inflated activity_album view tree into a binding. One mapBindings pass fills a
 * four-slot array, and the private constructor hands the toolbar and the two include bindings to
 * the base class. The binding keeps no dirty state, so every rebind hook does nothing or returns a
 * constant.
 */
package com.quasalor.gitup.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.quasalor.gitup.R;

/**
 * Binding for the file grid screen: the root holds the content_album include (slot 3), the toolbar (slot 1) the
 * titlebar include (slot 2). No expressions.
 */
public class ActivityAlbumBindingImpl extends ActivityAlbumBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    static {
        sIncludes.setIncludes(0, new String[] {"content_album"}, new int[] {3}, new int[] {R.layout.content_album});
        sIncludes.setIncludes(1, new String[] {"titlebar"}, new int[] {2}, new int[] {R.layout.titlebar});
    }

    public ActivityAlbumBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    /**
     * Once the views are mapped, clears the layout tags on the root and toolbar, then tags the
     * root with this binding so it can be looked up from the view.
     */
    private ActivityAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ContentAlbumBinding) bindings[3], (TitlebarBinding) bindings[2], (Toolbar) bindings[1]);
        root.setTag(null);
        toolbar.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    }
}
