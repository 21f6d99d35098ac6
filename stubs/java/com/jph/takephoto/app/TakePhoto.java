package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Stand-in for TakePhoto 4.0's TakePhoto (com.jph.takephoto), which no registry serves: takes a photo
 * with the camera app (MediaStore.ACTION_IMAGE_CAPTURE into the given Uri) or picks one image from the
 * gallery (ACTION_PICK), then writes it as a JPEG in the cache directory, scaled down to the
 * CompressConfig's longest side and re-encoded at lower quality until it fits its size, and hands that
 * path to the activity's takeSuccess. The compression runs at once, before takeSuccess, so no progress
 * dialog is shown.
 */
public class TakePhoto {
    private static final int REQUEST_CAPTURE = 0x3c01;
    private static final int REQUEST_PICK = 0x3c02;

    private final TakePhotoActivity activity;
    private CompressConfig compressConfig;
    private Uri outPutUri;

    TakePhoto(TakePhotoActivity activity) {
        this.activity = activity;
    }

    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /** Picks one image; the app asks for one each time. */
    public void onPickMultiple(int limit) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            activity.takeCancel();
            return;
        }
        Uri uri = requestCode == REQUEST_CAPTURE ? outPutUri : (data == null ? null : data.getData());
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (uri == null) {
                throw new IOException("没有获取到照片");
            }
            images.add(new TImage(compress(uri)));
        } catch (IOException e) {
            activity.takeFail(new TResult(images), e.getMessage());
            return;
        }
        activity.takeSuccess(new TResult(images));
    }

    private String compress(Uri uri) throws IOException {
        // Without onEnableCompress the photo is only re-encoded.
        int maxPixel = compressConfig != null ? compressConfig.getMaxPixel() : Integer.MAX_VALUE;
        int maxSize = compressConfig != null ? compressConfig.getMaxSize() : Integer.MAX_VALUE;
        ContentResolver resolver = activity.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(resolver, uri, options);
        // Halve while the longer side is above maxPixel, then scale the rest of the way exactly.
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= maxPixel) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(resolver, uri, options);
        if (bitmap == null) {
            throw new IOException("照片无法读取");
        }
        side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > maxPixel) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * maxPixel / side, bitmap.getHeight() * maxPixel / side, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxSize && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File file = new File(activity.getCacheDir(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return file.getPath();
    }

    private static Bitmap decode(ContentResolver resolver, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("照片无法读取");
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
