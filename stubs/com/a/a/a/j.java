// Stand-in for Volley's request queue factory under its obfuscated name: hands on to
// com.android.volley.toolbox.Volley and its RequestQueue.
package com.a.a.a;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class j {

    private static j instance;
    private final RequestQueue queue;

    private j(RequestQueue queue) {
        this.queue = queue;
    }

    // one queue for the process: each queue starts threads of its own that never stop
    public static synchronized j a(Context context) {
        if (instance == null) {
            instance = new j(Volley.newRequestQueue(context.getApplicationContext()));
        }
        return instance;
    }

    public void a(i request) {
        queue.add(request);
    }
}
