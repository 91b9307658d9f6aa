/*
 * Looks up Throwable.addSuppressed(Throwable) once by reflection and holds it as a nullable
 * Method, which is null when no such public method exists.
 */
package app.compat

import java.lang.reflect.Method

object ThrowableReflection {
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { method ->
        method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java
    }

    // Looked up as well, but never used
    private val getSuppressedMethod = Throwable::class.java.methods.firstOrNull { method ->
        method.name == "getSuppressed"
    }

}
