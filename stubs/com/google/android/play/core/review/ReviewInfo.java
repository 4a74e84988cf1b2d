package com.google.android.play.core.review;

/** Stand-in for Play In-App Review's ReviewInfo (stubs/, not the real library): what a successful
 *  requestReviewFlow() hands to launchReviewFlow(). None is ever made here, as every request fails. */
public abstract class ReviewInfo {
}
