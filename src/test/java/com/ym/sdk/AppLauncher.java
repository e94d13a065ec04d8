/*
 * Robolectric test that walks the app from its launcher intent through each activity started. In
 * each round it answers any new permission request with grants and advances the main looper by ten
 * seconds. It then starts the next explicit intent, tearing down the old activity only if it is
 * finishing. The loop ends when a round starts no activity with a component, and the last
 * activity's class is printed.
 */
package com.ym.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

/**
 * Starts the app under Robolectric as the system would: the manifest's application, the launcher
 * activity, its permission requests granted, and each activity that the app starts; the app's
 * log goes to the console. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        // Logs written before the stream is attached, such as those from application start-up, are
        // printed here first; ShadowLog.stream then echoes later ones live.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // item.type is a Log priority and Log.VERBOSE is 2, so type - 2 indexes the string
            // from its first character.
            System.out.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = start(intent);
        // Remembers the answered request by identity, so the same request seen again after idling
        // is not answered twice.
        ShadowActivity.PermissionsRequest answered = null;
        while (true) {
            Activity activity = controller.get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                // Grants through the application shadow first, so later checkSelfPermission calls
                // see the permissions, then delivers all-granted results to the activity.
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            }
            // Ten seconds of simulated time lets delayed tasks up to that long run before the next
            // started activity is looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents without a component are skipped because start needs a class name.
            while (next != null && next.getComponent() == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            // Only a finishing activity is torn down; one that stays open is left as it is while
            // the next one starts.
            if (activity.isFinishing()) {
                controller.pause().stop().destroy();
            }
            controller = start(next);
        }
        System.out.println("running: " + controller.get().getClass().getName());
    }

    /**
     * setup takes the activity through create and resume and makes it visible; a class or activity
     * info that cannot be found becomes an IllegalStateException and fails the test.
     */
    private static ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("start activity: " + cls.getName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            // The system applies the manifest's screenOrientation; Robolectric leaves it unset.
            controller.get().setRequestedOrientation(RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).screenOrientation);
            return controller.setup();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
