// Stand-in for the JW Player SDK's data source factory type (not served): a media3 DataSource.Factory.
package datasource;

import androidx.media3.datasource.DataSource;

public interface DataSourceFactory extends DataSource.Factory {
}
