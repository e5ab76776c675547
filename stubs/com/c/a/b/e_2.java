// Stand-in for Universal Image Loader's ImageLoaderConfiguration and its builder under their
// obfuscated names: the builder's fields start at the library's defaults, and the configuration
// is built by com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder.
package com.c.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

public final class e_2 {

    final ImageLoaderConfiguration configuration;

    /**
     * Only the fields passed on below reach the library's builder. g_3, h, j and the other unread
     * fields are dropped here, whereas the library's own configuration takes such settings from
     * its builder.
     */
    public e_2(a builder, byte unused) {
        ImageLoaderConfiguration.Builder real = new ImageLoaderConfiguration.Builder(builder.b)
                .taskExecutor(builder.c)
                .taskExecutorForCachedImages(builder.d)
                .memoryCache(builder.n)
                .diskCache(builder.o)
                .imageDownloader(builder.q)
                .imageDecoder(builder.r)
                .defaultDisplayImageOptions(builder.s.options);
        if (builder.t) {
            real.writeDebugLogs();
        }
        configuration = real.build();
    }

    /** The builder. */
    public static final class a {
        public Context b;
        public Executor c;
        public Executor d;
        public boolean e;
        public boolean f;
        public int g_3 = ImageLoaderConfiguration.Builder.DEFAULT_THREAD_POOL_SIZE;
        public int h = ImageLoaderConfiguration.Builder.DEFAULT_THREAD_PRIORITY;
        public boolean i;
        public QueueProcessingType j = ImageLoaderConfiguration.Builder.DEFAULT_TASK_PROCESSING_TYPE;
        public int k;
        public long l;
        public int m;
        public MemoryCache n;
        public DiskCache o;
        public FileNameGenerator p;
        public ImageDownloader q;
        public ImageDecoder r;
        public c_2 s;
        public boolean t;

        public a(Context context) {
            b = context.getApplicationContext();
        }
    }
}
