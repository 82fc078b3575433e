/*
 * Part of the stand-in for the EasyPhotos photo picker (not served by any registry here): asks the
 * platform's camera or document picker for images, copies each into the app's cache and answers
 * its caller with their paths as Photo objects under EasyPhotos.RESULT_PHOTOS.
 */
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PickerActivity extends Activity {
    private static final int REQUEST = 1;

    public static Intent intent(Context context, boolean camera, int count) {
        return new Intent(context, PickerActivity.class).putExtra("camera", camera).putExtra("count", count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent ask;
        if (getIntent().getBooleanExtra("camera", false)) {
            // No EXTRA_OUTPUT is passed, so the camera app returns only a small thumbnail Bitmap
            // in the "data" extra, which is saved below as a JPEG; EasyPhotos' camera saves the
            // full-size picture to a file.
            ask = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            ask = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("count", 1) > 1);
        }
        try {
            startActivityForResult(ask, REQUEST);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            int max = getIntent().getIntExtra("count", 1);
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && photos.size() < max; i++) {
                    add(photos, clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                add(photos, data.getData());
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                File f = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(f)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    photos.add(new Photo(f.getPath()));
                } catch (Exception ignored) {
                    // an unwritable cache leaves the photo out
                }
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
    }

    private void add(ArrayList<Photo> photos, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            photos.add(new Photo(uri.getPath()));
            return;
        }
        // Content picks become private copies in the cache, so the returned path is not the
        // photo's own file as it is with EasyPhotos.
        File f = new File(getCacheDir(), "photo_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(f)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            photos.add(new Photo(f.getPath()));
        } catch (Exception ignored) {
            // an unreadable pick is left out
        }
    }
}
