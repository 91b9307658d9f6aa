// Stand-in for a Firebase measurement app-metadata parcel (firebase-measurement is not on the class path): its fields by id.
package analytics;

import java.util.List;

/**
 * Stores each constructor argument in a public field named by its id. Unlike the Firebase
 * SafeParcelable, it neither implements Parcelable nor has a CREATOR, so instances come only from
 * this constructor.
 */
public class ClientMetadata {
    public final String t2;
    public final String t3;
    public final String t4;
    public final String t5;
    public final long l6;
    public final long l7;
    public final String t8;
    public final boolean f9;
    public final boolean f10;
    public final long l11;
    public final String t12;
    public final long l13;
    public final long l14;
    public final int i15;
    public final boolean f16;
    public final boolean f18;
    public final String t19;
    public final Boolean b21;
    public final long l22;
    public final List<String> list23;
    public final String t24;
    public final String t25;
    public final String t26;
    public final String t27;
    public final boolean f28;
    public final long l29;
    public final int i30;
    public final String t31;
    public final int i32;
    public final long l34;
    public final String t35;
    public final String t36;

    public ClientMetadata(String t2, String t3, String t4, String t5, long l6, long l7, String t8, boolean f9, boolean f10, long l11, String t12, long l13, long l14, int i15, boolean f16, boolean f18, String t19, Boolean b21, long l22, List<String> list23, String t24, String t25, String t26, String t27, boolean f28, long l29, int i30, String t31, int i32, long l34, String t35, String t36) {
        this.t2 = t2;
        this.t3 = t3;
        this.t4 = t4;
        this.t5 = t5;
        this.l6 = l6;
        this.l7 = l7;
        this.t8 = t8;
        this.f9 = f9;
        this.f10 = f10;
        this.l11 = l11;
        this.t12 = t12;
        this.l13 = l13;
        this.l14 = l14;
        this.i15 = i15;
        this.f16 = f16;
        this.f18 = f18;
        this.t19 = t19;
        this.b21 = b21;
        this.l22 = l22;
        this.list23 = list23;
        this.t24 = t24;
        this.t25 = t25;
        this.t26 = t26;
        this.t27 = t27;
        this.f28 = f28;
        this.l29 = l29;
        this.i30 = i30;
        this.t31 = t31;
        this.i32 = i32;
        this.l34 = l34;
        this.t35 = t35;
        this.t36 = t36;
    }
}
