// Stand-in for Universal Image Loader's BaseImageDecoder under its obfuscated name.
package com.c.a.b.b;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

public class a extends BaseImageDecoder {

    public a(boolean loggingEnabled) {
        super(loggingEnabled);
    }
}
