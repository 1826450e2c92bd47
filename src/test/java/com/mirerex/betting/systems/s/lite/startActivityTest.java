/*
 * Robolectric tests of the start screen. Each test builds startActivity through setup and then
 * drives its dialogs, buttons and options menu. It checks what the user would see: dialog
 * messages, toasts, whether the activity finishes and which activity starts next. The "descr" flag
 * in the "PrefFile" preferences decides whether the description dialog opens on creation. That
 * flag outlives each start() within a test, so the order of starts and clicks matters.
 */
package com.mirerex.betting.systems.s.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class startActivityTest {

    /**
     * The same application the activity runs in, so preferences written here are the ones it
     * reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private startActivity start() {
        // setup runs create, start and resume, so a dialog shown on creation already exists when
        // get returns.
        return Robolectric.buildActivity(startActivity.class).setup().get();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the work posted by the click before the test goes on to assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Also the way to start the app in its host: the manifest's launcher, as a device would. */
    @Test
    public void launcherOpensStartScreen() {
        // Resolved from the manifest's launcher entry, not named directly.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(startActivity.class.getName(), launch.getComponent().getClassName());
        startActivity activity = Robolectric.buildActivity(startActivity.class, launch).setup().get();
        // The application object is globalVariables, the shared state that the other screens read.
        assertTrue(activity.getApplication() instanceof globalVariables);
        assertTrue(activity.findViewById(R.id.startBtnStart).isShown());
    }

    @Test
    public void descriptionShowsUntilDontShowAnyMore() {
        start();
        AlertDialog dialog = latestDialog();
        assertEquals(context.getString(R.string.help), shadowOf(dialog).getMessage().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // The fallback of true means this passes whether the positive button stored true or stored
        // nothing.
        assertTrue(context.getSharedPreferences("PrefFile", Context.MODE_PRIVATE).getBoolean("descr", true));

        // Clears the remembered dialog so latestDialog returns the one from the next start.
        ShadowDialog.reset();
        start();
        click(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(context.getSharedPreferences("PrefFile", Context.MODE_PRIVATE).getBoolean("descr", true));

        ShadowDialog.reset();
        start();
        // With "descr" stored as false, no dialog opens on creation.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineDialogFinishesActivity() {
        // A null active network makes the device count as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // Turns the description off so the latest dialog is the offline one.
        context.getSharedPreferences("PrefFile", Context.MODE_PRIVATE).edit().putBoolean("descr", false).commit();
        startActivity activity = start();
        AlertDialog dialog = latestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("You must be connected to the internet"));
        // The activity stays open until the dialog's button is pressed.
        assertFalse(activity.isFinishing());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidOptionsShowToast() {
        startActivity activity = start();
        for (int id : new int[] {R.id.startBtnPredl, R.id.startBtnIgrani, R.id.startBtnVote}) {
            // Reset before each click, so the text checked comes from that button's toast.
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            assertEquals("This option is only available in the paid version", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void menuItemOpensDescription() {
        // With the description off at start, the dialog checked can only come from the menu item.
        context.getSharedPreferences("PrefFile", Context.MODE_PRIVATE).edit().putBoolean("descr", false).commit();
        startActivity activity = start();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_settings));
        assertEquals(context.getString(R.string.help), shadowOf(latestDialog()).getMessage().toString());
    }

    @Test
    public void startButtonOpensSystemList() {
        startActivity activity = start();
        activity.findViewById(R.id.startBtnStart).performClick();
        // The start button clears the selected system group to an empty string before it opens the
        // list; a null value gives an empty list instead (see systemsTest).
        assertEquals("", ((globalVariables) activity.getApplication()).getsys());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
