// Stand-in name for media3's TimestampAdjuster (media3-common, served) under the package the code imports it from: the served class itself.
package util

typealias TimestampAdjuster = androidx.media3.common.util.TimestampAdjuster
