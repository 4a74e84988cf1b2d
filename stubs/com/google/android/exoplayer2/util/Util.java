package com.google.android.exoplayer2.util;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;

import java.util.Locale;

/** Stand-in for ExoPlayer 2's Util: works out a stream's content type from its URI. (stubs/, not the real library) */
public final class Util {

  /**
   * The content type from the file extension: overrideExtension when given, else the URI path's.
   * .mpd is DASH, .m3u8 is HLS, .ism/.isml (or a path ending in /manifest after one) is
   * SmoothStreaming, anything else is C.CONTENT_TYPE_OTHER.
   */
  @C.ContentType
  public static int inferContentType(Uri uri, @Nullable String overrideExtension) {
    String name;
    if (overrideExtension != null && !overrideExtension.isEmpty()) {
      name = "." + overrideExtension;
    } else {
      String path = uri.getPath();
      name = path == null ? "" : path;
    }
    name = name.toLowerCase(Locale.US);
    if (name.endsWith(".mpd")) {
      return C.CONTENT_TYPE_DASH;
    }
    if (name.endsWith(".m3u8")) {
      return C.CONTENT_TYPE_HLS;
    }
    if (name.endsWith("/manifest")) {
      name = name.substring(0, name.length() - "/manifest".length());
    }
    if (name.endsWith(".ism") || name.endsWith(".isml")) {
      return C.CONTENT_TYPE_SS;
    }
    return C.CONTENT_TYPE_OTHER;
  }

  private Util() {}
}
