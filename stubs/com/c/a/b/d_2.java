// Stand-in for Universal Image Loader's ImageLoader under its obfuscated name: hands on to
// com.nostra13.universalimageloader.core.ImageLoader.
package com.c.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 extends ImageLoader {

    private static d_2 instance;

    public static synchronized d_2 a() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    public void a(e_2 configuration) {
        init(configuration.configuration);
    }
}
