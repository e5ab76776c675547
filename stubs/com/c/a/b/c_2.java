// Stand-in for Universal Image Loader's DisplayImageOptions and its builder under their obfuscated
// names: built by com.nostra13.universalimageloader.core.DisplayImageOptions.Builder.
package com.c.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class c_2 {

    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    /** The builder. */
    public static final class a {
        public int a;
        public int b;
        public int c;
        public boolean h;
        public boolean i;

        public c_2 a() {
            return new c_2(new DisplayImageOptions.Builder()
                    .showImageOnLoading(a)
                    .showImageForEmptyUri(b)
                    .showImageOnFail(c)
                    .cacheInMemory(h)
                    .cacheOnDisk(i)
                    .build());
        }
    }
}
