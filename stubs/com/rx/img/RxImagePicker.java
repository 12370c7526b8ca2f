// Stand-in for RxImagePicker: hands picking to the system image picker and emits local file copies of the chosen images.
package com.rx.img;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.rx.img.bean.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxImagePicker {
    private static RxImageLoader imageLoader;
    private boolean single = true;
    private int max = Integer.MAX_VALUE;

    public static void init(RxImageLoader loader) {
        imageLoader = loader;
    }

    public static RxImagePicker with() {
        return new RxImagePicker();
    }

    public RxImagePicker single(boolean single) {
        this.single = single;
        return this;
    }

    /** The system picker decides whether it offers the camera. */
    public RxImagePicker showCamera(boolean showCamera) {
        return this;
    }

    /**
     * min is ignored in this stub, and max is raised to at least 1.
     */
    public RxImagePicker minAndMax(int min, int max) {
        this.max = Math.max(1, max);
        return this;
    }

    /** Emits the picked images once (an empty list when nothing was picked), then completes. */
    public Observable<List<Image>> start(Fragment fragment) {
        return Observable.create(emitter -> {
            PickerFragment picker = new PickerFragment();
            picker.emitter = emitter;
            picker.multiple = !single;
            picker.max = single ? 1 : max;
            fragment.getChildFragmentManager().beginTransaction().add(picker, "rx_image_picker").commitAllowingStateLoss();
        });
    }

    public static class PickerFragment extends Fragment {
        private static final int REQUEST_PICK = 7301;
        private ObservableEmitter<List<Image>> emitter;
        private boolean multiple;
        private int max;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (emitter == null) { // recreated by the system without a subscriber
                removeSelf();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (multiple) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            try {
                startActivityForResult(intent, REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                finish(new ArrayList<>());
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_PICK || emitter == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            List<Image> images = new ArrayList<>();
            for (Uri uri : uris) {
                // The system picker sets no count limit, so this stub silently drops picks beyond
                // max, while the library's own picker stops the selection at max.
                if (images.size() >= max) {
                    break;
                }
                String path = copyToCache(requireContext(), uri, images.size());
                if (path != null) {
                    images.add(new Image(path));
                }
            }
            finish(images);
        }

        private void finish(List<Image> images) {
            ObservableEmitter<List<Image>> e = emitter;
            emitter = null;
            removeSelf();
            e.onNext(images);
            e.onComplete();
        }

        private void removeSelf() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        /** file:// URIs are used as they are; other content is copied into cache/rx_image/. */
        private static String copyToCache(Context context, Uri uri, int index) {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            File dir = new File(context.getCacheDir(), "rx_image");
            File file = new File(dir, "img_" + System.currentTimeMillis() + "_" + index + "." + (ext != null ? ext : "jpg"));
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null || !(dir.isDirectory() || dir.mkdirs())) {
                    return null;
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[16384];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return file.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
