// Stand-in for GMS common's ConnectionInfo (obfuscated in play-services-basement): extras, features and telemetry of a connection.
package service;

import android.os.Bundle;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

public class ExtraData {
    public Bundle bundle;
    public Feature[] features;
    public int version;
    public ConnectionTelemetryConfiguration options;
}
