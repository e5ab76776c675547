// Stand-in for Volley's Response under its obfuscated name: the listener types that the app
// implements; the requests themselves are served by com.android.volley.
package com.a.a;

public class m {

    /** The error listener. */
    public interface a {
    }

    /** The response listener. */
    public interface b {
        void a(Object response);
    }
}
