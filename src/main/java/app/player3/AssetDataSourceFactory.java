/*
 * Supplies the player with data sources that read from the app's bundled assets, each a new
 * AssetDataSource built on the Context kept at construction.
 */
package app.player3;

import android.content.Context;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Simple DataSource.Factory for creating AssetDataSource instances
 */
final class AssetDataSourceFactory implements DataSource.Factory {
    final Context context;

    AssetDataSourceFactory(Context context) {
        this.context = context;
    }

    @Override
    public final DataSource createDataSource() {
        return (DataSource)(new AssetDataSource(this.context));
    }
}
