// Stand-in for androidx.fragment's BackStackRecordState (package-private in fragment 1.6.2): built from a parcel.
package app.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordState {
    public static final Parcelable.Creator<RecordState> CREATOR = new Parcelable.Creator<RecordState>() {
        @Override
        public RecordState createFromParcel(Parcel parcel) {
            return new RecordState(parcel);
        }

        @Override
        public RecordState[] newArray(int size) {
            return new RecordState[size];
        }
    };

    /**
     * Ignores the parcel; androidx's BackStackRecordState reads its saved operations from it.
     */
    public RecordState(Parcel parcel) {
    }
}
