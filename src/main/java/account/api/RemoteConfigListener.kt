/*
 * Connects Firebase Remote Config's fetch-then-activate task chain to a suspended coroutine. A
 * listener in mode 1 handles the fetch task. On success it starts activate() and attaches a mode-0
 * listener, which resumes the continuation with the config. A failure at either step resumes with
 * null, so each path resumes the continuation once.
 */
package account.api

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RemoteConfigListener<T>: OnCompleteListener<T> {
    /**
     * The constructors differ only in parameter order and the mode they set; this order selects
     * mode 1, the fetch step.
     */
    constructor(config: FirebaseRemoteConfig, owner: Any, continuation: CancellableContinuation<FirebaseRemoteConfig?>){
        this.mode = 1
        this.config = config
        this.owner = owner
        this.continuation = continuation
    }

    constructor(owner: Any, continuation: CancellableContinuation<FirebaseRemoteConfig?>,config: FirebaseRemoteConfig){
        this.mode = 0
        this.owner = owner
        this.continuation = continuation
        this.config = config
    }

    override fun onComplete(task: Task<T>) {
        when(mode){
            0 -> {
                if (task.isSuccessful){
                    Log.e("${owner.javaClass.simpleName}", "RemoteConfig: Activation Success")
                    // Resumes with the same config instance, so the caller can read the newly
                    // activated values from it.
                    continuation.resume(config)
                }else{
                    Log.e("${owner.javaClass.simpleName}", "RemoteConfig: Activation failed")
                    continuation.resume(null)
                }
            }
            else -> {
                if (task.isSuccessful){
                    // Activation runs only after a successful fetch. Its listener is built with
                    // the other constructor, so it handles the result in mode 0.
                    config.activate()
                        .addOnCompleteListener(RemoteConfigListener(owner,continuation,config))
                }else{
                    Log.e("${owner.javaClass.simpleName}", "RemoteConfig: Fetch failed")
                    continuation.resume(null)
                }
            }
        }
    }


    // 1 handles the fetch result, 0 the activation result
    private val mode: Int

    private val owner: Any
    private val continuation: CancellableContinuation<FirebaseRemoteConfig?>
    private val config: FirebaseRemoteConfig
}
