/*
 * Declares the image-loading contract that ImageLoad calls: three overloads that load imgUrl into
 * an ImageView, differing in which placeholder and error drawables the caller supplies.
 */
package com.config.utils.loadimage;

import android.content.Context;
import android.widget.ImageView;

public interface ImageIf {
	void loadImageDefault(final Context context, ImageView viewById,
				 String imgUrl, int defaultImgRs);

	void loadImageDefault(final Context context, ImageView viewById,
	                      String imgUrl);

	void loadImageDefault(final Context context, ImageView viewById,
	                      String imgUrl, int errImgRs, int loadImgRs);
}
