/*
 * Builds and carries the options for a media pick: which kind of file, how many may be chosen,
 * which request code to use and which items are already chosen. Callers chain the fluent setters,
 * each of which changes one field and returns the same instance, then read the values back through
 * getters. As a Parcelable it can be written into a parcel and rebuilt through CREATOR.
 */
package com.torvivel.copywriting.fast.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 选择文件参数
 */
public class PickerMediaParameter implements Parcelable {
    /**
     * 选择类型: 图片
     */
    public static final int TYPE_PICTURE = 1 << 0;
    /**
     * 选择类型: 视频
     */
    public static final int TYPE_VIDEO = 1 << 1;
    /**
     * 选择类型: 音频
     */
    public static final int TYPE_AUDIO = 3;
    /**
     * 默认的requestCode
     */
    public static final int DEFAULT_REQUEST_CODE = 1001;
    /**
     * ActivityResult的resultCode返回成功状态码
     */
    public static final int RESULT_OK = 1000;

    public static final String PICKER_MEDIA = "PickerMediaOptions";
    public static final String PICKER_MEDIA_DATA = "PickerMedia";

    /**
     * Rebuilds instances from a parcel for the Android Parcelable machinery; newArray supplies the
     * typed array it needs for arrays of this class.
     */
    public static final Creator<PickerMediaParameter> CREATOR = new Creator<PickerMediaParameter>() {
        @Override
        public PickerMediaParameter createFromParcel(Parcel in) {
            return new PickerMediaParameter(in);
        }

        @Override
        public PickerMediaParameter[] newArray(int size) {
            return new PickerMediaParameter[size];
        }
    };

    //当前要选择的文件类型, 默认为图片
    private int type = TYPE_PICTURE;
    //最小允许选择个数, 默认为1
    private int min = 1;
    //最大允许选择个数, 默认为1
    private int max = 1;
    //请求代码
    private int requestCode = DEFAULT_REQUEST_CODE;
    //已经选择好了的数据
    private final ArrayList<MediaModel> pickerData = new ArrayList<>();

    public PickerMediaParameter() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; fields not read here keep their
     * initializer values, so requestCode is DEFAULT_REQUEST_CODE and pickerData is empty.
     */
    protected PickerMediaParameter(Parcel in) {
        type = in.readInt();
        min = in.readInt();
        max = in.readInt();
    }

    /**
     * 只选择图片
     */
    public PickerMediaParameter picture() {
        type = TYPE_PICTURE;
        return this;
    }

    /**
     * 只选择视频
     */
    public PickerMediaParameter video() {
        type = TYPE_VIDEO;
        return this;
    }

    /**
     * 只选择音频
     */
    public PickerMediaParameter audio() {
        type = TYPE_AUDIO;
        return this;
    }

    /**
     * 最小允许选择个数
     */
    public PickerMediaParameter min(int min) {
        // Stored as given, with no range check against max or against zero.
        this.min = min;
        return this;
    }

    /**
     * 最大允许选择个数
     */
    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    /**
     * 当前Activity页面的请求代码
     */
    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * 设置当前页面已经选择好了的文件
     */
    public PickerMediaParameter pickerData(List<MediaModel> medias) {
        // Clears first so the list holds exactly the given items, e.g. 2 items passed after 3
        // leaves 2; passing getPickerData() itself empties it before the copy, and a null list
        // throws after the old items are gone.
        pickerData.clear();
        pickerData.addAll(medias);
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    /**
     * Returns the internal list itself, so a caller's changes alter this object.
     */
    public ArrayList<MediaModel> getPickerData() {
        return pickerData;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes type, min and max in this order; the parcel constructor reads them in the same
        // order, so both must change together.
        dest.writeInt(type);
        dest.writeInt(min);
        dest.writeInt(max);
    }
}
