/*
 * Requests Android runtime permissions from a fixed list for an Activity. requestAllPermissions
 * asks checkSelfPermission about each listed permission, collects the denied ones and sends them
 * all in one system request through requestPermissions; nothing is requested when every one is
 * granted. Before asking, it reads the rationale flag of the first denied permission and, if that
 * is false, reads and clears a first-run flag kept in shared preferences. Both branches make the
 * same request, so those two results do not change what is asked for.
 */
package com.cn.galvatro.library.util2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Permissions {
    private static final int REQUEST_CODE = 1; //请求码

    /**
     * Checked in this order on every call of requestAllPermissions; only the denied ones go into
     * the request.
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.SET_DEBUG_APP,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.CAMERA,
            Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.GET_TASKS,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.READ_LOGS,
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.VIBRATE,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BROADCAST_STICKY,
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.CHANGE_WIFI_STATE,
    };
    private static final int OTHER_REQUEST_CODE = 2;

    /**
     * 申请所有权限
     */
    public static void requestAllPermissions(Activity activity) {
        // 1、检查应用到目前为止所有的权限
        List<String> permissionList = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                permissionList.add(permission);
            }
        }
        // ActivityCompat.requestPermissions takes an array, and its length tells whether anything
        // is missing.
        String[] permissionsRequest = permissionList.toArray(new String[permissionList.size()]);
        if (permissionsRequest.length > 0) {
            boolean shouldShowRationale = false;//检测是否应该显示解释UI
            // 2、权限没有被授予，只检查第一个未授予的权限
            Iterator<String> iterator = permissionList.iterator();
            // Only the first denied permission in array order decides the rationale flag; e.g. if
            // CAMERA is the first denied one, only its flag is read.
            if (iterator.hasNext()) {
                shouldShowRationale = shouldShowRationale(activity, iterator.next());
            }
            // isFirstRun runs only when the rationale flag is false, because || stops at true, so
            // the stored first-run flag is cleared only on such a call.
            if (shouldShowRationale || isFirstRun(activity)) {
                requestPermissions(activity, permissionsRequest);
                // 3.1、第一次运行，或权限被拒绝但没有选择“不再询问”，重新申请
            } else {
                //用户可能选择了不再询问，直接请求
                requestPermissions(activity, permissionsRequest);
            }
        } else {
            // 4、权限已经被授予，可以进行相应的逻辑
        }

    }

    /**
     * 检测是否应该显示解释UI
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        // The platform decides this from how the user answered earlier requests for the
        // permission.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * 请求权限
     */
    public static void requestPermissions(Activity activity, String[] permissionsRequest) {
        // Results come back to the Activity's onRequestPermissionsResult with REQUEST_CODE.
        ActivityCompat.requestPermissions(activity, permissionsRequest, REQUEST_CODE);
    }

    /**
     * 检测是否是第一次进入app
     */
    public static boolean isFirstRun(Activity activity) {
        // The file is private to this app. The flag is stored under "first_run" in the
        // "config" file.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // A missing key reads as true, so the first call on a fresh install returns true and every
        // later call returns false.
        boolean isFirstRun = sharedPreferences.getBoolean("first_run", true);
        if (isFirstRun) {
            edit.putBoolean("first_run", false);
            // commit writes synchronously before returning, so a second call right after already
            // sees false.
            edit.commit();
            return true;
        } else {
            edit.putBoolean("first_run", false);
            edit.commit();
            return false;
        }

    }

}
