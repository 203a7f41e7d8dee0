/*
 * Checks the launch screen StatusStart under Robolectric. The manifest's launch intent must
 * resolve to it; with a network it must ask for storage write permission and fill the native ad
 * views. Without a network it must show only a no-internet dialog. A denied permission must close
 * it, and its first view must open the status list. The ad text compared comes from the NativeAd
 * stub's fixed strings, and each test builds its own activity.
 */
package com.pellemex.taporistatus2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusStartTest {

    /**
     * Built from the package manager's launch intent, so a manifest that does not make StatusStart
     * the launcher activity fails here.
     */
    private static StatusStart launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StatusStart.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(StatusStart.class, launcher).setup().get();
    }

    @Test
    public void startsFromLauncherIntentAsksPermissionAndShowsNativeAd() {
        StatusStart start = launch();

        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        // The tests below return this same code 555 to onRequestPermissionsResult.
        assertEquals(555, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        LinearLayout container = start.findViewById(R.id.native_ad_container);
        TextView title = container.findViewById(R.id.native_ad_title);
        assertEquals("Stand-in ad", title.getText().toString());
        // Exactly one child view, so the container is filled once, not once per call.
        assertEquals(1, ((LinearLayout) start.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void withoutUsableNetworkShowsNoInternetDialogOnly() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the activity.
        shadowOf(cm).setActiveNetworkInfo(null);

        StatusStart start = Robolectric.buildActivity(StatusStart.class).setup().get();

        // Works because the support AlertDialog stub builds and shows a framework AlertDialog,
        // which ShadowAlertDialog tracks.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet connection.", shadowOf(dialog).getTitle().toString());
        assertEquals("You have no internet connection", shadowOf(dialog).getMessage().toString());
        assertEquals("Ok", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The offline path must skip both the permission request and the native ad.
        assertNull(shadowOf(start).getLastRequestedPermission());
        assertEquals(0, ((LinearLayout) start.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void permissionDenialClosesScreenAndGrantKeepsIt() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        StatusStart granted = launch();
        granted.onRequestPermissionsResult(555, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(granted.isFinishing());

        StatusStart denied = launch();
        // Only a denied result with code 555 is tested to toast and finish the screen; a granted
        // result keeps it open.
        denied.onRequestPermissionsResult(555, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Please Allow The Permission", ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());
    }

    @Test
    public void startButtonOpensStatusList() {
        StatusStart start = launch();
        // The content frame's first child is the inflated layout root, and the root's first child
        // is clicked as the start button, so this depends on that button coming first in the
        // layout.
        ViewGroup root = (ViewGroup) ((ViewGroup) start.findViewById(android.R.id.content)).getChildAt(0);

        root.getChildAt(0).performClick();

        Intent next = shadowOf(start).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
