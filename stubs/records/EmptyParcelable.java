// Stand-in for an empty media3 metadata entry parcelled by app.parcel.ParcelCreator (not on the class path).
package records;

public class EmptyParcelable {
}
