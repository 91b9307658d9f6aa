// Stand-in for the JW Player SDK's context data source factory (not served): media3's DefaultDataSource (files,
// assets, content) over the given network factory, reporting to the transfer listener when there is one.
package datasource;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.TransferListener;

public class ContextDataSourceFactory implements DataSourceFactory {
    public final Context context;
    public final TransferListener listener;
    public final DataSource.Factory upstream;

    public ContextDataSourceFactory(Context context, TransferListener listener, DataSource.Factory upstream) {
        this.context = context;
        this.listener = listener;
        this.upstream = upstream;
    }

    @Override
    public DataSource createDataSource() {
        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(context, upstream);
        if (listener != null) {
            factory.setTransferListener(listener);
        }
        return factory.createDataSource();
    }
}
