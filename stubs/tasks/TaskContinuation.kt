// Stand-in for play-services-tasks' Continuation (served) under the name the code implements: getResultCode is the served then().
package tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

interface TaskContinuation : Continuation<Any, Any> {
  fun getResultCode(task: Task<out Any>): Any

  override fun then(task: Task<Any>): Any = getResultCode(task)
}
