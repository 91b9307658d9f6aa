// Stand-in for a JW Player SDK parcelled payload (not served): a name and its bytes.
package ads;

public class Payload {
    public String name;
    public byte[] data;
}
