// Small replacement for an image loading library (none served fits): loads an image uri into a
// view through the platform's ImageView.setImageURI.
package com.b.b;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public final class j {

    private Uri uri;

    public static j a(Context context) {
        return new j();
    }

    public j a(String uri) {
        this.uri = Uri.parse(uri);
        return this;
    }

    public void b(ImageView view) {
        view.setImageURI(uri);
    }
}
