package com.quasalor.gitupcar.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.quasalor.gitup.R;
import com.quasalor.gitup.databinding.ActivityAlbumBinding;
import com.quasalor.gitupaction.util.DownloadFileTask;
import com.quasalor.gitupcar.ui.adapter.CameraFilesAdapter;
import com.quasalor.gitupcar.ui.listener.OnItemClickListener;
import com.quasalor.gitupcar.ui.model.FileData;
import com.quasalor.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The file grid shared by the camera albums and the local files. A long press selects a file;
 * while any file is selected a tap toggles one, otherwise it opens the large view. Download and
 * delete act on the selection; what delete does is up to the subclass.
 */
public abstract class BaseFileListActivity extends BaseActivity implements View.OnClickListener {
    public ActivityAlbumBinding binding;
    /** Set by the local list's initData: the large view then offers no download. */
    public boolean isFromLocal;
    public List<FileData> fileDataList;
    public List<FileData> selectedFileList = new ArrayList<>();
    public CameraFilesAdapter cameraFilesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album);
        fileDataList = initData();
        setToolBar(binding.toolbar, getString(isFromLocal ? R.string.local_files : R.string.camera_files), R.drawable.ic_left, getToolBarResRight());
        cameraFilesAdapter = new CameraFilesAdapter(fileDataList, new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (selectedFileList.isEmpty()) {
                    showLargePicture(position);
                } else {
                    toggleSelected(position);
                }
            }
        }, new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                toggleSelected(position);
            }
        });
        binding.contentAlbum.rcvAlbum.setLayoutManager(new GridLayoutManager(this, 3));
        binding.contentAlbum.rcvAlbum.setAdapter(cameraFilesAdapter);
        // Nothing is selected yet (the local list never enables download).
        binding.contentAlbum.ivDownloadSelect.setEnabled(false);
        isFileListEmpty();
    }

    public abstract List<FileData> initData();

    /** The right title icon (0 for none); a camera's list opens the local files there. */
    public int getToolBarResRight() {
        return R.drawable.ic_album_local;
    }

    public abstract void clickRightTitle();

    public abstract void setDownloadAndDeleteButtonEnable(boolean show);

    /** Deletes selectedFileList, asking first when confirmFirst is true. */
    public abstract void clickDeleteButton(boolean confirmFirst);

    /** Shows the empty tip when no file is left; the buttons work only while files are selected. */
    public boolean isFileListEmpty() {
        boolean empty = fileDataList.isEmpty();
        binding.contentAlbum.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        setDownloadAndDeleteButtonEnable(!selectedFileList.isEmpty());
        return empty;
    }

    private void toggleSelected(int position) {
        FileData fileData = fileDataList.get(position);
        if (selectedFileList.remove(fileData)) {
            fileData.setSelected(false);
        } else {
            selectedFileList.add(fileData);
            fileData.setSelected(true);
        }
        setDownloadAndDeleteButtonEnable(!selectedFileList.isEmpty());
    }

    private void showLargePicture(int position) {
        Intent intent = new Intent(this, ShowLargePicActivity.class);
        // A copy, so pages removed in the large view leave this list as it was.
        intent.putExtra("fileList", new ArrayList<>(fileDataList));
        intent.putExtra("currentPosition", position);
        intent.putExtra("isFromLocal", isFromLocal);
        startActivityForResult(intent, 1);
    }

    private void downloadSelectedFiles() {
        ArrayList<String> urlList = new ArrayList<>();
        for (FileData fileData : selectedFileList) {
            urlList.add(fileData.getUrl());
            fileData.setSelected(false);
        }
        selectedFileList.clear();
        setDownloadAndDeleteButtonEnable(false);
        new DownloadFileTask(this).download(urlList);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.titleBar.titleLeft) {
            onBackPressed();
        } else if (v == binding.titleBar.titleRight) {
            clickRightTitle();
        } else if (v == binding.contentAlbum.ivDownloadSelect) {
            downloadSelectedFiles();
        } else if (v == binding.contentAlbum.ivDeleteSelect) {
            clickDeleteButton(true);
        }
    }

    /** The large view returns the positions of the pages it deleted: delete those files, unasked. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            for (int position : (List<Integer>) data.getSerializableExtra("clickDeleteButton")) {
                selectedFileList.add(fileDataList.get(position));
            }
            clickDeleteButton(false);
        }
    }
}
