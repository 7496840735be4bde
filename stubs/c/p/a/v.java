// Stand-in for the shrunk image loader: hands on to Picasso.
package c.p.a;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class v {
    private static final v INSTANCE = new v();

    public static v d() {
        return INSTANCE;
    }

    public Request e(String path) {
        return new Request(path);
    }

    public static class Request {
        private final String path;

        Request(String path) {
            this.path = path;
        }

        public void b(ImageView target, Callback callback) {
            Picasso.with(target.getContext()).load(path).into(target, callback);
        }
    }
}
