// Stand-in for Firebase Performance's Trace (firebase-perf is not on the class path): a trace read back from a parcel.
package com.google.firebase.perf.metrics;

import android.os.Parcel;

public class Trace {
    public final String name;
    public final boolean isDataOnly;

    public Trace(Parcel parcel, boolean isDataOnly) {
        this.name = parcel.readString();
        this.isDataOnly = isDataOnly;
    }
}
