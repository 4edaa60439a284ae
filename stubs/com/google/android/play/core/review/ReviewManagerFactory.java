// Stand-in for Play Core in-app review (stubs/, named in the README). The Play Store (an app store) is
// not here: the request completes with a ReviewInfo and the launch completes showing nothing, as the
// Play Store may do.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

/**
 * Makes ReviewManagers.
 */
public class ReviewManagerFactory {

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new CompletedTask<ReviewInfo>(new ReviewInfo() {
                });
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return new CompletedTask<Void>(null);
            }
        };
    }
}
