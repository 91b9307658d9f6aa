// Stand-in for androidx.fragment's special-effects controller parameters (package-private in fragment 1.6.2) under another name: nothing is read here.
package animator;

public class ControllerParams {
}
