// Stand-in for androidx.fragment's FragmentManager back-stack internals (popBackStackState is package-private in fragment 1.6.2) under another name:
// hands on to the served FragmentManager for its primary navigation fragment and its back-stack entries.
package app.parcel3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class FragmentHost {
    public final FragmentManager manager;
    public BaseFragment primaryFragment;

    public FragmentHost(FragmentManager manager) {
        this.manager = manager;
        Fragment primary = manager.getPrimaryNavigationFragment();
        this.primaryFragment = primary instanceof BaseFragment ? (BaseFragment) primary : null;
    }

    /**
     * Adds the back-stack entries a pop takes (top first) to records, each with true in pops: down to the entry with
     * this name or id (that one too when flags has 1), or the top entry when neither is given. False when none.
     */
    public boolean popStates(ArrayList records, ArrayList pops, String name, int id, int flags) {
        int count = manager.getBackStackEntryCount();
        if (count == 0) {
            return false;
        }
        boolean inclusive = (flags & FragmentManager.POP_BACK_STACK_INCLUSIVE) != 0;
        int index;
        if (name == null && id < 0) {
            index = inclusive ? 0 : count - 1;
        } else {
            index = count - 1;
            while (index >= 0 && !matches(manager.getBackStackEntryAt(index), name, id)) {
                index--;
            }
            if (index < 0) {
                return false;
            }
            if (inclusive) {
                while (index > 0 && matches(manager.getBackStackEntryAt(index - 1), name, id)) {
                    index--;
                }
            } else if (index == count - 1) {
                return false;
            } else {
                index++;
            }
        }
        for (int i = count - 1; i >= index; i--) {
            records.add(manager.getBackStackEntryAt(i));
            pops.add(true);
        }
        return true;
    }

    private static boolean matches(FragmentManager.BackStackEntry entry, String name, int id) {
        return (name != null && name.equals(entry.getName())) || (id >= 0 && id == entry.getId());
    }
}
