package com.quasalor.gitupaction.ui.data;

import com.quasalor.camkit.bean.StatusBean;
import com.quasalor.gitupcar.ui.model.FileData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One reply of the action camera (ResponseXml): status, Value or String, the 3014 settings map
 * and the 3015 file list.
 */
public class ResponseData extends StatusBean {

    private int value;
    private String str;
    private final Map<Integer, Integer> allStatus = new HashMap<>();
    private final List<FileData> fileList = new ArrayList<>();

    /**
     * Status 0 is OK; the camera's errors are negative (Constant.ErrorStatus).
     */
    public boolean isSuccess() {
        return getStatus() == 0;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    /**
     * Command number to status, one entry per Cmd/Status pair of the reply.
     */
    public Map<Integer, Integer> getAllStatus() {
        return allStatus;
    }

    public List<FileData> getFileList() {
        return fileList;
    }
}
