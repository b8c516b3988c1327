// Stand-in for the image picker library (not served): the builder's intent is the system's image
// picker (ACTION_GET_CONTENT for images), whose result data is the picked picture's content URI.
// Crop and size settings are kept but not applied: the system picker neither crops nor scales.
package com.github.dhaval2404.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePicker {

    private ImagePicker() {
    }

    public static final class Builder {
        public final Fragment fragment;
        public ImageProvider imageProvider = ImageProvider.BOTH;
        public float cropX;
        public float cropY;
        public boolean crop;
        public long maxSize;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        /** Hands the picker's intent to onResult, which starts it for a result. */
        public void createIntent(Function1<? super Intent, Unit> onResult) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            onResult.invoke(intent);
        }
    }
}
