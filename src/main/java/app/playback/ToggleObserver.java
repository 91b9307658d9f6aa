package app.playback;

import androidx.lifecycle.Observer;

/**
 * Forwards each Boolean it observes to the view model's toggled LiveData.
 */
public final class ToggleObserver implements Observer {
    public final int kind;
    public final PlayerViewModel viewModel;

    public ToggleObserver(PlayerViewModel playerViewModel, int i) {
        this.kind = i;
        this.viewModel = playerViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Boolean bool = (Boolean) obj;
        // Both branches do the same thing, so kind does not change the result.
        switch (i) {
            case 0:
                this.viewModel.toggled.setValue(bool);
                return;
            default:
                this.viewModel.toggled.setValue(bool);
                return;
        }
    }
}
