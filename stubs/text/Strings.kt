// Stand-in for a string helper of the obfuscated SDK code (not served): a value after a prefix.
package text

object Strings {
  @JvmStatic fun prefixed(value: Int, prefix: String): String = prefix + value
}
