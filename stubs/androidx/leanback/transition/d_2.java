// Stand-in for the JW Player SDK's codec factory (obfuscated; not served, and not leanback code despite the package):
// hands out the playlist-item codec.
package androidx.leanback.transition;

import com.jwplayer.api.b.a.t_2;

public final class d_2 {
    private static final t_2 CODEC = new t_2();

    private d_2() {
    }

    public static t_2 p() {
        return CODEC;
    }

    /** SafeParcelReader.createParcelable for the stand-in parcel types of app.parcel3.ParcelCreator, which are not Parcelable. */
    @SuppressWarnings("unchecked")
    public static <T> T h(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) {
        return (T) com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, (android.os.Parcelable.Creator) creator);
    }

    public static void x(android.os.Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException("Expected size " + expected + " got " + size, parcel);
        }
    }

    /** Also androidx.fragment's Operation.State.asOperationState under this name: the state a view is in (a visible view at alpha 0 counts as invisible). */
    public static effects.ViewState e(android.view.View view) {
        if (view.getAlpha() == 0f && view.getVisibility() == android.view.View.VISIBLE) {
            return effects.ViewState.INVISIBLE;
        }
        switch (view.getVisibility()) {
            case android.view.View.VISIBLE:
                return effects.ViewState.VISIBLE;
            case android.view.View.INVISIBLE:
                return effects.ViewState.INVISIBLE;
            default:
                return effects.ViewState.GONE;
        }
    }
}
