package com.quasalor.gitupaction.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quasalor.gitup.R;
import com.quasalor.gitupaction.command.CommandCallBack;
import com.quasalor.gitupaction.command.GitupTools;
import com.quasalor.gitupaction.ui.data.ResponseData;
import com.quasalor.gitupcar.ui.activity.BaseFileListActivity;
import com.quasalor.gitupcar.ui.activity.LocalFilesActivity;
import com.quasalor.gitupcar.ui.model.FileData;

import java.util.List;

/**
 * The action camera's files (extra "fileList" from the live view, which has put the camera in
 * playback). Deleting removes the files on the camera; the right title opens the local files.
 */
public class GitupAlbumActivity extends BaseFileListActivity {

    @Override
    public List<FileData> initData() {
        return (List<FileData>) getIntent().getSerializableExtra("fileList");
    }

    @Override
    public void clickRightTitle() {
        startActivity(new Intent(this, LocalFilesActivity.class));
    }

    @Override
    public void setDownloadAndDeleteButtonEnable(boolean show) {
        binding.contentAlbum.ivDownloadSelect.setEnabled(show);
        binding.contentAlbum.ivDeleteSelect.setEnabled(show);
    }

    @Override
    public void clickDeleteButton(boolean confirmFirst) {
        if (!confirmFirst) {
            performDelete();
            return;
        }
        new SweetAlertDialog(GitupAlbumActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.delete_warning))
                .setContentText(getString(R.string.delete_tips))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.delete))
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        performDelete();
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    /**
     * Deletes the head of the selection on the camera; the reply removes its cell (refused: only
     * unselects it) and sends the next, so one delete is in flight at a time.
     */
    private void performDelete() {
        if (selectedFileList.isEmpty()) {
            isFileListEmpty();
            return;
        }
        GitupTools.deleteFile(selectedFileList.get(0).getFullPathInCamera(), new CommandCallBack<ResponseData>() {
            @Override
            public void onError(Exception e, int requestId) {
                Toast.makeText(GitupAlbumActivity.this, getString(R.string.connect_fail), Toast.LENGTH_SHORT).show();
                isFileListEmpty();
            }

            @Override
            public void onSuccess(ResponseData response, int requestId) {
                FileData fileData = selectedFileList.remove(0);
                if (response.isSuccess()) {
                    cameraFilesAdapter.remove(fileDataList.indexOf(fileData));
                } else {
                    fileData.setSelected(false);
                    Toast.makeText(GitupAlbumActivity.this, getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
                }
                performDelete();
            }
        });
    }
}
