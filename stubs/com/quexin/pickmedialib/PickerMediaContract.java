// Stands in for com.quexin.pickmedialib's result contract (a library no registry serves): opens the
// same picker screen as com.doris.media.picker.
package com.quexin.pickmedialib;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.contract.MediaPickerContract;

public class PickerMediaContract extends ActivityResultContract<MediaPickerParameter, PickerMediaResult> {
    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        return new MediaPickerContract().createIntent(context, input);
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        return new PickerMediaResult(resultCode, intent);
    }
}
