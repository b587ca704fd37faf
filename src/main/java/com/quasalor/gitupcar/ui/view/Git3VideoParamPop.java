/*
 * Video parameter pop-up with up to three rows. Row 1 only swaps row 2's list between
 * mVideoReslution169List and mVideoReslution43List and records which one is showing in Is169. Row
 * 2 maps the tapped index through that flag to a value for setting 2002 and applies it while live
 * view is stopped. Row 3 sends setting 9201 directly. The constructor hides any row whose data is
 * unavailable.
 */
package com.quasalor.gitupcar.ui.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.quasalor.gitup.R;
import com.quasalor.gitup.databinding.MenuVideoTimeLapseBinding;
import com.quasalor.gitupaction.command.CommandCallBack;
import com.quasalor.gitupaction.command.GitupTools;
import com.quasalor.gitupaction.ui.adapter.DataAdapter;
import com.quasalor.gitupaction.ui.data.SettingDatas;
import com.quasalor.ui.view.BasePopWindow;

import java.util.List;

/**
 * Parameter menu
 *
 */
public class Git3VideoParamPop extends BasePopWindow implements DataAdapter.OnItemClickListener {

    private MenuVideoTimeLapseBinding binding;
    private CommandCallBack mCallBack;

    private int scrollPos1, scrollPos2, scrollPos3;
    /**
     * True while row 2 shows mVideoReslution169List. It starts true only when scrollPos1 is 0,
     * matching row 1 position 0, which selects that list.
     */
    private boolean Is169;

    public Git3VideoParamPop(Context context, int style, List<String> dataList, int scrollPos1,
                             List<String> dataList2, int scrollPos2, List<String> dataList3, int scrollPos3, CommandCallBack callBack) {
        super(context);
        this.mCallBack = callBack;
        this.scrollPos1 = scrollPos1;
        this.scrollPos2 = scrollPos2;
        this.scrollPos3 = scrollPos3;
        this.Is169 = scrollPos1 == 0;

        // Rows 1 and 2 are set up only when the active resolution list is the very
        // mGitVideoReslutionList object. Otherwise they are hidden along with their labels and
        // spacer, and get no adapter.
        if (SettingDatas.mVideoReslutionList == SettingDatas.mGitVideoReslutionList) {
            binding.rcv1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.rcv1.setItemViewCacheSize(dataList.size());
            binding.rcv1.setAdapter(new DataAdapter(context, style, 1, dataList, scrollPos1, this));

            binding.rcv2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.rcv2.setItemViewCacheSize(dataList2.size());
            binding.rcv2.setAdapter(new DataAdapter(context, style, 2, dataList2, scrollPos2, this));
        } else {
            binding.space1.setVisibility(View.GONE);
            binding.tvAspectRadio.setVisibility(View.GONE);
            binding.rcv1.setVisibility(View.GONE);
            binding.tvResolution.setVisibility(View.GONE);
            binding.rcv2.setVisibility(View.GONE);
        }

        // A null dataList3 hides the third row, its label and its spacer instead of building an
        // adapter.
        if (dataList3 != null) {
            binding.rcv3.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.rcv3.setItemViewCacheSize(dataList3.size());
            binding.rcv3.setAdapter(new DataAdapter(context, style, 3, dataList3, scrollPos3, this));
        } else {
            binding.space2.setVisibility(View.GONE);
            binding.tvInterval.setVisibility(View.GONE);
            binding.rcv3.setVisibility(View.GONE);
        }
    }

    @Override
    public View getPopView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.menu_video_time_lapse, null, false);
        return binding.paramMenu;
    }

    @Override
    public void showPopupWindow(View view) {
        super.showPopupWindow(view);
        binding.rcv1.scrollToPosition(scrollPos1);
        binding.rcv2.scrollToPosition(scrollPos2);
        binding.rcv3.scrollToPosition(scrollPos3);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void onItemClick(int tag, int rowTag, int position) {
        // Row 1 changes only local state, so it shows no progress indicator and keeps the window
        // open.
        if (rowTag != 1 && progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        switch (rowTag) {
            case 1:
                // Positions other than 0 and 1 change nothing.
                if (position == 1) {
                    ((DataAdapter) binding.rcv2.getAdapter()).changeDataList(SettingDatas.mVideoReslution43List);
                    Is169 = false;
                } else if (position == 0) {
                    ((DataAdapter) binding.rcv2.getAdapter()).changeDataList(SettingDatas.mVideoReslution169List);
                    Is169 = true;
                }
                break;
            case 2:
                // The window is dismissed before the resolution change, which blocks the calling
                // thread during its sleeps.
                dismiss();
                setVideoResolution(position);
                break;
            case 3:
                GitupTools.setSingleSettings(9201, position, mCallBack);
                dismiss();
                break;
        }
    }

    /**
     * Stops live view, waits 100 ms, and sends setting 2002 with the mapped value. It then waits,
     * restarts live view, waits again and requests all status; only that last request is given
     * mCallBack. The three sleeps add about 300 ms. An interrupt skips every later step and only
     * prints the trace.
     */
    private void setVideoResolution(int position) {
        GitupTools.stopLiveView(null);
        try {
            Thread.sleep(100);
            GitupTools.setSingleSettings(2002, getVideoResolution(position), null);
            Thread.sleep(100);
            GitupTools.startLiveView(null);
            Thread.sleep(100);
            GitupTools.getAllStatus(mCallBack);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the row 2 index to the setting value, choosing the table by Is169. With Is169 true,
     * index 3 gives 5; with it false, index 2 gives 7. Indices outside each table, including index
     * 0 when Is169 is true, fall through to 0.
     */
    private int getVideoResolution(int index) {
        if (Is169) {
            switch (index) {
                case 1:
                    return 2;
                case 2:
                    return 4;
                case 3:
                    return 5;
                case 4:
                    return 8;
                case 5:
                    return 11;
                case 6:
                    return 12;
            }
        } else {
            if (index == 0) {
                return 1;
            } else if (index == 1) {
                return 3;
            } else if (index == 2) {
                return 7;
            }
        }
        return 0;
    }
}
