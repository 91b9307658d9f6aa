// Stand-in for media3's ListenerSet.IterationFinishedEvent (media3-common, served) under the name the code implements: forwardEvent is the served invoke.
package util

import androidx.media3.common.FlagSet
import androidx.media3.common.util.ListenerSet

interface ListenerEvent : ListenerSet.IterationFinishedEvent<Any> {
  fun forwardEvent(listener: Any, t: FlagSet)

  override fun invoke(listener: Any, eventFlags: FlagSet) = forwardEvent(listener, eventFlags)
}
