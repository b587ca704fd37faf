/*
 * Pop-up with two horizontal option rows for normal photo mode; a tap sends one setting and closes
 * the window. The constructor builds each row's adapter with its starting selection, and
 * showPopupWindow scrolls both rows to those same positions once the window is shown. onItemClick
 * maps the row tag to a setting id and the tapped position to its value.
 */
package com.quasalor.gitupcar.ui.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.quasalor.gitup.R;
import com.quasalor.gitup.databinding.MenuPhotoNormalBinding;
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
public class Git3PhotoNormalParamPop extends BasePopWindow implements DataAdapter.OnItemClickListener {

    /**
     * Has no initializer: a field initializer would run after super(context) returns and overwrite
     * any value that getPopView assigned before then.
     */
    private MenuPhotoNormalBinding binding;
    private CommandCallBack callBack;

    /**
     * Starting positions, kept so that showPopupWindow can scroll each row after the window is
     * shown.
     */
    private int scrollPos1, scrollPos2;

    /**
     * Two horizontal option rows. The adapters are given row tags 1 and 2, which come back as
     * rowTag in onItemClick.
     */
    public Git3PhotoNormalParamPop(Context context, int style, List<String> dataList, int initItem1,
                                   List<String> dataList2, int initItem2, CommandCallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.scrollPos1 = initItem1;
        this.scrollPos2 = initItem2;

        binding.rcv1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The cache size equals the item count, so up to that many off-screen item views are kept
        // rather than recycled.
        binding.rcv1.setItemViewCacheSize(dataList.size());
        binding.rcv1.setAdapter(new DataAdapter(context, style, 1, dataList, initItem1, this));

        binding.rcv2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rcv2.setItemViewCacheSize(dataList2.size());
        binding.rcv2.setAdapter(new DataAdapter(context, style, 2, dataList2, initItem2, this));
    }

    @Override
    public View getPopView(Context context) {
        // Stored in the field, because the constructor reads it right after super(context)
        // returns.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.menu_photo_normal, null, false);
        return binding.paramMenu;
    }

    @Override
    public void showPopupWindow(View view) {
        super.showPopupWindow(view);
        binding.rcv1.scrollToPosition(scrollPos1);
        binding.rcv2.scrollToPosition(scrollPos2);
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
                // This is a reference comparison. Only when the active shutter list is the Git3
                // list object is the value shifted by one, so position 0 sends 1; any other list
                // sends the position unchanged.
                if (SettingDatas.mPhotoShutterSpeedList == SettingDatas.mPhotoShutterSpeedGit3List) {
                    GitupTools.setSingleSettings(1002, position + 1, callBack);
                } else {
                    GitupTools.setSingleSettings(1002, position, callBack);
                }
                break;
            case 2:
                GitupTools.setSingleSettings(9001, position, callBack);
                break;
        }
        dismiss();
    }
}
