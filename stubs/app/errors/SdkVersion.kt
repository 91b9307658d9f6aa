// Stand-in for the Kotlin standard library's internal Android SDK-version probe (not public API): the platform's
// SDK_INT read by reflection, null when not on Android.
package app.errors

object SdkVersion {
    @JvmField
    val sdkVersion: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
        null
    }
}
