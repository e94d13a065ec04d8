/*
 * Template launcher activity. onCreate calls requestPermissionBefore, collects every permission
 * the manifest requests that is not yet granted, and then either reports success at once or asks
 * the user for them. Below API 23 nothing is checked, so the result is success. When answers
 * arrive, success means every answer was a grant. Both paths end in
 * requestPermissionResultCallback followed by requestPermissionAfter, so a subclass moves on in
 * either case.
 */
package com.ym.sdk.splash;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.ym.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the manifest's permissions that are not granted yet (the dangerous ones, since the
 * others are granted at install), then hands on to requestPermissionAfter, granted or not.
 */
public abstract class BaseSplashActivity extends Activity {

    private static final String TAG = "BaseSplashActivity";
    /**
     * Lets onRequestPermissionsResult ignore answers to requests made under other codes.
     */
    private static final int REQUEST_CODE = 1024;

    public abstract void requestPermissionBefore();

    public abstract void requestPermissionAfter();

    public abstract void requestPermissionResultCallback(boolean isAllSuccess);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissionBefore();
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Already granted permissions are left out, so the dialog asks only for what is
            // missing.
            for (String permission : getRequestedPermissions()) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            permissionDone(true);
        } else {
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    private String[] getRequestedPermissions() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest declares none; that and a failed
            // lookup both give an empty array, which leads straight to success.
            if (info.requestedPermissions != null) {
                return info.requestedPermissions;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(TAG, "package not found: " + e);
        }
        return new String[0];
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean allGranted = true;
        // One denial makes allGranted false for good; an empty grantResults leaves it true.
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        permissionDone(allGranted);
    }

    /**
     * The single exit for both paths, so the result callback always comes before
     * requestPermissionAfter.
     */
    private void permissionDone(boolean allGranted) {
        LogUtil.d(TAG, "permissions granted: " + allGranted);
        requestPermissionResultCallback(allGranted);
        requestPermissionAfter();
    }
}
