// Stand-in for the JW Player SDK's next-item event (not served): the item that plays next.
package nextup;

public final class NextItemEvent {
    public final Object item;

    public NextItemEvent(Object item) {
        this.item = item;
    }
}
