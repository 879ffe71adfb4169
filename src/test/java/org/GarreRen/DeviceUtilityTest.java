/*
 * Checks DeviceUtility's readings against Robolectric's shadowed system services, covering
 * identity (IMEI and Android id), device description and network codes and status. Each test first
 * builds a fresh AppActivity, whose onCreate hands that activity to the DeviceUtility singleton
 * the readings come from.
 */
package org.GarreRen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilityTest {
    private AppActivity activity;
    /**
     * The same singleton is used in every test; only the activity it holds changes, at each
     * launch.
     */
    private final DeviceUtility device = DeviceUtility.getInstance();

    @Before
    public void launch() {
        // setup drives create, start and resume, so onCreate has set the activity before any
        // reading is taken.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Test
    public void identity() {
        shadowOf(telephony()).setImei("490154203237518");
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("490154203237518", device.getIMEI());
        assertEquals("a1b2", device.getAndroidId(activity));
    }

    @Test
    public void identityFallsBackToAndroidIdThenUnknown() {
        // A blank IMEI with no Android id stored reads as "unknown"; once an id is stored, a null
        // IMEI reads as that id.
        shadowOf(telephony()).setImei(" ");
        assertEquals("unknown", device.getIMEI());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        shadowOf(telephony()).setImei(null);
        assertEquals("a1b2", device.getIMEI());
    }

    @Test
    public void description() {
        assertTrue(device.getModel().length() > 0);
        // The expected system name and resolution hold only for the SDK level and screen that
        // Robolectric emulates.
        assertEquals("Android 15", device.getSystemName());
        assertArrayEquals(new int[]{320, 470}, device.getResolution());
    }

    @Test
    @Config(qualifiers = "mcc310-mnc260")
    public void network() {
        assertEquals(310, device.getMCC());
        assertEquals(260, device.getMNC());
        assertEquals("02:00:00:00:00:00", device.getWLANMAC());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the shadow's default active network the status is WWAN4G.
        assertEquals(NetworkType.WWAN4G, device.getNetworkStatus());
        // A connected, available Wi-Fi network with subtype 0 turns the status to WiFi.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true));
        assertEquals(NetworkType.WiFi, device.getNetworkStatus());
        // With no active network at all, the status falls to Unknown.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(NetworkType.Unknown, device.getNetworkStatus());
    }
}
