// Stand-in for Universal Image Loader's BaseImageDownloader under its obfuscated name.
package com.c.a.b.d;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class a extends BaseImageDownloader {

    public a(Context context) {
        super(context);
    }
}
