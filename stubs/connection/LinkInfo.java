// Stand-in for a GMS common lookup result (obfuscated in play-services-basement): allowed flag, message and two status values.
package connection;

public class LinkInfo {
    public final boolean allowed;
    public final String message;
    public final int status;
    public final int firstPartyStatus;

    public LinkInfo(boolean allowed, String message, int status, int firstPartyStatus) {
        this.allowed = allowed;
        this.message = message;
        this.status = status;
        this.firstPartyStatus = firstPartyStatus;
    }
}
