/*
 * Binds content_album by id alone. sViewsWithIds gives each view a slot from 1 to 4, and
 * mapBindings fills a five-slot array with the root at slot 0. The constructor casts the slots
 * into the base class, and every rebind hook does nothing.
 */
package com.quasalor.gitup.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasalor.gitup.R;

/**
 * Binding for the file grid, its empty tip and buttons. No expressions.
 */
public class ContentAlbumBindingImpl extends ContentAlbumBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rcv_album, 1);
        sViewsWithIds.put(R.id.tv_empty, 2);
        sViewsWithIds.put(R.id.iv_download_select, 3);
        sViewsWithIds.put(R.id.iv_delete_select, 4);
    }

    public ContentAlbumBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids. There are no includes, so null is passed for
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ContentAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes delete, download, grid and empty tip in that order, so the slots go
        // 4, 3, 1, 2.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[3],
                (RecyclerView) bindings[1], (TextView) bindings[2]);
        root.setTag(null);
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
