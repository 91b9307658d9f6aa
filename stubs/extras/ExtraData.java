// Stand-in for a JW Player SDK parcelled extra (not served): its class loader reads the item extras (not on the class path).
package extras;

public class ExtraData {
}
