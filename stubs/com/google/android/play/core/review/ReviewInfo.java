// Stand-in for Play Core in-app review (stubs/, named in the README): permission to launch a review.
package com.google.android.play.core.review;

/**
 * Got from ReviewManager.requestReviewFlow, needed by launchReviewFlow.
 */
public abstract class ReviewInfo {

    ReviewInfo() {
    }
}
