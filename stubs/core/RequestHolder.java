// Stand-in for a library's request holder (obfuscated; not served under this name): the request it holds.
package core;

public class RequestHolder {
    public PendingRequest request;
}
