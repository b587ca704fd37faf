/*
 * Binds each FileData to an inflated item_slider_view page; for videos it also gives the page's
 * videoPlayer the file's url. As in the album grid, the list is the caller's own object, and
 * remove deletes from it and then notifies the pager.
 */
package com.quasalor.gitupcar.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasalor.gitup.databinding.ItemSliderViewBinding;
import com.quasalor.gitupcar.ui.model.FileData;

import java.util.List;

/**
 * One full-size item_slider_view page per file; a video page is set up in the player.
 */
public class LargeImagePagerAdapter extends RecyclerView.Adapter<LargeImagePagerAdapter.ViewHolder> {
    /**
     * Held by reference, so remove also changes the caller's list.
     */
    private final List<FileData> list;

    public LargeImagePagerAdapter(List<FileData> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSliderViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FileData file = list.get(position);
        holder.binding.setFile(file);
        holder.binding.executePendingBindings();
        // Photo pages get only the binding; videos are set up on every bind, including recycled
        // holders.
        if (!file.isPhoto()) {
            holder.binding.videoPlayer.setUp(file.getUrl(), null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Removes the page at position from the list and the pager.
     */
    public void remove(int position) {
        list.remove(position);
        // Must follow list.remove so the pager's count matches the list.
        notifyItemRemoved(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemSliderViewBinding binding;

        ViewHolder(ItemSliderViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
