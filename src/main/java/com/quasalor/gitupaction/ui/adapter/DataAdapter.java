/*
 * Binds option strings to menu items and highlights the item whose position equals the stored
 * selection. A tap moves the selection to the tapped item, rebinds every item so the old highlight
 * clears, and then calls the listener with the fixed style and rowTag, so one listener can tell
 * apart the rows of several menus.
 */
package com.quasalor.gitupaction.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasalor.gitup.databinding.ItemMenuBinding;

import java.util.List;

/**
 * One row of options in a parameter menu; the selected option is highlighted and a tap reports
 * (style, rowTag, position) to the listener.
 */
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

    public interface OnItemClickListener {
        /**
         * tag receives the adapter's style value, not a view tag.
         */
        void onItemClick(int tag, int rowTag, int position);
    }

    private final Context context;
    private final int style;
    private final int rowTag;
    private List<String> dataList;
    private int selected;
    private final OnItemClickListener listener;

    public DataAdapter(Context context, int style, int rowTag, List<String> dataList, int selected, OnItemClickListener listener) {
        this.context = context;
        this.style = style;
        this.rowTag = rowTag;
        this.dataList = dataList;
        this.selected = selected;
        this.listener = listener;
    }

    /**
     * The selected index is kept as it was, so after a shorter list it may point past the end and
     * no item is highlighted.
     */
    public void changeDataList(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMenuBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.binding.tvItem.setText(dataList.get(position));
        holder.binding.tvItem.setSelected(position == selected);
        holder.binding.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current adapter position is read at tap time, because the position
                // passed to onBindViewHolder can be stale once items have been rebound.
                selected = holder.getAdapterPosition();
                // A full rebind is needed because the previously selected item must lose its
                // highlight, not only the tapped one gain it.
                notifyDataSetChanged();
                listener.onItemClick(style, rowTag, selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemMenuBinding binding;

        ViewHolder(ItemMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
