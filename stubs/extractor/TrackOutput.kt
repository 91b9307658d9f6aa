// Stand-in name for media3's TrackOutput (media3-extractor, served) under the package the code imports it from: the served interface itself.
package extractor

typealias TrackOutput = androidx.media3.extractor.TrackOutput
