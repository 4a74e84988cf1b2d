package com.smaato.sdk.core.log;

/** Stand-in for the Smaato SDK's Logger, a type the VAST presentation managers take; they log nothing through it. (stubs/, not the real SDK) */
public interface Logger {}
