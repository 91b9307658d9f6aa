// Stand-in for media3's Bundleable under its obfuscated name (removed from media3 1.8.0): a value that a creator builds from a Bundle.
package androidx.media3.common

interface k_2
