/*
 * Shows the files held on the camera, builds a thumbnail for each one, and deletes the selected
 * files on the camera one at a time. Replies on the command socket drive both tasks. A reply with
 * id 261 starts a pass over fileDataList, and each finished thumbnail calls getThumb for the next
 * entry. Photo thumbnails are fetched over the data socket and are complete when the received byte
 * count equals the size in a 1025 reply; video thumbnails are cut from the file itself. Deletion
 * sends one request for the head of selectedFileList and sends the next only after the reply for
 * it arrives.
 */
package com.quasalor.gitupcar.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quasalor.gitup.R;
import com.quasalor.gitupaction.util.ToolUtil;
import com.quasalor.gitupcar.socket.CommandConnectorManager;
import com.quasalor.gitupcar.socket.DataConnectorManager;
import com.quasalor.gitupcar.ui.model.Command;
import com.quasalor.gitupcar.ui.model.FileData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ShowFilesInCameraActivity extends BaseFileListActivity {
    /**
     * Expected byte count of the thumbnail being fetched. It stays -1 until a 1025 reply gives it,
     * so no byte total can match before then.
     */
    private int dataSize = -1;
    private int bufferedSize = 0;
    private Consumer<Integer> observerDataSize = new Consumer<Integer>() {
        @Override
        public void accept(Integer aInt) throws Exception {
            bufferedSize += aInt;
            // Each chunk adds its size; while dataSize is still -1 the check cannot match.
            checkData();
        }
    };
    private Consumer<Command> observerCommand = new Consumer<Command>() {
        @Override
        public void accept(Command command) throws Exception {
            if (command.isCommandSuccess()) {
                handleCommandBack(command);
            } else {
                // A failed reply to the delete request drops the file that was in flight, which is
                // always the head of selectedFileList, and moves on to the next.
                if (command.getMsg_id() == 1281) {
                    Toast.makeText(ShowFilesInCameraActivity.this, "Delete Failed", Toast.LENGTH_SHORT).show();
                    selectedFileList.remove(0);
                    performDelete();
                }
            }
        }
    };
    /**
     * Cache file that receives the current thumbnail, either through the stream opened in
     * sendGetThumbCommand or from createVideoThumbnail.
     */
    private File currenrFile;
    private FileData currentData;
    /**
     * Iterator for the thumbnail pass; it stays null until a 261 reply arrives.
     */
    private Iterator<FileData> dataIterator = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addCommandObserver();
        connectDataSocket();
        addDataObserver();
    }

    @Override
    public List<FileData> initData() {
        return (List<FileData>) getIntent().getSerializableExtra("fileList");
    }

    private void addDataObserver() {
        // Chunk sizes are delivered on the main thread, so bufferedSize only ever changes there.
        socketDisposables.add(DataConnectorManager.getInstance().getDataObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerDataSize));
    }

    private void connectDataSocket() {
        DataConnectorManager.getInstance().connect();
    }

    private void addCommandObserver() {
        // An exception while subscribing is swallowed, and the activity then receives no command
        // replies.
        try {
            socketDisposables.add(CommandConnectorManager.getInstance().getCommandObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observerCommand));
        } catch (Exception e) {
        }
    }

    private void handleCommandBack(Command command) {
        int id = command.getMsg_id();
        switch (id) {
            case 1025:
                // Recording the size can complete a thumbnail whose bytes all arrived before this
                // reply.
                dataSize = command.getSize();
                checkData();
                break;
            case 261:
                dataIterator = fileDataList.iterator();
                getThumb();
                break;
            case 1281:
                // On success the head of the selection is the file just deleted. It leaves both
                // the selection and the adapter, and then performDelete either sends the next
                // request or, with none left, disables the buttons.
                cameraFilesAdapter.remove(fileDataList.indexOf(selectedFileList.remove(0)));
                performDelete();
                break;
        }
    }

    private void deleteFiles() {

        new SweetAlertDialog(ShowFilesInCameraActivity.this, SweetAlertDialog.WARNING_TYPE)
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
        if (selectedFileList.size() > 0) {
            // The request goes out on an io thread after threadWait200. Its parameter is the
            // camera path of the head of selectedFileList, which stays there until the reply
            // removes it.
            Observable.just("")
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            threadWait200();
                            Command command = new Command();
                            command.setMsg_id(1281);
                            command.setParam(selectedFileList.get(0).getFullPathInCamera());
                            command.send();
                        }
                    });
        } else {
            setDownloadAndDeleteButtonEnable(false);
            isFileListEmpty();
        }
    }

    private void getThumb() {
        // Each step either finds a cached thumbnail and recurses at once, or starts an
        // asynchronous fetch whose completion calls getThumb again; once the iterator runs out,
        // the data socket is disconnected.
        if (dataIterator.hasNext()) {
            try {
                currentData = dataIterator.next();
            } catch (ConcurrentModificationException e) {
                dataIterator = fileDataList.iterator();
                getThumb();
                Log.e("album-->", "error=====next");
                return;
            }
            // Photos and videos share one cache naming scheme: a video named CLIP.MP4 looks for
            // CLIP.JPG.
            currenrFile = ToolUtil.getThumbCacheFile(currentData.getFileName().replace(".MP4", ".JPG"));
            if (currenrFile.exists()) {
                currentData.setThumbPath(currenrFile.getAbsolutePath());
                getThumb();
            } else {
                // Photos ask the camera for their thumbnail, while videos get a frame taken from
                // the file at their url.
                if (currentData.isPhoto()) {
                    try {
                        sendGetThumbCommand();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    getVideoThumb(currentData.getUrl());
                }
            }
        } else {
            DataConnectorManager.getInstance().disconnect();
        }
    }

    private void sendGetThumbCommand() throws FileNotFoundException {
        // The stream is handed to the data connector before the request is sent, so the reply's
        // bytes have somewhere to go. A failure to open the file is passed up to getThumb, which
        // only prints it.
        FileOutputStream outputStream = new FileOutputStream(currenrFile);
        DataConnectorManager.getInstance().setOutputStream(outputStream);
        Command command = new Command();
        command.setMsg_id(1025);
        command.setType("thumb");
        command.setParam(currentData.getFullPathInCamera());
        command.send();
    }

    private void checkData() {
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Example: after a 1025 reply of 4096, chunks of 1024 and 3072 match on
                        // the second chunk. Both counters are reset before the next entry, so its
                        // bytes count from zero.
                        if (bufferedSize == dataSize) {
                            dataSize = -1;
                            bufferedSize = 0;
                            currentData.setThumbPath(currenrFile.getAbsolutePath());
                            getThumb();
                        }
                    }
                });
    }

    @Override
    public void clickRightTitle() {
        // Opens the local file list on top of this screen.
        startActivity(new Intent(this, LocalFilesActivity.class));
    }

    @Override
    public void setDownloadAndDeleteButtonEnable(boolean show) {
        binding.contentAlbum.ivDownloadSelect.setEnabled(show);
        binding.contentAlbum.ivDeleteSelect.setEnabled(show);
    }

    @Override
    public void clickDeleteButton(boolean confirmFirst) {
        if (confirmFirst) {
            deleteFiles();
        } else {
            performDelete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On teardown the data socket is closed and a command with id 259 is sent.
        DataConnectorManager.getInstance().disconnect();
        new Command(259).send();
    }

    private void getVideoThumb(String path) {
        // Frame extraction runs on an io thread, and createVideoThumbnail hands control back to
        // the main thread when it finishes.
        Observable.just(path)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        createVideoThumbnail(s);
                    }
                });
    }

    private void createVideoThumbnail(String filePath) {
        FileOutputStream fos = null;
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // From API 14 the overload that takes a header map is used, here with an empty map.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                retriever.setDataSource(filePath, new HashMap<String, String>());
            else
                retriever.setDataSource(filePath);
            //取得第一帧图片
            bitmap = retriever.getFrameAtTime();

        } catch (RuntimeException e) {
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ex) {
                // Ignore failures while cleaning up.
            }
        }

        // If no frame was retrieved, bitmap is null and the NullPointerException branch is taken:
        // the empty file goes, so a later pass tries again. The thumb path is still set and the
        // pass continues.
        try {
            fos = new FileOutputStream(currenrFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            currenrFile.delete();
        }
        // fos is null only when the file could not be opened; otherwise it is flushed and closed
        // whether or not a frame was written.
        if (fos != null) {

            try {
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.e("album-->", "getVideoThumb:");
        // The pass goes on on the main thread, where its other steps run.
        Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                currentData.setThumbPath(currenrFile.getAbsolutePath());
                getThumb();
            }
        });
    }
}
