// Stand-in for the JW Player SDK's cast handler factory (cast framework not served).
package app.cast;

public class CastHandlerFactory {
}
