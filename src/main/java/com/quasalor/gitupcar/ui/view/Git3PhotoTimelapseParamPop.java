/*
 * Pop-up with three option rows for time-lapse photo mode; each tap sends a single setting through
 * GitupTools with the stored callback and then closes the window. Row 1 feeds setting 1002, row 2
 * setting 9001 and row 3 setting 9003. The constructor sets every row's adapter and start
 * selection, and showPopupWindow later scrolls each row to those positions.
 */
package com.quasalor.gitupcar.ui.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.quasalor.gitup.R;
import com.quasalor.gitup.databinding.MenuPhotoTimelapseBinding;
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
public class Git3PhotoTimelapseParamPop extends BasePopWindow implements DataAdapter.OnItemClickListener {

    /**
     * Left without an initializer, since a field initializer runs only after super(context)
     * returns and would discard a binding assigned during that call.
     */
    private MenuPhotoTimelapseBinding binding;
    private CommandCallBack callBack;

    /**
     * Kept for showPopupWindow, which scrolls rows 1 to 3 to these indices.
     */
    private int scrollPos1, scrollPos2, scrollPos3;

    /**
     * Three horizontal option rows. Row tags 1, 2 and 3 passed to each adapter return as rowTag in
     * onItemClick.
     */
    public Git3PhotoTimelapseParamPop(Context context, int style, List<String> dataList, int initItem1,
                                      List<String> dataList2, int initItem2, List<String> dataList3, int initItem3, CommandCallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.scrollPos1 = initItem1;
        this.scrollPos2 = initItem2;
        this.scrollPos3 = initItem3;

        binding.rcv1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rcv1.setItemViewCacheSize(dataList.size());
        // Row tag 1 is the value that onItemClick later switches on.
        binding.rcv1.setAdapter(new DataAdapter(context, style, 1, dataList, initItem1, this));

        binding.rcv2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rcv2.setItemViewCacheSize(dataList2.size());
        binding.rcv2.setAdapter(new DataAdapter(context, style, 2, dataList2, initItem2, this));

        binding.rcv3.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rcv3.setItemViewCacheSize(dataList3.size());
        binding.rcv3.setAdapter(new DataAdapter(context, style, 3, dataList3, initItem3, this));
    }

    @Override
    public View getPopView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.menu_photo_timelapse, null, false);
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
        if (null != progressBar) {
            progressBar.setVisibility(View.VISIBLE);
        }
        switch (rowTag) {
            case 1:
                // For setting 1002, the value is position + 1 only when mPhotoShutterSpeedList is
                // the very Git3 list object. Item 4 then sends 5; otherwise it sends 4.
                if (SettingDatas.mPhotoShutterSpeedList == SettingDatas.mPhotoShutterSpeedGit3List) {
                    GitupTools.setSingleSettings(1002, position + 1, callBack);
                } else {
                    GitupTools.setSingleSettings(1002, position, callBack);
                }
                break;
            case 2:
                GitupTools.setSingleSettings(9001, position, callBack);
                break;
            case 3:
                // Row 3 passes the position straight through as the value of setting 9003.
                GitupTools.setSingleSettings(9003, position, callBack);
                break;
        }
        // Reached after every case and for any other rowTag, so the window closes on every tap.
        dismiss();
    }

}
