/*
 * Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TCAgent), which no public
 * registry serves. It sends nothing: it writes each event to Android's log.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {

    /**
     * The context goes unused here; the real SDK needs it to record events.
     */
    public static void onEvent(Context context, String id, String label) {
        Log.i("TCAgent", "onEvent " + id + " " + label);
    }
}
