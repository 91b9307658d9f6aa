// Stand-in for the player SDK's media cache writer (not served): remembers that a write failed.
package cache

class CacheWriter {
    @Volatile
    var failed: Boolean = false
}
