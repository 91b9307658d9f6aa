// Stand-in for play-services-tasks' SuccessContinuation (served) under the name the code implements: subscribeToTopic is the served then().
package tasks

import com.google.android.gms.tasks.Task

interface SuccessContinuation : com.google.android.gms.tasks.SuccessContinuation<Any, Any> {
  fun subscribeToTopic(subscriber: Any): Task<*>

  @Suppress("UNCHECKED_CAST")
  override fun then(result: Any): Task<Any> = subscribeToTopic(result) as Task<Any>
}
