// Stand-in for androidx.fragment's FragmentManager.OpGenerator (package-private in fragment 1.6.2) under another name: adds the records to run and whether each is a pop.
package app.parcel3;

import java.util.ArrayList;

public interface OpFilter {
    boolean accept(ArrayList records, ArrayList pops);
}
