/*
 * Runtime permissions: whether they are held, and asking for them through a headless fragment
 * (the AndroidX activity-result request) that reports the outcome to a callback.
 */
package com.zy.gamlib.base.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionUtils {
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /** The same permissions under the name the Kotlin pages use. */
    public static final String[] LOCATION = LOCATION_PERMISSIONS;

    /** What a video or voice call needs. */
    public static final String[] CALL_PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /** What broadcasting live needs. */
    public static final String[] LIVE_PERMISSIONS = CALL_PERMISSIONS;
    /** What speaking in a voice party needs. */
    public static final String[] MICROPHONE_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};

    /**
     * Outcome of a request, in the forms the pages use: the call pages take onNeverAskAgain and
     * onFailed, the entertainment page onDeniedForever and onCancel (the same outcomes).
     */
    public interface Callback {
        /** All were granted. */
        void onGranted();

        /** Some were refused this time (the ones still missing). */
        void onDenied(List<String> deniedList);

        /** Some were denied for good. */
        default void onNeverAskAgain() {
        }

        default void onDeniedForever(List<String> deniedList) {
            onNeverAskAgain();
        }

        /** The request could not be made (no live activity). */
        default void onCancel() {
        }

        default void onFailed(List<String> deniedList) {
            onCancel();
        }
    }

    /** Outcome of a request. */
    public interface PermissionCallback {
        /** Some were denied for good ("don't ask again"): only the settings page can grant them. */
        void onDenied(List<String> deniedList);

        /** Some were refused this time. */
        void onRefused();

        /** Some (not all) were granted. */
        void onGranted(List<String> grantedList);

        void onAllGranted();
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(AppCompatActivity activity, PermissionCallback callback, String... permissions) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (hasPermissions(activity, permissions)) {
            callback.onAllGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.permissions = permissions;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitNowAllowingStateLoss();
    }

    /** The same request as requestPermissions(activity, callback, permissions). */
    public static void request(FragmentActivity activity, Callback callback, String... permissions) {
        requestPermissions(activity, callback, permissions);
    }

    public static void requestPermissions(FragmentActivity activity, Callback callback, String... permissions) {
        if (activity == null || activity.isFinishing()) {
            callback.onFailed(java.util.Arrays.asList(permissions));
            return;
        }
        if (hasPermissions(activity, permissions)) {
            callback.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = new PermissionCallback() {
            @Override
            public void onDenied(List<String> deniedList) {
                callback.onDeniedForever(deniedList);
            }

            @Override
            public void onRefused() {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (!hasPermissions(activity, permission)) {
                        missing.add(permission);
                    }
                }
                callback.onDenied(missing);
            }

            @Override
            public void onGranted(List<String> grantedList) {
            }

            @Override
            public void onAllGranted() {
                callback.onGranted();
            }
        };
        fragment.permissions = permissions;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitNowAllowingStateLoss();
    }

    /** Headless fragment that owns one request and removes itself when it is answered. */
    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        String[] permissions;
        private ActivityResultLauncher<String[]> launcher;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null && launcher != null) {
                String[] asked = permissions;
                permissions = null;
                launcher.launch(asked);
            }
        }

        private void onResult(@NonNull Map<String, Boolean> result) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                (Boolean.TRUE.equals(entry.getValue()) ? granted : denied).add(entry.getKey());
            }
            PermissionCallback cb = callback;
            callback = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (cb == null || result.isEmpty()) {
                return;
            }
            if (denied.isEmpty()) {
                cb.onAllGranted();
                return;
            }
            if (!granted.isEmpty()) {
                cb.onGranted(granted);
            }
            boolean forever = false;
            for (String permission : denied) {
                if (!shouldShowRequestPermissionRationale(permission)) {
                    forever = true;
                }
            }
            if (forever) {
                cb.onDenied(denied);
            } else {
                cb.onRefused();
            }
        }
    }
}
