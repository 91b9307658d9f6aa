// Stand-in for a library's AIDL proxy (not served): the remote binder it talks to.
package remote;

import android.os.IBinder;

public class BinderProxy implements BinderInterface {
    public IBinder remote;
}
