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

    public static int v(android.os.Parcel parcel) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int r(android.os.Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
    }

    public static long s(android.os.Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong(parcel, header);
    }

    public static boolean q(android.os.Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
    }

    public static String i(android.os.Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
    }

    public static android.os.Bundle g(android.os.Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createBundle(parcel, header);
    }

    @SuppressWarnings("unchecked")
    public static <T> T h(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) {
        return (T) com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, (android.os.Parcelable.Creator) creator);
    }

    public static <T> T[] j(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static int t(android.os.Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readSize(parcel, header);
    }

    public static void u(android.os.Parcel parcel, int header) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void k(android.os.Parcel parcel, int end) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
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
