// Stand-in for a library's internal disk-cache journal under another name (not reachable under this name): the flag
// its journal writer sets when a write fails.
package cache

class CacheWriter {
    @Volatile
    var failed: Boolean = false
}
