/*
 * Holds one file's name, path, url, size, kind and display state. The url, thumbnail, resolution
 * and selected getters are @Bindable, and their setters call notifyPropertyChanged, so bound cells
 * and pages redraw when they change. fileName, size, photo and fullPathInCamera are plain fields,
 * so changing them after binding does not redraw anything. It implements Serializable, so a list
 * of these can travel in an Intent extra to the album screen.
 */
package com.quasalor.gitupcar.ui.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.quasalor.gitup.BR;

import java.io.Serializable;

/**
 * One file on a camera or in the download folder. Thumbnail, resolution, url and selection are
 * observable, so a bound cell or page redraws when they change.
 */
public class FileData extends BaseObservable implements Serializable {
    private String fileName;
    private String url;
    private String thumbPath;
    private String resolution;
    private String fullPathInCamera;
    /** Bytes. */
    private long size;
    /**
     * Chosen by whoever builds the object; the F1 live view sets it from a ".JPG" suffix.
     */
    private boolean photo;
    private boolean selected;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Bindable
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        // Without this call, bound views would keep showing the old url.
        notifyPropertyChanged(BR.url);
    }

    @Bindable
    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
        notifyPropertyChanged(BR.thumbPath);
    }

    @Bindable
    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
        notifyPropertyChanged(BR.resolution);
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }

    /** The camera's own path (A:\CARDV\MOVIE\X.MP4); null for a local file. */
    public String getFullPathInCamera() {
        return fullPathInCamera;
    }

    public void setFullPathInCamera(String fullPathInCamera) {
        // The F1 live view sets it to its folder plus "/" plus the name, e.g. "/F1/NORMAL/A.JPG".
        this.fullPathInCamera = fullPathInCamera;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        // The F1 live view fills it from the listing entry's "size".
        this.size = size;
    }

    public boolean isPhoto() {
        return photo;
    }

    public void setPhoto(boolean photo) {
        this.photo = photo;
    }
}
