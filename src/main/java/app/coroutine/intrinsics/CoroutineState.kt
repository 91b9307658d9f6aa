package app.coroutine.intrinsics

/** The marker a suspend body returns when it has suspended. */
enum class CoroutineState { COROUTINE_SUSPENDED }
