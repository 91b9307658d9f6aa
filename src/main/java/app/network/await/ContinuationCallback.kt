/*
 * Turns Retrofit call callbacks and Play services task completion into the outcome of one
 * suspended coroutine by resuming or cancelling the held CancellableContinuation. One instance can
 * act as either listener type. The mode field only changes how a Retrofit response is delivered:
 * mode 1 unwraps a successful body or throws, and any other mode hands back the whole Response.
 */
package app.network.await

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationCallback(
        val continuation: CancellableContinuation<Any?>,
        val mode: Int
) : OnCompleteListener<Any>, Callback<Any> {

    /**
     * Both branches pass the transport or conversion failure straight into the coroutine, so mode
     * makes no difference here.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (mode) {
            1 -> continuation.resumeWithException(t)
            else -> continuation.resumeWithException(t)
        }
    }

    // mode 1 resumes with the body of a successful response, any other mode with the response itself
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (mode) {
            1 -> {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body == null) {
                        // Retrofit tags the requests it builds from service interfaces with an
                        // Invocation, which names the interface method in the error message; the
                        // !! throws if that tag is absent.
                        val invocation = call.request().tag(Invocation::class.java)!!
                        val method = invocation.method()
                        val e = KotlinNullPointerException("Response from " + method.declaringClass.name + '.' + method.name + " was null but response body type was declared as non-null")
                        continuation.resumeWithException(e)
                    } else {
                        continuation.resume(body)
                    }
                } else {
                    // A non-2xx status becomes an HttpException that carries the Response, so the
                    // caller can still read the code and error body.
                    continuation.resumeWithException(HttpException(response))
                }
            }
            else -> continuation.resume(response)
        }
    }

    override fun onComplete(task: Task<Any>) {
        // A task's exception is checked before its cancelled flag, so a failed task always resumes
        // with that exception.
        val exception = task.exception
        when {
            exception == null -> {
                when {
                    // A cancelled task with no exception cancels the coroutine instead of resuming
                    // it with a result.
                    task.isCanceled -> continuation.cancel(null)
                    else -> continuation.resume(task.result)
                }
            } else -> continuation.resumeWithException(exception)
        }
    }
}
