// Stand-in for androidx.fragment's view-model store holder (FragmentManagerViewModel, package-private in fragment 1.6.2) under another name: the store it holds.
package core;

import androidx.lifecycle.ViewModelStore;

public class ViewModelStore2 {
    public final ViewModelStore store = new ViewModelStore();
}
