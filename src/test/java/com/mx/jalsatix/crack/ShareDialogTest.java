/*
 * Checks that tapping share in ShareDialog starts a chooser wrapping an ACTION_SEND intent with
 * the guide's subject and text. It also checks that the tap adds five points to the stored score.
 */
package com.mx.jalsatix.crack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mx.jalsatix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void shareOpensChooserAndAddsFivePoints() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts at 10, so the expected 15 shows that exactly five points were added.
        PrefsHelper.putInt("score", 10);
        ShareDialog dialog = new ShareDialog(activity);
        dialog.show();

        dialog.findViewById(R.id.iv_share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("灵魂骑士攻略", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("史上最好玩的植物大战僵尸"));
        // Both ScoreStore and the raw prefs key must read 15, so the new score has been written to
        // prefs.
        assertEquals(15, ApiConfig.scoreStore.getScore());
        assertEquals(15, PrefsHelper.getInt("score"));
    }
}
