// Stand-in for the JW Player SDK's submenu selection (not served): the item a settings submenu reports as chosen.
package selection;

public final class SelectionResult {
    public final Object item;

    public SelectionResult(Object item) {
        this.item = item;
    }
}
