/*
 * Wraps a pop request for a fragment host, forwarding tag, level and a fixed 1 to host.popStates
 * unless a child back stack pops first.
 */
package app.parcel3;

import java.util.ArrayList;

public final class ResultFilter implements OpFilter {
    public final FragmentHost host;
    public final String tag;
    public final int level;

    public ResultFilter(FragmentHost host, String tag, int level) {
        this.host = host;
        this.tag = tag;
        this.level = level;
    }

    @Override
    public final boolean accept(ArrayList records, ArrayList pops) {
        BaseFragment baseFragment = this.host.primaryFragment;
        // When there is no tag and the level is negative, the primary fragment's child back stack
        // is popped first. If that pop succeeds, false is returned and popStates is never called.
        if (baseFragment != null && this.level < 0 && this.tag == null && baseFragment.getChildFragmentManager().popBackStackImmediate()) {
            return false;
        }
        return this.host.popStates(records, pops, this.tag, this.level, 1);
    }
}
