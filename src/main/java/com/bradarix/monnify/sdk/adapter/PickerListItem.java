/*
 * Immutable title-and-position pair that Android can pass between components as a Parcelable: it
 * is written to a parcel field by field, rebuilt through CREATOR, and compares by value.
 */
package com.bradarix.monnify.sdk.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class PickerListItem implements Parcelable {
    private final String title;
    private final int position;

    public PickerListItem(String title, int position) {
        this.title = title;
        this.position = position;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, title then position; swapping
     * either side would misread the parcel.
     */
    protected PickerListItem(Parcel in) {
        title = in.readString();
        position = in.readInt();
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int describeContents() {
        // Zero means the contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(position);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PickerListItem that = (PickerListItem) o;
        return position == that.position && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal items land in the same hash
        // bucket, including when both titles are null.
        return Objects.hash(title, position);
    }

    public static final Creator<PickerListItem> CREATOR = new Creator<PickerListItem>() {
        @Override
        public PickerListItem createFromParcel(Parcel in) {
            return new PickerListItem(in);
        }

        @Override
        public PickerListItem[] newArray(int size) {
            return new PickerListItem[size];
        }
    };
}
