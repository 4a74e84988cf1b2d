package com.smaato.sdk.core.util.fi;

/** Stand-in for the Smaato SDK's Consumer: takes one value. (stubs/, not the real SDK) */
public interface Consumer<T> {

  void accept(T value);
}
