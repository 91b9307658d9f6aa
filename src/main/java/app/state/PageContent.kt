package app.state

/**
 * LinkedHashMap keeps entries in insertion order when iterated.
 */
data class PageContent(val contentMap: LinkedHashMap<String, ContentDetailsCache>)
