// Stand-in for the support library's compat alert dialog, which no registry serves: its builder
// hands on to the platform's android.app.AlertDialog.Builder.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b {

    /** The dialog's parameters that are set outside the builder's calls. */
    public static class Params {
        public DialogInterface.OnDismissListener q;
    }

    /** The builder. */
    public static class a {
        public final Params a = new Params();
        private final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a a(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public a b(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public AlertDialog b() {
            builder.setOnDismissListener(a.q);
            return builder.show();
        }
    }
}
