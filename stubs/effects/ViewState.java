// Stand-in for androidx.fragment's SpecialEffectsController.Operation.State (package-private in fragment 1.6.2) under another name: the states of a fragment's view.
package effects;

public enum ViewState {
    REMOVED,
    VISIBLE,
    GONE,
    INVISIBLE
}
