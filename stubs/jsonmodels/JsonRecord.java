// Stand-in for a JW Player SDK JSON model (not served) (not on the class path).
package jsonmodels;

public class JsonRecord {
}
