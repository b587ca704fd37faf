/*
 * Binds each FileData to an inflated item_album cell and forwards taps and long presses to two
 * listeners, giving the cell's current position. The list is the caller's own object: remove
 * deletes from it and then notifies the grid, so the data and the shown cells stay in step. Both
 * handlers read the position when the event happens rather than when the cell is bound, so the
 * reported index stays correct after earlier cells are removed.
 */
package com.quasalor.gitupcar.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasalor.gitup.databinding.ItemAlbumBinding;
import com.quasalor.gitupcar.ui.listener.OnItemClickListener;
import com.quasalor.gitupcar.ui.model.FileData;

import java.util.List;

/**
 * The album grid: one item_album cell per file, reporting taps and long presses by position.
 */
public class CameraFilesAdapter extends RecyclerView.Adapter<CameraFilesAdapter.ViewHolder> {
    /**
     * Held by reference, so remove also shortens the list the caller passed in.
     */
    private final List<FileData> list;
    private final OnItemClickListener clickListener;
    private final OnItemClickListener longClickListener;

    public CameraFilesAdapter(List<FileData> list, OnItemClickListener clickListener, OnItemClickListener longClickListener) {
        this.list = list;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemAlbumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.binding.setFile(list.get(position));
        // Binds at once, so a recycled cell shows its new file in this frame rather than the
        // previous one.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position at tap time, not the bound position, which would be stale
                // after a removal.
                clickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickListener.onItemClick(holder.getAdapterPosition(), v);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Removes the file at position from the list and the grid.
     */
    public void remove(int position) {
        list.remove(position);
        // Only the removed cell is animated out, and later cells move up by one; this must follow
        // list.remove so the counts match.
        notifyItemRemoved(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemAlbumBinding binding;

        ViewHolder(ItemAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
