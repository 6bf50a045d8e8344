/*
 * Runs the game activity under Robolectric and drives the static entry points the engine calls:
 * launch extras, device queries, the choice of data directory, image picking, QR scanning,
 * contacts, SMS and ad reports. What the activity forwards to the engine is read back as strings
 * from CommonNatives.calls, and transfer decisions from the static fields of UpdateManagerBase.
 * Both survive from one test to the next, so setUp resets them first. Each test launches through
 * start, which keeps the controller so that later steps can send the running activity a new
 * intent.
 */
package org.syvirex.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.zxing.client.android.CaptureActivity;
import com.zentelio.miniworld.MiniWorldActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class GameBaseActivityTest {
    /**
     * Package whose installed info the shadow package manager exposes; setApiId edits its
     * metadata, and the external data folder is named after it.
     */
    private static final String PKG = "com.zentelio.miniworld";
    /**
     * Controller of the most recently started activity, so newIntent goes to the last launch and
     * not an earlier one.
     */
    private ActivityController<MiniWorldActivity> controller;

    @Before
    public void setUp() {
        // Static state outlives a test in the same JVM, so the recorded engine calls and the
        // transfer decision are cleared; the data-dir test relies on transferState reading 0 after
        // a start that must not begin a transfer.
        CommonNatives.calls.clear();
        UpdateManagerBase.transferState = 0;
        UpdateManagerBase.transferSrcDir = null;
        UpdateManagerBase.transferDstDir = null;
    }

    @After
    public void tearDown() {
        // engineQueriesAnswerFromDevice sets the default locale to France, so it is put back here
        // or later tests would inherit it.
        Locale.setDefault(Locale.US);
    }

    /**
     * setup() runs create, start and resume, so launch work such as parsing scheme extras or
     * choosing the data dir is already done when this returns.
     */
    private MiniWorldActivity start(Intent intent) {
        controller = Robolectric.buildActivity(MiniWorldActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Writes apiid straight into the package info the shadow hands out, so the next read sees it
     * without a restart: engineQueriesAnswerFromDevice reads 1 before any value is set and 312
     * after.
     */
    private static void setApiId(String apiId) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(PKG).applicationInfo.metaData.putString("apiid", apiId);
    }

    /**
     * Registers a provider for the authority whose query ignores every argument and returns all
     * given rows under the given columns, in order, which lets a test decide what the media,
     * contacts and SIM queries see.
     */
    private static void provide(String authority, final String[] columns, final Object[]... rows) {
        ContentProvider provider = new ContentProvider() {
            @Override
            public boolean onCreate() { return true; }

            @Override
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                MatrixCursor cursor = new MatrixCursor(columns);
                for (Object[] row : rows) {
                    cursor.addRow(row);
                }
                return cursor;
            }

            @Override
            public String getType(Uri uri) { return null; }

            @Override
            public Uri insert(Uri uri, ContentValues values) { return null; }

            @Override
            public int delete(Uri uri, String s, String[] a) { return 0; }

            @Override
            public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }

            // the media scan that Android runs on a camera's file:// output for apps targeting below 30
            @Override
            public Bundle call(String method, String arg, Bundle extras) {
                // Whatever method is asked for, the reply carries a content URI under
                // EXTRA_STREAM.
                Bundle out = new Bundle();
                out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/file/1"));
                return out;
            }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        // attachInfo records the authority and runs onCreate before the resolver starts routing
        // queries here.
        provider.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(authority, provider);
    }

    /**
     * A 4 by 4 ARGB bitmap saved as PNG gives a small file that decodes; the picker checks only
     * need the target to end up non-empty.
     */
    private static void writePng(File file) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    @Test
    public void schemeExtrasBecomeJsonAndNewIntentReachesEngine() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniWorldActivity.class)
                .putExtra("schemetype", "room").putExtra("schemeuin", 1001).putExtra("schemepw", "pw");
        start(intent);
        String json = "{\"type\":\"room\",\"uin\":1001,\"password\":\"pw\"}";
        assertEquals(json, GameBaseActivity._GetSchemeJson());

        // A new intent without schemepw reaches the running activity and goes to the engine as
        // OnNewIntent, with no password key in its JSON.
        controller.newIntent(new Intent().putExtra("schemetype", "join").putExtra("schemeuin", 7));
        assertEquals("OnNewIntent({\"type\":\"join\",\"uin\":7})", CommonNatives.calls.get(0));

        // A fresh launch with no scheme extras has to clear the JSON left by the first launch,
        // giving an empty string.
        start(new Intent(RuntimeEnvironment.getApplication(), MiniWorldActivity.class));
        assertEquals("", GameBaseActivity._GetSchemeJson());
    }

    @Test
    public void engineQueriesAnswerFromDevice() {
        start(new Intent());
        RuntimeEnvironment.setQualifiers("zh-rTW");
        GameBaseActivity.SetGameEnvJNI();
        RuntimeEnvironment.setQualifiers("ar");
        GameBaseActivity.SetGameEnvJNI();
        assertEquals("[OnSetGameData(lang,2), OnSetGameData(lang,8)]", CommonNatives.calls.toString());

        // The country comes from the default locale, so France gives FR.
        Locale.setDefault(Locale.FRANCE);
        assertEquals("FR", GameBaseActivity._GetConfigCountry());

        // With no apiid metadata set, the id reads as 1.
        assertEquals(1, GameBaseActivity._GetGameApiId());
        setApiId("312");
        assertEquals(312, GameBaseActivity._GetGameApiId());

        assertTrue(GameBaseActivity.GetScreenDpi() > 0);
        // A hyphenated UUID string is 36 characters, and two calls must not give the same value.
        String uuid = GameBaseActivity.GenerateUUID();
        assertEquals(36, uuid.length());
        assertNotEquals(uuid, GameBaseActivity.GenerateUUID());

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.other";
        // Installing a bare PackageInfo through the shadow is enough for IsAppExist to find that
        // package name.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        assertTrue(GameBaseActivity.IsAppExist("com.example.other"));
        assertFalse(GameBaseActivity.IsAppExist("com.example.absent"));
    }

    @Test
    public void dataDirIsExternalUnlessOldDataNeedsTransfer() throws Exception {
        File ext = Environment.getExternalStoragePublicDirectory("miniplay/" + PKG);
        start(new Intent());
        assertEquals(ext.getAbsolutePath(), GameBaseActivity.msPackageDataDir);

        // old data dir present, no free space: stay in the old dir
        String dataDir = RuntimeEnvironment.getApplication().getApplicationInfo().dataDir;
        new File(dataDir, "data").mkdirs();
        new File(ext, "_transfer_unfinish.data").createNewFile();
        start(new Intent());
        assertEquals(dataDir, GameBaseActivity.msPackageDataDir);
        assertFalse(new File(ext, "_transfer_unfinish.data").exists());
        assertEquals(0, UpdateManagerBase.transferState);

        // Registers 10000 total, free and available blocks for external storage, which this setup
        // treats as room enough to transfer.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        // The previous start removed the marker, so it is created again.
        new File(ext, "_transfer_unfinish.data").createNewFile();
        start(new Intent());
        assertEquals(1, UpdateManagerBase.transferState);
        assertEquals(new File(dataDir).getAbsolutePath(), UpdateManagerBase.transferSrcDir);
        assertEquals(ext.getAbsolutePath(), UpdateManagerBase.transferDstDir);
    }

    @Test
    public void imagePickerWritesPngAndReportsToEngine() throws Exception {
        ShadowActivity activity = shadowOf(start(new Intent()));
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pick.png");

        // gallery, no crop
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery.png");
        writePng(picture);
        // The media provider answers the DATA column with the file path, so the picked content URI
        // resolves to gallery.png on disk.
        provide("media", new String[] {MediaStore.Images.Media.DATA}, new Object[] {picture.getPath()});
        GameBaseActivity.ShowImagePicker(target.getPath(), 1, false, 0, 0);
        ShadowActivity.IntentForResult pick = activity.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        activity.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        assertTrue(target.length() > 0);

        // gallery answer that cannot be read
        GameBaseActivity.ShowImagePicker(target.getPath(), 1, false, 0, 0);
        // No provider is registered for the authority nothing, and this pick is expected to report
        // -4001.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://nothing/1")));

        // camera with crop: the crop app writes the temp image
        target.delete();
        GameBaseActivity.ShowImagePicker(target.getPath(), 2, true, 64, 64);
        Intent camera = activity.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        activity.receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = activity.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(64, crop.getIntExtra("outputX", 0));
        // The crop result carries no data, so the picker must read the shared tempImage.jpg in
        // external storage; it is written before the result is delivered.
        writePng(new File(Environment.getExternalStorageDirectory(), "tempImage.jpg"));
        activity.receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertTrue(target.length() > 0);

        // camera without crop: the camera writes the temp image and returns no data
        target.delete();
        GameBaseActivity.ShowImagePicker(target.getPath(), 2, false, 0, 0);
        camera = activity.getNextStartedActivityForResult().intent;
        // The camera returns null data, so the image has to be in tempImage.jpg before the result
        // arrives.
        writePng(new File(Environment.getExternalStorageDirectory(), "tempImage.jpg"));
        activity.receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(target.length() > 0);

        assertEquals("[OnImagePicked(0), OnImagePicked(-4001), OnImagePicked(0), OnImagePicked(0)]",
                CommonNatives.calls.toString());
    }

    @Test
    public void qrScannerOnlyBelowApiId300() {
        ShadowActivity activity = shadowOf(start(new Intent()));
        assertTrue(GameBaseActivity.ShowCameraQRScanner());
        assertEquals(CaptureActivity.class.getName(), activity.getNextStartedActivity().getComponent().getClassName());

        setApiId("300");
        assertFalse(GameBaseActivity.ShowCameraQRScanner());
        assertNull(activity.getNextStartedActivity());
    }

    @Test
    public void contactsMergePhoneAndSimWithoutDuplicatesAndSmsStarts() {
        ShadowActivity activity = shadowOf(start(new Intent()));
        // Phone rows hold a duplicate Ann and a Bob with an empty number, and the SIM repeats Ann.
        // A count of 2 with Cid at index 1 shows that Bob is dropped and Ann is kept once across
        // both sources.
        provide("com.android.contacts", new String[] {"display_name", "data1"},
                new Object[] {"Ann", "111"}, new Object[] {"Bob", ""}, new Object[] {"Ann", "111"});
        provide("icc", new String[] {"name", "number"}, new Object[] {"Ann", "111"}, new Object[] {"Cid", "333"});
        assertEquals(2, GameBaseActivity.QueryContactPersons());
        assertEquals("Cid", GameBaseActivity.GetContactPersonName(1));
        assertEquals("333", GameBaseActivity.GetContactPersonPhone(1));

        // SendTextMessage returns true and starts an ACTION_SENDTO intent with an smsto: URI and
        // the text in sms_body.
        assertTrue(GameBaseActivity.SendTextMessage("555", "hi"));
        Intent sms = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:555", sms.getDataString());
        assertEquals("hi", sms.getStringExtra("sms_body"));
    }

    @Test
    public void watchedAdReachesEngine() {
        // The argument of AdInformServer reaches the engine unchanged as OnWatchAD.
        start(new Intent()).AdInformServer(1);
        assertEquals("[OnWatchAD(1)]", CommonNatives.calls.toString());
    }
}
