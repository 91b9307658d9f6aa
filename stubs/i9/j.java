// Stand-in for androidx.fragment's host dispatcher (obfuscated, package-private in fragment 1.6.2): handed out by the host; nothing is read here.
package i9;

public class j {
}
