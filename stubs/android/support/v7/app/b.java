// Stand-in for the support library's alert dialog; its builder a hands on to the framework's.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b {

    public static class a {
        private final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        // title
        public a a(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        // message
        public a b(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        // positive button
        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        // shows the dialog
        public AlertDialog c() {
            return builder.show();
        }
    }
}
