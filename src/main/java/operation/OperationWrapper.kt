/*
 * Abstract base that adapts one untyped operation field to the FragmentHost and OperationCallbacks
 * interfaces. Each accessor casts operation to the type it needs: FragmentOperation for context,
 * dispatcher, manager, fragment, animation info, registries and flush; SpecialEffectOperation for
 * the visibility check; ArrayDeque for enqueue; and AnimatorSetHolder for createAdapter. Which
 * accessors work therefore depends on what was stored, and calling one that expects a different
 * type throws ClassCastException. Subclasses supply handleMessage.
 */
package operation

import android.content.Context
import androidx.leanback.transition.d_2
import animation.AnimationInfo
import animator.AnimatorHolder
import animator.AnimatorSetHolder
import animator.AnimatorStarter
import animator.ControllerParams
import animator.FragmentHost
import com.google.firebase.messaging.s_2
import core.ChildRegistry
import core.FragmentInfo
import core.FragmentManagerHolder
import core.FragmentOperation
import core.OperationCallbacks
import core.ViewModelStore2
import app.parcel3.SpecialEffectOperation
import effects.ViewState
import events.EventCallback
import kotlin.jvm.internal.Intrinsics
import i9.j
import java.util.ArrayDeque

abstract class OperationWrapper : FragmentHost, OperationCallbacks {
    /**
     * Stays null after the no-argument constructor, and then every accessor that casts it fails.
     */
    var operation: Any? = null

    constructor(operation: FragmentOperation) {
        Intrinsics.checkNotNull(operation)
        this.operation = operation
    }

    constructor(operation: Any?) {
        this.operation = operation
    }

    constructor() {
    }

    constructor(operation: SpecialEffectOperation) {
        this.operation = operation
    }

    override fun getContext(): Context {
        return (this.operation as FragmentOperation).context
    }

    override fun getDispatcher(): j {
        return (this.operation as FragmentOperation).dispatcher
    }

    override fun getFragmentManager(): FragmentManagerHolder {
        val manager = (this.operation as FragmentOperation).fragmentManager
        FragmentOperation.checkNotNullField(manager)
        return manager
    }

    override fun getFragment(): FragmentInfo {
        val fragment = (this.operation as FragmentOperation).fragment
        FragmentOperation.checkNotNullField(fragment)
        return fragment
    }

    override fun getAnimationInfo(): AnimationInfo {
        return (this.operation as FragmentOperation).animationInfo
    }

    open fun getTransitionName(): String? {
        return null
    }

    /**
     * Returns false only when the current and final states differ and one of them is VISIBLE. For
     * example, VISIBLE to GONE gives false, INVISIBLE to GONE gives true, and equal states give
     * true. With no fragment view, currentState stays null, so a VISIBLE final state gives false
     * and any other gives true.
     */
    open fun isVisibilityTransition(): Boolean {
        val effect = this.operation as SpecialEffectOperation
        var currentState: ViewState? = null
        val view = effect.fragment.view
        if (view != null) {
            currentState = d_2.e(view)
        }
        val finalState = effect.finalState
        // A change of state only counts when neither side is VISIBLE
        if (currentState != finalState) {
            if (currentState == ViewState.VISIBLE || finalState == ViewState.VISIBLE) {
                return false
            }
        }
        return true
    }

    /**
     * Once the queue holds 20 callbacks, further ones are dropped silently, so the queue never
     * grows past 20.
     */
    open fun enqueue(callback: EventCallback) {
        val queue = this.operation as ArrayDeque<EventCallback>
        if (queue.size < 20) {
            queue.offer(callback)
        }
    }

    open fun getDelegate(): ChildRegistry {
        val registry = (this.operation as FragmentOperation).childRegistry
        FragmentOperation.checkInitialized(registry)
        return registry
    }

    open fun getRegistry(): ViewModelStore2 {
        val store = (this.operation as FragmentOperation).viewModelStore
        FragmentOperation.checkInitialized(store)
        return store
    }

    /**
     * The params argument is ignored, so the adapter depends only on the stored operation and the
     * constant 2.
     */
    override fun createAdapter(params: ControllerParams): AnimatorHolder {
        return AnimatorStarter(this.operation as AnimatorSetHolder, 2)
    }

    /**
     * Applies the same null check as getFragmentManager before forwarding to the manager's flush.
     */
    open fun flush() {
        val manager = (this.operation as FragmentOperation).fragmentManager
        FragmentOperation.checkNotNullField(manager)
        manager.flush()
    }

    abstract fun handleMessage(p0: s_2)
}
