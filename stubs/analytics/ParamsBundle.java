// Stand-in for a Firebase measurement event-params parcel (firebase-measurement is not on the class path).
package analytics;

import android.os.Bundle;
import android.os.Parcelable;

public class ParamsBundle {
    public static final Parcelable.Creator<ParamsBundle> CREATOR = (Parcelable.Creator) new app.parcel3.ParcelCreator(22);
    public final Bundle params;

    public ParamsBundle(Bundle params) {
        this.params = params;
    }
}
