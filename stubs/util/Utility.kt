// Facebook SDK's internal Validate checks under the name the app's inlined start code uses; hands on to the served facebook-core 16.3.0.
package util

import com.facebook.internal.Validate

object Utility {
    fun checkNotEmpty(value: String, name: String) = Validate.notEmpty(value, name)

    fun checkInitialized() = Validate.sdkInitialized()
}
