// Stand-in for a library's parcelled binder holder (not served): the remote interface it carries.
package remote;

public class BinderHolder {
    public BinderInterface remoteInterface;
}
