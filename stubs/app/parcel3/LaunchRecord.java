// Stand-in for androidx.fragment's LaunchedFragmentInfo (package-private in fragment 1.6.2): a launched request's fragment key and code.
package app.parcel3;

import android.os.Parcelable;

public class LaunchRecord {
    public static final Parcelable.Creator<LaunchRecord> CREATOR = (Parcelable.Creator) new ParcelCreator(0);
    public String key;
    public int code;
}
