// Stands in for com.quexin.pickmedialib's PermissionUtils (a library no registry serves): says why,
// asks through a headless fragment (or the settings page for all-files access), runs the callback once granted.
package com.quexin.pickmedialib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import c.c.a.i0;

public class PermissionUtils {
    public static void requestPermission(Activity activity, String why, Runnable callback, String... permissions) {
        if (granted(activity, permissions)) {
            callback.run();
        } else if (activity instanceof FragmentActivity) {
            Toast.makeText(activity, "请授予权限以" + why, Toast.LENGTH_SHORT).show();
            Asker asker = new Asker();
            asker.callback = callback;
            asker.permissions = permissions;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(asker, "permission").commit();
        } else {
            for (String permission : permissions) i0.p(activity, permission);
        }
    }

    static boolean granted(Context context, String... permissions) {
        for (String permission : permissions) if (!i0.f(context, permission)) return false;
        return true;
    }

    public static class Asker extends Fragment {
        Runnable callback;
        String[] permissions;
        private final ActivityResultLauncher<String[]> ask = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), r -> done());
        private final ActivityResultLauncher<Intent> page = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> done());

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (i0.manage(permissions[0])) page.launch(i0.manageIntent(requireContext()));
            else ask.launch(permissions);
        }

        private void done() {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (granted(requireContext(), permissions)) callback.run();
        }
    }
}
