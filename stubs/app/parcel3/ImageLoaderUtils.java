// Stand-in for androidx.fragment's BackStackState (package-private in fragment 1.6.2): built from a parcel.
package app.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageLoaderUtils {
    public static final Parcelable.Creator<ImageLoaderUtils> CREATOR = new Parcelable.Creator<ImageLoaderUtils>() {
        @Override
        public ImageLoaderUtils createFromParcel(Parcel parcel) {
            return new ImageLoaderUtils(parcel);
        }

        @Override
        public ImageLoaderUtils[] newArray(int size) {
            return new ImageLoaderUtils[size];
        }
    };

    /**
     * Ignores the parcel; androidx's BackStackState reads its saved state from it.
     */
    public ImageLoaderUtils(Parcel parcel) {
    }
}
