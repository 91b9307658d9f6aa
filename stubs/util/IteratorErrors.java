// Stand-in for a Kotlin-compiled helper the JW Player SDK carries (not served): the error for an iterator that
// should have been empty.
package util;

import java.util.Iterator;

public final class IteratorErrors {
    public static IllegalStateException unexpected(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected listener: " + iterator.next());
    }
}
