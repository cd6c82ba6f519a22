// Stands in for com.quexin.pickmedialib's result contract (a library no registry serves): opens the
// same picker screen as com.doris.media.picker.
package com.quexin.pickmedialib;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.doris.media.picker.result.contract.MediaPickerContract;

public class PickerMediaContract extends ActivityResultContract<r, s> {
    @Override
    public Intent createIntent(Context context, r input) {
        return new MediaPickerContract().createIntent(context, input);
    }

    @Override
    public s parseResult(int resultCode, Intent intent) {
        return new s(resultCode, intent);
    }
}
