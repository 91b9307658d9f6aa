// Stand-in for a JW Player SDK JSON model (not served) (not on the class path).
package summary;

public class Record {
}
