package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;

import com.jph.takephoto.model.TResult;

/**
 * Stand-in for TakePhoto 4.0's TakePhotoActivity (com.jph.takephoto), which no registry serves: an
 * Activity whose TakePhoto takes or picks a photo; the results come back to takeSuccess, takeFail or
 * takeCancel, which a subclass overrides (here they do nothing).
 */
public class TakePhotoActivity extends Activity {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto(this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
