/*
 * Lists the regular files in the download directory as album entries and deletes selected ones
 * from disk and from the list, with or without a confirmation dialog first. initData builds the
 * entries once. Deletion goes through clickDeleteButton, which either shows the dialog or calls
 * performDelete directly; performDelete then calls isFileListEmpty.
 */
package com.quasalor.gitupcar.ui.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quasalor.gitup.R;
import com.quasalor.gitupaction.util.ToolUtil;
import com.quasalor.gitupcar.ui.model.FileData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalFilesActivity extends BaseFileListActivity {


    @Override
    public List<FileData> initData() {
        // Marks the base list as showing local files before any entry is built.
        isFromLocal = true;
        List<FileData> list = new ArrayList<>();
        File[] files = ToolUtil.getDownloadDir().listFiles();
        for (File file : files) {
            // Subdirectories are skipped, and only paths ending in exactly upper-case .JPG are
            // flagged as photos, so a name ending in .jpg is not.
            if (file.isFile()) {
                FileData fileData = new FileData();
                fileData.setUrl(file.getAbsolutePath());
                fileData.setFileName(file.getName());
                if (file.getPath().endsWith(".JPG")) {
                    fileData.setPhoto(true);
                }
                fileData.setThumbPath(ToolUtil.getThumbFilePathAccordingUrl(file.getPath()).getAbsolutePath());
                list.add(fileData);
            }
        }
        return list;
    }

    @Override
    public int getToolBarResRight() {
        // The icon shows unless the caller passes show_icon as false; with the extra absent the
        // default is true, and 0 is returned in place of a drawable.
        boolean isShow = getIntent().getBooleanExtra("show_icon", true);
        if (isShow) {
            return R.drawable.ic_album_local;
        } else {
            return 0;
        }
    }

    @Override
    public void clickRightTitle() {
        // Finishing returns to the screen below, such as the camera file list, whose right title
        // opens this activity.
        finish();
    }

    @Override
    public void setDownloadAndDeleteButtonEnable(boolean show) {
        // Only the delete button is toggled here; the download button keeps whatever state it has.
        binding.contentAlbum.ivDeleteSelect.setEnabled(show);
    }

    private void deleteFiles() {

        new SweetAlertDialog(LocalFilesActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.delete_warning))
                .setContentText(getString(R.string.delete_tips))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.delete))
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        performDelete();
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    private void performDelete() {
        for (FileData fileData : selectedFileList) {
            ToolUtil.deleteFile(LocalFilesActivity.this, fileData.getUrl());
            // The index is looked up again for each file as it is removed, rather than worked out
            // before the loop.
            cameraFilesAdapter.remove(fileDataList.indexOf(fileData));
        }
        // The selection is emptied only after every selected file has been handled.
        selectedFileList.clear();
        isFileListEmpty();
    }

    @Override
    public void clickDeleteButton(boolean confirmFirst) {
        if (confirmFirst) {
            deleteFiles();
        } else {
            performDelete();
        }
    }
}
