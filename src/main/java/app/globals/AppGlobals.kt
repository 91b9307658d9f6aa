package app.globals

import app.state.ContentDetailsCache
import z2c.begin.network.models.AvatarModel

/** Values the screens share for the life of the process. */
object AppGlobals {
    /** The avatars last fetched (GET profiles/fetch-avatars), reused by add and edit profile. */
    @JvmField
    var avatars: List<AvatarModel>? = null

    /** The current profile's cached data, dropped when the user switches profile. */
    @JvmField
    var profileCache: Any? = null

    /** The title whose details were shown last; the payment page opens it again once paid. */
    @JvmField
    var contentDetailsCache: ContentDetailsCache? = null
}
