// Stand-in for the JW Player SDK's cache data source factory (not served): reads through media3's CacheDataSource.
package cache;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;

public class CachedSourceFactory implements DataSource.Factory {
    public Cache cache;
    public DataSource.Factory upstreamFactory;
    /** Read only: nothing is written to the cache. */
    public boolean readOnly;
    public int flags;

    @Override
    public DataSource createDataSource() {
        CacheDataSource.Factory factory = new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setFlags(flags);
        if (readOnly) {
            factory.setCacheWriteDataSinkFactory(null);
        }
        return factory.createDataSource();
    }
}
