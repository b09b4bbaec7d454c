/*
 * Checks AppUtils under Robolectric. It covers random digit strings, event reports that reach both
 * analytics log tags, network state that follows the active network, and device and SIM ids read
 * through the telephony service.
 */
package com.mx.jalsatix.crack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void randomDigitsGivesThatManyDigits() {
        // The result must be exactly eight characters, all of them digits.
        assertTrue(AppUtils.randomDigits(8).matches("[0-9]{8}"));
    }

    @Test
    public void reportEventReachesBothAnalytics() {
        AppUtils.reportEvent(context, "share", "tap");
        // Each analytics call is seen through its own log tag, and the first entry under each tag
        // must be the event.
        assertEquals("onEvent share tap", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
        assertEquals("onEvent share tap", ShadowLog.getLogsForTag("TCAgent").get(0).msg);
    }

    @Test
    public void networkFollowsTheActiveNetwork() {
        // The default shadow has an active network; clearing it turns the check false.
        assertTrue(AppUtils.isNetworkAvailable(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(AppUtils.isNetworkAvailable(context));
    }

    @Test
    public void deviceAndSimIdsWithTheSimIdEmptyWhenRefused() {
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setDeviceId("860000000000001");
        phone.setSubscriberId("460000000000002");
        assertEquals("860000000000001", AppUtils.getDeviceId(context));
        assertEquals("460000000000002", AppUtils.getSubscriberId(context));
        // Without the phone-state permission the subscriber id comes back as an empty string and
        // nothing is thrown.
        phone.setReadPhoneStatePermission(false);
        assertEquals("", AppUtils.getSubscriberId(context));
    }
}
