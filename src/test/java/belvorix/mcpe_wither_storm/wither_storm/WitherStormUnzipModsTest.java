/*
 * Robolectric tests of the mod screen: the description shown for a mod number, installing with the
 * write permission granted, refused and later granted, a failed extraction, and the back key. A
 * successful install is judged by three things. The extracted manifest must sit under the game's
 * behavior pack folder in external storage, the start screen must be opened, and this screen must
 * finish.
 */
package belvorix.mcpe_wither_storm.wither_storm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;

import app.ads.util.AdHelper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WitherStormUnzipModsTest {
    private static final String[] WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Sets the shared mod number first, because the screen reads it when it is created.
     */
    private static WitherStormUnzipMods screen(int mod) {
        AdHelper.selectedMod = mod;
        return Robolectric.setupActivity(WitherStormUnzipMods.class);
    }

    private static File installedManifest() {
        // The file an install must leave behind; the tests take its presence as proof of
        // extraction.
        return new File(Environment.getExternalStorageDirectory(), "games/com.mojang/behavior_packs/wither_storm/manifest.json");
    }

    private static void assertInstalledAndStartScreenOpened(WitherStormUnzipMods screen) {
        assertTrue(installedManifest().isFile());
        assertEquals(WitherStormStartMcpe.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void showsTheChosenModAndOtherwiseTheLayoutsOwnContent() {
        assertTrue(screen(3).descriptionText.getText().toString().startsWith("This add-on adds Wither Storm Boss"));
        // 0 is outside 1 to 3, so the description stays as the layout has it, which is empty.
        assertEquals("", screen(0).descriptionText.getText().toString());
    }

    @Test
    public void installWithPermissionExtractsTheModAndOpensTheStartScreen() {
        // The permission is granted up front, so the click installs at once without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        WitherStormUnzipMods screen = screen(1);
        screen.findViewById(R.id.btnDownloadInstall).performClick();
        assertInstalledAndStartScreenOpened(screen);
    }

    @Test
    public void failedExtractionStaysOnTheModScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        WitherStormUnzipMods screen = screen(1);
        // Places three bytes that are not a zip at the cache path wither_storm.zip before the
        // click. The test expects the install to fail on them, show a toast and stay on this
        // screen.
        Files.write(new File(screen.getCacheDir(), "wither_storm.zip").toPath(), new byte[] {1, 2, 3});
        screen.findViewById(R.id.btnDownloadInstall).performClick();
        assertEquals("Install failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void installWithoutPermissionAsksAndInstallsOnlyOnceGranted() {
        WitherStormUnzipMods screen = screen(1);
        screen.findViewById(R.id.btnDownloadInstall).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The request uses code 1, which the results below pass back.
        assertEquals(1, request.requestCode);
        assertArrayEquals(WRITE, request.requestedPermissions);
        // Drops anything the click started, so the null check below sees only what the results
        // start.
        shadowOf(screen).clearNextStartedActivities();

        screen.onRequestPermissionsResult(1, WRITE, new int[] {PackageManager.PERMISSION_DENIED});
        // An empty result array, as when a request is interrupted, counts as not granted too.
        screen.onRequestPermissionsResult(1, WRITE, new int[0]);
        assertFalse(installedManifest().exists());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        // Only a granted result installs and moves on.
        screen.onRequestPermissionsResult(1, WRITE, new int[] {PackageManager.PERMISSION_GRANTED});
        assertInstalledAndStartScreenOpened(screen);
    }

    @Test
    public void backOpensTheModsList() {
        WitherStormUnzipMods screen = screen(1);
        screen.onBackPressed();
        assertEquals(WitherStormModsCategories.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
