// Stand-in name for media3's ExtractorInput (media3-extractor, served) under the package the code imports it from: the served interface itself.
package extractor

typealias ExtractorInput = androidx.media3.extractor.ExtractorInput
