/*
 * Forwards each Boolean that an observed LiveData emits into the view model's toggled LiveData.
 */
package app.playback;

import androidx.lifecycle.Observer;

public final class ToggleObserver implements Observer {
    public final int kind;
    public final PlayerViewModel viewModel;

    public ToggleObserver(PlayerViewModel playerViewModel, int kind) {
        this.kind = kind;
        this.viewModel = playerViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
        // Both branches do the same thing, so kind does not change what is forwarded; a
        // non-Boolean value fails the cast above.
        switch (this.kind) {
            case 0:
                this.viewModel.toggled.setValue(value);
                return;
            default:
                this.viewModel.toggled.setValue(value);
                return;
        }
    }
}
