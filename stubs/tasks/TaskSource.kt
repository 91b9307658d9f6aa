// Stand-in name for play-services-tasks' TaskCompletionSource (served) under the package the code imports it from: the served class itself.
package tasks

typealias TaskSource = com.google.android.gms.tasks.TaskCompletionSource<Any>
