// Stands in for com.doris.media.picker's result contract (a library no registry serves): opens MediaPickerActivity.
package com.doris.media.picker.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;
import com.doris.media.picker.ui.MediaPickerActivity;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        return new Intent(context, MediaPickerActivity.class).putExtra("video", input.isVideo)
                .putExtra("max", input.maxCount).putExtra("code", input.code);
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        return new MediaPickerResult(resultCode, intent);
    }
}
