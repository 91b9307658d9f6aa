// Stand-in for GMS common's GetServiceRequest (its constructor and fields are not public in play-services-basement): a service connection request.
package service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

public class ConnectionOptions {
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final Feature[] DEFAULT_FEATURES = new Feature[0];
    public final int versionCode;
    public final int serviceId;
    public final int sessionId;
    public final String endpointPackage;
    public final IBinder binder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final Feature[] clientFeatures;
    public final Feature[] extraFeatures;
    public final boolean isAuthenticated;
    public final int resolution;
    public final boolean hasUser;
    public final String attributionTag;

    /**
     * This stub keeps null scopes, features or extras as null, unlike GMS's GetServiceRequest,
     * which substitutes the empty default arrays and a new Bundle.
     */
    public ConnectionOptions(int versionCode, int serviceId, int sessionId, String endpointPackage, IBinder binder, Scope[] scopes, Bundle extras, Account account, Feature[] clientFeatures, Feature[] extraFeatures, boolean isAuthenticated, int resolution, boolean hasUser, String attributionTag) {
        this.versionCode = versionCode;
        this.serviceId = serviceId;
        this.sessionId = sessionId;
        this.endpointPackage = endpointPackage;
        this.binder = binder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.clientFeatures = clientFeatures;
        this.extraFeatures = extraFeatures;
        this.isAuthenticated = isAuthenticated;
        this.resolution = resolution;
        this.hasUser = hasUser;
        this.attributionTag = attributionTag;
    }
}
