package app.state

import z2c.begin.network.models.AvatarModel

/** In-memory caches shared by the screens for the life of the process. */
object AppGlobals {
    /** Home page content by page name (the first entry is the page's TopCategories). */
    var pageContent: PageContent? = null

    /** The home feed's top categories. */
    var topCategory: TopCategory? = null

    /** Device memory in MB; rows keep larger view caches on bigger devices. */
    var totalMemoryMb: Long = 0L

    /** The title a login or subscription flow was started from, to come back to it. */
    var contentDetailsCache: ContentDetailsCache? = null

    /** Avatars offered by the profile screens. */
    var avatars: List<AvatarModel>? = null

    /** The current profile's cached data, dropped when the user switches profile (Me). */
    var profileCache: Any? = null
}
