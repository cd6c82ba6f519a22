// Stands in for com.quexin.pickmedialib's PermissionUtils and the permission checks it rests on (a
// library no registry serves): checks a permission; asks for it, directly or after saying why through
// a headless fragment, and runs the callback once granted. On API 30+ shared storage is all-files
// access: MANAGE_EXTERNAL_STORAGE, and READ or WRITE_EXTERNAL_STORAGE taken as it, are checked as that
// access and asked on its settings page.
package com.quexin.pickmedialib.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionUtils {
    public static void requestPermission(Activity activity, String why, Runnable callback, String... permissions) {
        if (isGranted(activity, permissions)) {
            callback.run();
        } else if (activity instanceof FragmentActivity) {
            Toast.makeText(activity, "请授予权限以" + why, Toast.LENGTH_SHORT).show();
            Asker asker = new Asker();
            asker.callback = callback;
            asker.permissions = permissions;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(asker, "permission").commit();
        } else {
            for (String permission : permissions) request(activity, permission);
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            boolean granted = manage(permission) ? Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
                    : ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) return false;
        }
        return true;
    }

    public static void request(Context context, String permission) {
        if (manage(permission)) context.startActivity(manageIntent(context));
        else if (context instanceof Activity) ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 0);
    }

    static boolean manage(String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission));
    }

    static Intent manageIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.getPackageName()));
    }

    public static class Asker extends Fragment {
        Runnable callback;
        String[] permissions;
        private final ActivityResultLauncher<String[]> ask = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), r -> done());
        private final ActivityResultLauncher<Intent> page = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> done());

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (manage(permissions[0])) page.launch(manageIntent(requireContext()));
            else ask.launch(permissions);
        }

        private void done() {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (isGranted(requireContext(), permissions)) callback.run();
        }
    }
}
