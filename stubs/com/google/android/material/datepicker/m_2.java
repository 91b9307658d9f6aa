// Stand-in for material's datepicker Month (obfuscated; Month is package-private in material 1.11.0): a year and month.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public final class m_2 implements Parcelable {
    public static final Creator<m_2> CREATOR = (Creator) new app.parcel.ParcelCreator(25);
    public final int year;
    public final int month;

    private m_2(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static m_2 a(int year, int month) {
        return new m_2(year, month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
    }
}
