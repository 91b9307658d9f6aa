// Stand-in for the JW Player SDK's asset data source factory (not served): media3's AssetDataSource.
package sources;

import android.content.Context;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.DataSource;

import datasource.DataSourceFactory;

public class AssetDataSourceFactory implements DataSourceFactory {
    public final Context context;

    public AssetDataSourceFactory(Context context) {
        this.context = context;
    }

    @Override
    public DataSource createDataSource() {
        return new AssetDataSource(context);
    }
}
