/*
 * Wraps an insertion-ordered map from keys to lists of TopCategories.
 */
package app.state

import z2c.begin.network.models.TopCategories

data class PageContent(val contentMap: LinkedHashMap<String, List<TopCategories>>)
