// Stand-in for the JW Player SDK's UI component provider (not served): holds the component registry.
package ui;

public final class ComponentProvider {
    public final ComponentStore store;

    public ComponentProvider(ComponentStore store) {
        this.store = store;
    }
}
