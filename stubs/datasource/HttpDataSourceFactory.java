// Stand-in for the JW Player SDK's HTTP data source factory (not served): media3's DefaultHttpDataSource with the
// user agent set on it.
package datasource;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

public class HttpDataSourceFactory implements DataSourceFactory {
    public String userAgent;

    @Override
    public DataSource createDataSource() {
        return new DefaultHttpDataSource.Factory().setUserAgent(userAgent).createDataSource();
    }
}
