// Stand-in for androidx.fragment's FragmentManager internals under another name: hands on to the served FragmentManager.
package core;

import androidx.fragment.app.FragmentManager;

public class FragmentManagerHolder {
    public final FragmentManager manager;

    public FragmentManagerHolder(FragmentManager manager) {
        this.manager = manager;
    }

    /** Runs the transactions that wait. */
    public void flush() {
        manager.executePendingTransactions();
    }
}
