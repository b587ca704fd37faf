/*
 * Pages through the full-size album entries passed in the intent, fetches each camera entry's
 * resolution the first time it is viewed, and lets the user download or delete the entry on
 * screen. Deleting only takes the page out of the pager and records the entry's index in the list
 * as it was received. When the user goes back, those indices are returned as the result so the
 * caller can act on them. Resolution requests go out from OnPageChanged, and observerCommand
 * stores each reply on the entry at mPosition.
 */
package com.quasalor.gitupcar.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.quasalor.gitup.R;
import com.quasalor.gitup.databinding.ActivityAlbumLargePictureBinding;
import com.quasalor.gitupaction.util.DownloadFileTask;
import com.quasalor.gitupcar.socket.CommandConnectorManager;
import com.quasalor.gitupcar.ui.adapter.LargeImagePagerAdapter;
import com.quasalor.gitupcar.ui.model.Command;
import com.quasalor.gitupcar.ui.model.FileData;
import com.quasalor.gitupcar.ui.view.RecyclerViewPager;
import com.quasalor.ui.activity.BaseActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShowLargePicActivity extends BaseActivity implements View.OnClickListener, RecyclerViewPager.OnPageChangedListener {

    private ActivityAlbumLargePictureBinding binding;
    private LargeImagePagerAdapter pagerAdapter;
    /**
     * Starts as the opening page; after that it is the page whose resolution was requested last.
     */
    private int mPosition;
    /**
     * The copy keeps the list as it was received and is never changed afterwards, so indices
     * looked up in it stay fixed.
     */
    private List<FileData> fileDataList, fileDataListCopy = new ArrayList<>();
    /**
     * Indices into the received list of the entries deleted on this screen, in the order they were
     * deleted.
     */
    private List<Integer> deletePositions;
    private Consumer<Command> observerCommand = new Consumer<Command>() {
        @Override
        public void accept(Command command) throws Exception {
            if (command.isCommandSuccess()) {
                switch (command.getMsg_id()) {
                    case 1026:
                        // Only successful 1026 replies are used, and the resolution goes to the
                        // entry at mPosition.
                        fileDataList.get(mPosition).setResolution(command.getResolution());
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext()));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_large_picture);
        setToolBar(binding.toolbar, "", R.drawable.ic_left, 0);
        fileDataList = (List<FileData>) getIntent().getSerializableExtra("fileList");
        if (getIntent().getBooleanExtra("isFromLocal", false)) {
            // When the list was opened from local files, the download button is disabled.
            binding.contentAlbumLarge.ivDownloadSelect.setEnabled(false);
        }
        // The snapshot is taken before the pager exists, so it holds every entry the caller
        // passed.
        fileDataListCopy.addAll(fileDataList);
        mPosition = getIntent().getIntExtra("currentPosition", 0);
        deletePositions = new ArrayList<>();
        addCommandObserver();
        initView();
    }

    private void initView() {
        binding.contentAlbumLarge.rcvLargeImage.setItemAnimator(new DefaultItemAnimator());
        binding.contentAlbumLarge.rcvLargeImage.setHasFixedSize(true);
        binding.contentAlbumLarge.rcvLargeImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pagerAdapter = new LargeImagePagerAdapter(fileDataList);
        binding.contentAlbumLarge.rcvLargeImage.setAdapter(pagerAdapter);
        binding.contentAlbumLarge.rcvLargeImage.scrollToPosition(mPosition);
        binding.contentAlbumLarge.rcvLargeImage.addOnPageChangedListener(this);
    }


    private void addCommandObserver() {
        // Replies are observed only while getSession returns a nonzero value. Otherwise the
        // observer is dropped, the command connection is disconnected, and no resolution reply is
        // handled.
        if (CommandConnectorManager.getInstance().getSession() != 0) {
            socketDisposables.add(CommandConnectorManager.getInstance().getCommandObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observerCommand));
        } else {
            observerCommand = null;
            CommandConnectorManager.getInstance().disconnect();
        }
    }

    @Override
    public void OnPageChanged(int oldPosition, int newPosition) {
        binding.titleBar.titleName.setVisibility(View.VISIBLE);
        binding.titleBar.titleName.setText(fileDataList.get(newPosition).getFileName());
        // A request goes out only for entries that have a camera path and no resolution yet, so
        // pages already resolved send nothing.
        if (fileDataList.get(newPosition).getFullPathInCamera() != null && TextUtils.isEmpty(fileDataList.get(newPosition).getResolution())) {
            mPosition = newPosition;
            new Command(1026, fileDataList.get(newPosition).getFullPathInCamera()).send();
        }
        // Any playing video is released only when the page has actually changed.
        if (oldPosition != newPosition) {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.titleBar.titleLeft) {
            onBackPressed();
        } else if (v == binding.contentAlbumLarge.ivDownloadSelect) {
            ArrayList<String> urlList = new ArrayList<>();
            // Download is given the current page's url as a one-item list.
            urlList.add(fileDataList.get(binding.contentAlbumLarge.rcvLargeImage.getCurrentPosition()).getUrl());
            new DownloadFileTask(ShowLargePicActivity.this).download(urlList);
        } else if (v == binding.contentAlbumLarge.ivDeleteSelect) {
            deleteFiles();
        }
    }

    private void performDelete() {
        int position = binding.contentAlbumLarge.rcvLargeImage.getCurrentPosition();
        // Example: with the received list A, B, C, deleting the page showing C records 2 from the
        // copy, whatever its current position. If two entries are equal, indexOf gives the first.
        deletePositions.add(fileDataListCopy.indexOf(fileDataList.get(position)));
        pagerAdapter.remove(position);
        // When the last page is gone the screen closes through onBackPressed, so the result is
        // still set.
        if (pagerAdapter.getItemCount() == 0) {
            onBackPressed();
        }
    }

    private void deleteFiles() {

        new SweetAlertDialog(ShowLargePicActivity.this, SweetAlertDialog.WARNING_TYPE)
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

    @Override
    protected void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // If the video player consumes the back press, the screen stays open and no result is set.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        Intent intent = new Intent();
        // The result is always RESULT_OK and carries the deleted indices, even when that list is
        // empty.
        intent.putExtra("clickDeleteButton", (Serializable) deletePositions);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
