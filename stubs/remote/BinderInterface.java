// Stand-in for a library's AIDL interface (not served): the descriptor its binder answers to.
package remote;

public interface BinderInterface {
    String DESCRIPTOR = "remote.BinderInterface";
}
