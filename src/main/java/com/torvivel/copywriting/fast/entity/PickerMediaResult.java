/*
 * Collects the files chosen for one pick request, tagged with the request code it answers;
 * isPicker stays false until data has been added.
 */
package com.torvivel.copywriting.fast.entity;

import java.util.ArrayList;

/**
 * 描述: 选择好了的文件结果
 */
public class PickerMediaResult {

    private final ArrayList<MediaModel> resultData = new ArrayList<>();
    private boolean isPicker = false;
    private final int requestCode;

    public PickerMediaResult(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Replaces any earlier data and marks the result as picked, even when the given list is empty.
     */
    public void addData(ArrayList<MediaModel> data) {
        isPicker = true;
        resultData.clear();
        resultData.addAll(data);
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }

    public boolean isPicker() {
        return isPicker;
    }
}
