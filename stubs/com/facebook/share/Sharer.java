package com.facebook.share;

/** Stand-in for the Facebook SDK's Sharer (stubs/, not the real SDK): the result of a share. */
public interface Sharer {

    class Result {
        public final String postId;

        public Result(String postId) {
            this.postId = postId;
        }
    }
}
