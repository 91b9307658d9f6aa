// Stand-in for the JW Player SDK's upstream data source factory (not served): media3's DefaultDataSource over the
// shared HTTP factory, as the cache's upstream.
package datasource;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;

public class UpstreamDataSourceFactory implements DataSourceFactory {
    public final Context context;
    public final DataSource.Factory upstream;

    public UpstreamDataSourceFactory(Context context, DataSource.Factory upstream) {
        this.context = context;
        this.upstream = upstream;
    }

    @Override
    public DataSource createDataSource() {
        return new DefaultDataSource.Factory(context, upstream).createDataSource();
    }
}
