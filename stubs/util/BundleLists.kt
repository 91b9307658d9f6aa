// Stand-in for media3's BundleCollectionUtil (media3-common, served) under the name the code imports: hands on to the served list reader.
package util

import android.os.Bundle
import androidx.media3.common.util.BundleCollectionUtil
import com.google.common.collect.ImmutableList

object BundleLists {
  @JvmStatic
  fun <T : Any> fromBundleList(fromBundle: (Bundle) -> T, bundles: List<Bundle>): ImmutableList<T> =
      BundleCollectionUtil.fromBundleList({ fromBundle(it!!) }, bundles)
}
