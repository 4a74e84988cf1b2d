package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer 2's DefaultHttpDataSource: only its Factory, which keeps the HTTP options the app sets. (stubs/, not the real library) */
public final class DefaultHttpDataSource {

  public static final class Factory implements DataSource.Factory {

    /** 0 until set. */
    public int connectTimeoutMs;
    /** 0 until set. */
    public int readTimeoutMs;
    public boolean allowCrossProtocolRedirects;
    /** Null until set: the library's default user agent. */
    public String userAgent;
    /** Null until set. The stand-in opens no sources, so it is never called. */
    public TransferListener transferListener;

    public Factory setConnectTimeoutMs(int connectTimeoutMs) {
      this.connectTimeoutMs = connectTimeoutMs;
      return this;
    }

    public Factory setReadTimeoutMs(int readTimeoutMs) {
      this.readTimeoutMs = readTimeoutMs;
      return this;
    }

    public Factory setAllowCrossProtocolRedirects(boolean allowCrossProtocolRedirects) {
      this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
      return this;
    }

    public Factory setUserAgent(String userAgent) {
      this.userAgent = userAgent;
      return this;
    }

    public Factory setTransferListener(TransferListener transferListener) {
      this.transferListener = transferListener;
      return this;
    }
  }

  private DefaultHttpDataSource() {}
}
