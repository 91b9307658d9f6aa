// Stand-in for GMS common's TelemetryData (not public in play-services-basement): a batch of method calls.
package service;

import java.util.List;

public class BatchInfo {
    public final int telemetryConfigVersion;
    public final List<SessionInfo> methodInvocations;

    public BatchInfo(int telemetryConfigVersion, List<SessionInfo> methodInvocations) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        this.methodInvocations = methodInvocations;
    }
}
