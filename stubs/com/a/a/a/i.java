// Stand-in for Volley's StringRequest under its obfuscated name: a GET request handed on to
// com.android.volley.toolbox.StringRequest, whose body goes to the listener.
package com.a.a.a;

import com.a.a.m;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class i extends StringRequest {

    public i(String url, final m.b listener, m.a errorListener, byte unused) {
        // The error listener is ignored, so failures call nothing.
        super(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.a(response);
            }
        }, null);
    }
}
