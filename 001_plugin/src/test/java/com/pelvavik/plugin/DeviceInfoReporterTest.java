/*
 * Runs DeviceInfoReporter.collect under Robolectric and checks the string values it stores for
 * screen, proxy, USB, root and carrier.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoReporterTest {

    @Test
    public void collectFillsTheDevicePropertiesTheBidRequestReads() throws Exception {
        AdRequestState state = new AdRequestState();
        // Network state is allowed, unlike the phone state noted below.
        state.canUseNetworkState = true;
        DeviceInfoReporter reporter = new DeviceInfoReporter(state);
        reporter.collect(RuntimeEnvironment.getApplication());
        // The network type arrives later than collect returns, so the loop waits up to five
        // seconds for it before the assert.
        long end = System.currentTimeMillis() + 5000;
        while (!reporter.properties.containsKey("netType") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(reporter.properties.containsKey("netType"));
        // Values as read in Robolectric's default device; each is a string, not a number.
        assertEquals("1", reporter.getProperty("scrType"));
        assertEquals("0", reporter.getProperty("isProxy"));
        assertEquals("0", reporter.getProperty("usbConnState"));
        assertEquals("0", reporter.getProperty("isRooted"));
        // The host did not allow the phone state, so no SIM operator is read
        assertNull(reporter.getProperty("carrierType"));
    }
}
