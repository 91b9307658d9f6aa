package app.dispatch

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import z2c.begin.dashboard.home.home.HomeFragment

/** Merged callback; [kind] 11: the home screen's pull-to-refresh, which reloads the feed. */
class MessageHolder(private val owner: Any, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        (owner as HomeFragment).resetAndReload()
    }
}
