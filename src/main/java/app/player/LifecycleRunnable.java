/*
 * Makes one web view lifecycle call on the thread it is posted to: action 0 resumes, 1 destroys
 * and any other value pauses; PlayerPresenter posts 0, 1 and 2.
 */
package app.player;

public final class LifecycleRunnable implements Runnable {
    public final int action;
    public final PlayerPresenter owner;

    public LifecycleRunnable(PlayerPresenter owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.owner.webView.onResume();
                return;
            case 1:
                this.owner.webView.destroy();
                return;
            default:
                this.owner.webView.onPause();
                return;
        }
    }
}
