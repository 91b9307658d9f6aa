// Stand-in for androidx.fragment's SpecialEffectsController.Operation (package-private in fragment 1.6.2) under another name: the fragment and the state its view goes to.
package app.parcel3;

import androidx.fragment.app.Fragment;

import effects.ViewState;

public class SpecialEffectOperation {
    public final Fragment fragment;
    public ViewState finalState;

    public SpecialEffectOperation(Fragment fragment, ViewState finalState) {
        this.fragment = fragment;
        this.finalState = finalState;
    }
}
