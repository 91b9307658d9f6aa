// Stand-in for a library's client request (obfuscated; not served under this name): its name.
package core;

public class PendingRequest {
    public String name;
}
