// Stand-in for the JW Player SDK's ad-message status (not served): a message waits until ads start, then fires once.
package ads;

public enum MessageStatus {
    QUEUED,
    FIRED
}
