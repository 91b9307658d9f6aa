// Stand-in for a Firebase measurement conditional user-property parcel (firebase-measurement is not on the class path).
package analytics;

/**
 * Stores its arguments only. Unlike the Firebase SafeParcelable, it neither implements Parcelable
 * nor has a CREATOR.
 */
public class ConditionalRecord {
    public final String appId;
    public final String origin;
    public final AttributeParcel property;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final PendingRequest timedOutEvent;
    public final long triggerTimeout;
    public final PendingRequest triggeredEvent;
    public final long timeToLive;
    public final PendingRequest expiredEvent;

    public ConditionalRecord(String appId, String origin, AttributeParcel property, long creationTimestamp, boolean active, String triggerEventName, PendingRequest timedOutEvent, long triggerTimeout, PendingRequest triggeredEvent, long timeToLive, PendingRequest expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
