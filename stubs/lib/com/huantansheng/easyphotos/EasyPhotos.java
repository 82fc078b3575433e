/*
 * Stand-in for the EasyPhotos photo picker (not served by any registry here). It hands on to the
 * platform's picker (the camera app or the document picker) through PickerActivity, which returns
 * the chosen photos' local paths under "keyOfEasyPhotosResult", as the library does.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.PickerActivity;

import java.util.ArrayList;

public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    public static Builder createCamera(Activity activity, boolean isWebp) {
        return new Builder(activity, true);
    }

    public static Builder createAlbum(Activity activity, boolean isShowCamera, boolean isWebp, ImageEngine engine) {
        return new Builder(activity, false);
    }

    public static class Builder {
        private final Activity activity;
        private final boolean camera;
        private int count = 1;

        Builder(Activity activity, boolean camera) {
            this.activity = activity;
            this.camera = camera;
        }

        public Builder setFileProviderAuthority(String authority) {
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setPuzzleMenu(boolean show) {
            return this;
        }

        public Builder setSelectedPhotos(ArrayList<?> selected) {
            return this;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(PickerActivity.intent(activity, camera, count), requestCode);
        }
    }
}
