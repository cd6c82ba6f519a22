// Stands in for c.c.a.i0 of an outside permission library (no registry serves it): checks and asks for
// a permission. On API 30+ shared storage is all-files access: MANAGE_EXTERNAL_STORAGE, and READ or
// WRITE_EXTERNAL_STORAGE taken as it, are checked as that access and asked on its settings page.
package c.c.a;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class i0 {
    public static boolean f(Context context, String permission) {
        if (manage(permission)) return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void p(Context context, String permission) {
        if (manage(permission)) context.startActivity(manageIntent(context));
        else if (context instanceof Activity) ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 0);
    }

    public static boolean manage(String permission) {
        return Build.VERSION.SDK_INT >= 30 && (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission));
    }

    public static Intent manageIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.getPackageName()));
    }
}
