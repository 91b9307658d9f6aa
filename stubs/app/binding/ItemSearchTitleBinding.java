// Stand-in for the JW Player SDK's related-item event (not served; not a view binding): the item it names.
package app.binding;

public final class ItemSearchTitleBinding {
    public final Object item;

    public ItemSearchTitleBinding(Object item) {
        this.item = item;
    }
}
