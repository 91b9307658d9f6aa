// Stand-in for the JW Player SDK's web-player event sender (not served; not Google measurement code): keeps the
// calls it is asked to make of the page.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public class L1_2 {
    public final ArrayList<String> calls = new ArrayList<>();

    public void l(String event, String name, String value) {
        calls.add(event + "," + name + "," + value);
    }

    /** A call with one argument. */
    public void k(String event, String argument) {
        calls.add(event + "(" + argument + ")");
    }
}
