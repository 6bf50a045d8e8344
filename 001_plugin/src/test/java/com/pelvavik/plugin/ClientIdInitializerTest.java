/*
 * Checks that client-id setup gives a DeviceInfoReporter a non-empty id and copies it into the
 * device info and the property map, and that a second setup yields the same id.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClientIdInitializerTest {

    /**
     * Clears the static id and flag so each call runs the initializer as in a new process.
     */
    private DeviceInfoReporter start() {
        ClientIdState.initialized = false;
        ClientIdState.id = null;
        IdentifierHolder.info = new IdentifierInfo();
        DeviceInfoReporter manager = new DeviceInfoReporter(new AdRequestState());
        manager.context = RuntimeEnvironment.getApplication();
        new ClientIdInitializer(manager).run();
        return manager;
    }

    @Test
    public void makesAClientIdOnceAndKeepsItAcrossStarts() {
        DeviceInfoReporter first = start();
        assertFalse(TextUtils.isEmpty(first.clientId));
        assertEquals(first.clientId, first.deviceInfo.clientId);
        assertEquals(first.clientId, first.getProperty(ParamKey.CLIENT_ID));

        // A match here cannot come from ClientIdState.id, which start set to null.
        DeviceInfoReporter second = start();
        assertEquals(first.clientId, second.clientId);
        assertTrue(ClientIdState.initialized);
    }
}
