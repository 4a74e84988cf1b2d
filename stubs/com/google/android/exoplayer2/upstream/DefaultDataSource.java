package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Stand-in for ExoPlayer 2's DefaultDataSource: only its Factory, which keeps the factory that
 * network URIs would go to. (stubs/, not the real library)
 */
public final class DefaultDataSource {

  public static final class Factory implements DataSource.Factory {

    public final Context context;
    public final DataSource.Factory baseDataSourceFactory;

    public Factory(Context context, DataSource.Factory baseDataSourceFactory) {
      this.context = context.getApplicationContext();
      this.baseDataSourceFactory = baseDataSourceFactory;
    }
  }

  private DefaultDataSource() {}
}
