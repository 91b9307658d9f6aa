// Stand-in for androidx.fragment's fragment record (package-private in fragment 1.6.2) under another name: the Fragment it is about.
package core;

import androidx.fragment.app.Fragment;

public class FragmentInfo {
    public Fragment fragment;
}
