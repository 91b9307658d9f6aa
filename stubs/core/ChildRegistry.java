// Stand-in for androidx.fragment's child fragment registry (package-private in fragment 1.6.2) under another name: nothing is read here.
package core;

public class ChildRegistry {
}
