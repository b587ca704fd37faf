/*
 * Binds content_album_large by id. The pager and the download and delete buttons take slots 1 to
 * 3, and mapBindings fills a four-slot array with the root at slot 0. The constructor passes slots
 * 3, 2 and 1 to the base class. Nothing is bound, so the rebind hooks are empty.
 */
package com.quasalor.gitup.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.quasalor.gitup.R;
import com.quasalor.gitupcar.ui.view.RecyclerViewPager;

/**
 * Binding for the pager and its buttons. No expressions.
 */
public class ContentAlbumLargeBindingImpl extends ContentAlbumLargeBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rcv_large_image, 1);
        sViewsWithIds.put(R.id.iv_download_select, 2);
        sViewsWithIds.put(R.id.iv_delete_select, 3);
    }

    public ContentAlbumLargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ContentAlbumLargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[2],
                (RecyclerViewPager) bindings[1]);
        // Clears the root's mapping tag, then setRootTag lets this binding be found from the root.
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
