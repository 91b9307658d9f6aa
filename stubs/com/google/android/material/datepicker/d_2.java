// Stand-in for material's DateValidatorPointForward under its obfuscated name (its constructor is private in material 1.11.0): dates from a point on.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public final class d_2 implements Parcelable {
    public static final Creator<d_2> CREATOR = (Creator) new app.parcel.ParcelCreator(24);
    public final long point;

    public d_2(long point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(point);
    }
}
