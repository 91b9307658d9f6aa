// Stand-in for media3's Assertions (media3-common, served) under the package the code imports it from: hands on to the served checks.
package util

object Assertions {
  @JvmStatic
  fun checkArgument(expression: Boolean) {
    androidx.media3.common.util.Assertions.checkArgument(expression)
  }
}
