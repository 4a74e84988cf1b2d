package com.libsign.libsign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the native request-signing library com.libsign.libsign.SU (libSU.so, not shipped here). The app
 * puts ig() into the common fields of every request and uses ig2(text) as the key that encrypts the event trail
 * it uploads. No native secret is available, so both are plain MD5 digests (32 lower-case hex characters) of
 * their inputs: the same input always gives the same value. Nothing here checks a licence or the app's
 * signature. (stubs/, not the real library)
 */
public class SU {

    /** The name System.loadLibrary would load; ig() has no other input, so it is signed as its only input. */
    private static final String LIBRARY_NAME = "SU";

    /** The request token sent with each request: the digest of the library name, the same on every call. */
    public static String ig() {
        return md5Hex(LIBRARY_NAME);
    }

    /** The key for one piece of text: the digest of that text (an empty text for null). */
    public static String ig2(String str) {
        return md5Hex(str == null ? "" : str);
    }

    private static String md5Hex(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
