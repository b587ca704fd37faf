/*
 * Single-row option pop-up built on the normal photo menu layout, with the caller's listener
 * handling taps. The row label reads "Rate" for the photo_continue and video_slow_motion modes and
 * "Interval" for any other mode. setViews hides the second row, its label and the spacer, and
 * showPopupWindow scrolls to the initial item.
 */
package com.quasalor.gitupcar.ui.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.quasalor.gitup.R;
import com.quasalor.gitup.databinding.MenuPhotoNormalBinding;
import com.quasalor.gitupaction.ui.adapter.DataAdapter;
import com.quasalor.ui.view.BasePopWindow;

import java.util.List;

public class ModeParamOptionsPopupWindow extends BasePopWindow {

    private static final String VIDEO_SLOW_MOTION = "video_slow_motion";
    private static final String PHOTO_CONTINUE = "photo_continue";

    private MenuPhotoNormalBinding binding;
    private int scrollPos;

    /**
     * mode must not be null, because equals is called on it.
     */
    public ModeParamOptionsPopupWindow(Context context, String mode, List<String> dataList, int initItem, DataAdapter.OnItemClickListener listener) {
        super(context);
        this.scrollPos = initItem;

        // The default label is set first, then overwritten for the two rate modes.
        binding.tvResolution.setText("Interval");
        if (mode.equals(PHOTO_CONTINUE) || mode.equals(VIDEO_SLOW_MOTION)) {
            binding.tvResolution.setText("Rate");
        }
        // Puts the drawable on the label's left side, with no top, right or bottom drawables.
        binding.tvResolution.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_self_timer, 0, 0, 0);

        binding.rcv1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rcv1.setItemViewCacheSize(dataList.size());
        // Style and row tag are both 0 here, so the listener sees rowTag 0.
        binding.rcv1.setAdapter(new DataAdapter(context, 0, 0, dataList, initItem, listener));
    }

    @Override
    public View getPopView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.menu_photo_normal, null, false);
        return binding.paramMenu;
    }

    @Override
    public void showPopupWindow(View view) {
        super.showPopupWindow(view);
        binding.rcv1.scrollToPosition(scrollPos);
    }

    @Override
    public void setViews() {
        // Only the first row is used, so the second row's label, list and spacer are hidden.
        binding.tvShutterSpeed.setVisibility(View.GONE);
        binding.rcv2.setVisibility(View.GONE);
        binding.space1.setVisibility(View.GONE);
    }
}
