// Stand-in for Play Core in-app review (stubs/, named in the README): the activity that hosts the Play
// Store's review dialog. No Play Store is here, so it closes at once.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;

/**
 * Host of the review dialog; it finishes as soon as it is created.
 */
public class PlayCoreDialogWrapperActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
