// Stand-in for the result-code callback the merged L_2 class implements (obfuscated SDK code, not served): the code a finished task reports.
package listeners

import com.google.android.gms.tasks.Task

interface ResultListener {
  fun getResultCode(task: Task<out Any>): Any
}
