/*
 * Static front for image loading. It turns a null URL into an empty string and forwards every call
 * to one shared ImageIf, a LoadImageGlide. Any drawable the caller leaves out falls back to the
 * launcher icon.
 */
package com.config.utils.loadimage;

import android.content.Context;
import android.widget.ImageView;

import com.wellafen.heyi365.shop.R;

public class ImageLoad {

    private static final int ERROR_IMG = R.mipmap.ic_launcher;
    private static final int LOAD_IMG = R.mipmap.ic_launcher;
    /**
     * This field is package-private and not final, so code in this package can replace the loader
     * for all callers at once.
     */
    static ImageIf imageIf = new LoadImageGlide();

    public static void loadImgDefault(final Context context, ImageView viewById,
                                      String imgUrl) {
        if (imgUrl == null) {
            imgUrl = "";
        }
        imageIf.loadImageDefault(context, viewById, imgUrl, ERROR_IMG);
    }

    public static void loadImgDefault(final Context context, ImageView viewById,
                                      String imgUrl, int errImgRs) {
        if (imgUrl == null) {
            imgUrl = "";
        }
        imageIf.loadImageDefault(context, viewById, imgUrl, errImgRs, LOAD_IMG);
    }

    public static void loadImgDefault(final Context context, ImageView viewById,
                                      String imgUrl, int errImgRs, int loadImgRs) {
        if (imgUrl == null) {
            imgUrl = "";
        }
        imageIf.loadImageDefault(context, viewById, imgUrl, errImgRs, loadImgRs);
    }
}
