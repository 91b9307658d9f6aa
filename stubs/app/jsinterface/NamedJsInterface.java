// Stand-in for the JW Player SDK's named page interface (not served): an object the web player page reaches under
// its own name.
package app.jsinterface;

public class NamedJsInterface {
    public final String interfaceName;

    public NamedJsInterface(String interfaceName) {
        this.interfaceName = interfaceName;
    }
}
