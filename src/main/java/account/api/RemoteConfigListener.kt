package account.api

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * This listener runs in two stages. Mode 1 handles the fetch and chains a mode-0 listener for
 * activation. Only the final stage resumes the continuation: with the config on success, or null
 * on any failure.
 */
class RemoteConfigListener: OnCompleteListener<Any> {
    constructor(config: m5.b_2, owner: ConfigOwner, continuation: CancellableContinuation<m5.b_2?>){
        this.mode = 1
        this.config = config
        this.owner = owner
        this.continuation = continuation
    }

    /**
     * Constructor overloads differ only in parameter order. This one sets mode 0 and the other
     * sets mode 1.
     */
    constructor(owner: ConfigOwner, continuation: CancellableContinuation<m5.b_2?>,config: m5.b_2){
        this.mode = 0
        this.owner = owner
        this.continuation = continuation
        this.config = config
    }

    override fun onComplete(task: Task<Any>) {
        when(mode){
            0 -> {
                if (task.isSuccessful){
                    Log.e("${owner.javaClass.simpleName}", "RemoteConfig: Activation Success")
                    continuation.resume(config)
                }else{
                    Log.e("${owner.javaClass.simpleName}", "RemoteConfig: Activation failed")
                    // Failures resume with null instead of an exception, so the caller gets no
                    // error details.
                    continuation.resume(null)
                }
            }
            else -> {
                if (task.isSuccessful){
                    val t1 = config.c.b()
                    val t2 = config.d.b()
                    val config = config

                    // The activation listener shares the same owner and continuation, so the
                    // suspended caller resumes only after activation completes.
                    h2.g_2.t(t1, t2)
                        .g(config.b, S2.a_2(config,5,t1,t2))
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

    private val owner: ConfigOwner
    private val continuation: CancellableContinuation<m5.b_2?>
    private val config: m5.b_2
}
