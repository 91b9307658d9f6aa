// Stand-in for androidx.fragment's animator effect (package-private in fragment 1.6.2) under another name: the animator-set holder and the kind of effect.
package animator;

public class AnimatorStarter implements AnimatorHolder {
    public final AnimatorSetHolder holder;
    public final int kind;

    public AnimatorStarter(AnimatorSetHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
