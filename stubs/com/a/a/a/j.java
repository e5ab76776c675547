// Stand-in for Volley's request queue factory under its obfuscated name: hands on to
// com.android.volley.toolbox.Volley and its RequestQueue.
package com.a.a.a;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class j {

    private final RequestQueue queue;

    private j(RequestQueue queue) {
        this.queue = queue;
    }

    public static j a(Context context) {
        return new j(Volley.newRequestQueue(context));
    }

    public void a(i request) {
        queue.add(request);
    }
}
