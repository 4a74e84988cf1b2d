package com.kochava.core.json.internal;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for Kochava's JsonType: the JSON type of a raw value. The tracker's JSON map and array
 * wrappers live in the app as app.json.JsonMap and app.json.ValueArray; they are recognised by
 * those interface names, so this file needs no app class. (stubs/, not the real SDK)
 */
public enum JsonType {
  Invalid,
  Null,
  String,
  Boolean,
  Int,
  Long,
  Float,
  Double,
  JsonObject,
  JsonArray;

  private static final java.lang.String MAP_INTERFACE = "app.json.JsonMap";
  private static final java.lang.String ARRAY_INTERFACE = "app.json.ValueArray";

  /** The type of value: Null for null or JSONObject.NULL, Invalid for anything not JSON. */
  public static JsonType getType(@Nullable Object value) {
    if (value == null || value == JSONObject.NULL) {
      return Null;
    }
    if (value instanceof java.lang.String) {
      return String;
    }
    if (value instanceof java.lang.Boolean) {
      return Boolean;
    }
    if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
      return Int;
    }
    if (value instanceof java.lang.Long) {
      return Long;
    }
    if (value instanceof java.lang.Float) {
      return Float;
    }
    if (value instanceof java.lang.Double) {
      return Double;
    }
    if (value instanceof JSONObject || implementsInterface(value.getClass(), MAP_INTERFACE)) {
      return JsonObject;
    }
    if (value instanceof JSONArray || implementsInterface(value.getClass(), ARRAY_INTERFACE)) {
      return JsonArray;
    }
    return Invalid;
  }

  private static boolean implementsInterface(Class<?> type, java.lang.String interfaceName) {
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      for (Class<?> implemented : c.getInterfaces()) {
        if (implemented.getName().equals(interfaceName) || implementsInterface(implemented, interfaceName)) {
          return true;
        }
      }
    }
    return false;
  }
}
