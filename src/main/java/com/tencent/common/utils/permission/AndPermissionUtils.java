/*
 * Wraps a check-then-request flow for runtime permissions around one Activity and one callback.
 * requestPermission answers at once when hasPermissions finds everything granted. Otherwise it
 * registers a one-off launcher under a unique key and launches the system request. dispatchResult
 * then splits the result into onGranted or onDenied.
 */
package com.tencent.common.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 运行时权限：先检查，全部已授权时立即回调onGranted；否则向系统申请，结果回来后全部同意回调
 * onGranted(申请的全部权限)，有任何一项被拒绝回调onDenied(被拒绝的权限)。
 * 申请通过Activity的ActivityResultRegistry发出，结果经Activity.onRequestPermissionsResult送回，
 * 所以任何时候（包括页面已经resume之后）都可以创建和调用。
 */
public class AndPermissionUtils {

    /**
     * 启动页：版本更新下载安装包需要存储权限，随后启动定位需要定位权限。
     */
    public static String[] versionUpdatePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * 拍照和选择相册图片
     */
    public static String[] picturePermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Shared by all instances, so each registration key is unique (for example
     * "AndPermissionUtils#0", then "#1"). Two pending requests therefore never replace each
     * other's callback in the registry.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity mActivity;
    private final AddPermissionCallback mCallback;

    public AndPermissionUtils(Activity activity, AddPermissionCallback callback) {
        this.mActivity = activity;
        this.mCallback = callback;
    }

    /**
     * 是否已经拥有全部权限
     */
    public boolean hasPermissions(String[] permissions) {
        // Stops at the first permission that is not granted; an empty array counts as fully
        // granted, so the caller then gets onGranted with an empty list.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限，结果通过AddPermissionCallback返回。
     */
    public void requestPermission(final String[] permissions) {
        if (hasPermissions(permissions)) {
            if (mCallback != null) {
                // The copy gives the callback a modifiable list rather than the fixed-size view
                // over the caller's array.
                mCallback.onGranted(new ArrayList<>(Arrays.asList(permissions)));
            }
            return;
        }
        // The register overload that takes a key, unlike the lifecycle-bound one, may be called
        // after the Activity has started. The activity passed to the constructor must be a
        // ComponentActivity for this cast.
        ActivityResultRegistry registry = ((ComponentActivity) mActivity).getActivityResultRegistry();
        final String key = "AndPermissionUtils#" + NEXT_KEY.getAndIncrement();
        // A one-element array lets the anonymous callback reach the launcher that register is
        // still in the middle of returning.
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = registry.register(key, new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // 每次申请用一次就注销
                        holder[0].unregister();
                        dispatchResult(permissions, result);
                    }
                });
        holder[0].launch(permissions);
    }

    private void dispatchResult(String[] permissions, Map<String, Boolean> result) {
        if (mCallback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // A permission missing from the result map gives null, which Boolean.TRUE.equals
            // counts as denied. For example, a request for CAMERA and WRITE_EXTERNAL_STORAGE
            // answered with {CAMERA=true, WRITE_EXTERNAL_STORAGE=false} calls
            // onDenied([WRITE_EXTERNAL_STORAGE]).
            if (Boolean.TRUE.equals(result.get(permission))) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        // Only one of the two callbacks fires. When nothing was denied, granted holds every
        // requested permission.
        if (denied.isEmpty()) {
            mCallback.onGranted(granted);
        } else {
            mCallback.onDenied(denied);
        }
    }

    public interface AddPermissionCallback {
        /**
         * 申请的权限全部被允许
         */
        void onGranted(@NonNull List<String> permissions);

        /**
         * 有权限被拒绝，参数为被拒绝的权限
         */
        void onDenied(@NonNull List<String> permissions);

        /**
         * 从系统设置页返回
         */
        void onComeback();
    }
}
