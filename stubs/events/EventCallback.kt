// Stand-in for the enabled-state callback the merged L_2 class implements (obfuscated Facebook SDK code, not served): told whether a feature is enabled.
package events

interface EventCallback {
  fun applyEnabledState(enabled: Boolean)
}
