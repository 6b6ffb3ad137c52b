package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

import android.content.Context;

/**
 * Network helper that EndActivity creates for its screen.
 */
public class ConnectionDetector {
    private Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }
}
