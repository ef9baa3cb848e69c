/*
 * Holds one piece of copy: a title, content and an optional image. Gson fills it from
 * articles.json, and it travels between screens as a Parcelable extra.
 */
package com.torvivel.copywriting.fast.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述: 文案, 图片可以为空
 */
public class CopywritingModel implements Parcelable {
    /**
     * Android finds this field by name to rebuild items from a Parcel, such as the
     * "CopywritingModel" intent extra.
     */
    public static final Creator<CopywritingModel> CREATOR = new Creator<CopywritingModel>() {
        @Override
        public CopywritingModel createFromParcel(Parcel in) {
            return new CopywritingModel(in);
        }

        @Override
        public CopywritingModel[] newArray(int size) {
            return new CopywritingModel[size];
        }
    };

    private String title;
    private String content;
    private String image;

    /**
     * Fields must be read in the same order that writeToParcel writes them: title, content, image.
     */
    protected CopywritingModel(Parcel in) {
        title = in.readString();
        content = in.readString();
        image = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        // The item holds no file descriptors, so this is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the one the Parcel constructor reads back. A null image is written and
        // read back as null.
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(image);
    }
}
