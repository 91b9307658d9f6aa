/*
 * Holds one VOD record: stream links, DRM and transcoding flags, duration in minutes, and
 * resolution, subtitle and chapter lists.
 */
package z2c.begin.network.models

/**
 * type is declared Any, so readers must check its runtime type; the no-argument constructor gives
 * it an empty string.
 */
data class VODResponse(

	val _id: String,

	val name: String,

	val type: Any,

	val mediaId: String,

	val drmStreamLink: String,

	val nonDrmStreamLink: String,

	val isDRMProtected: Boolean,

	val isTranscoded: Boolean,

	val durationMins: Int,

	val streamResolutions: List<String>,

	val subtitles: List<String>,

	val chapters: List<String>,

	val __v: Int

){
	// Empty constructor with default values
	constructor(): this(
		 _id= "",
		 name= "",
		 type= "",
		 mediaId= "",
		 drmStreamLink= "",
		 nonDrmStreamLink= "",
		 isDRMProtected= false,
		 isTranscoded= false,
		 durationMins= 0,
		 streamResolutions= mutableListOf(),
		 subtitles= mutableListOf(),
		 chapters= mutableListOf(),
		 __v= 0
	)
}
