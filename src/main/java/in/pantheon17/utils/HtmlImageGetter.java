/*
 * Supplies images for Html.fromHtml text: each image source gets an empty placeholder drawable at
 * once, while an AsyncTask downloads the image over HTTP in the background. When the download
 * finishes, the task sizes the placeholder to the image and stores the image inside it. It then
 * makes the host view redraw and, for a TextView, lay its text out again. The placeholder draws
 * nothing until that image is set.
 */
package in.pantheon17.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HtmlImageGetter implements Html.ImageGetter {
    Context context;
    View view;

    public HtmlImageGetter(View view, Context context) {
        this.context = context;
        this.view = view;
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable urlDrawable = new HtmlImageGetter.UrlDrawable();

        ImageGetterAsyncTask asyncTask = new HtmlImageGetter.ImageGetterAsyncTask(urlDrawable);

        asyncTask.execute(source);

        // The placeholder has zero bounds when returned, so the text first lays out with no room
        // for the image.
        return urlDrawable;
    }

    public class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
        UrlDrawable drawable;

        public ImageGetterAsyncTask(UrlDrawable drawable) {
            this.drawable = drawable;
        }

        private InputStream openStream(String url) throws IOException {
            URL imageUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
            return connection.getInputStream();
        }

        @Override
        protected Drawable doInBackground(String... params) {
            return loadDrawable(params[0]);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            try {
                // A null result from a failed load throws here; the exception is caught and
                // printed, image is set to null and the placeholder stays empty.
                drawable.setBounds(0, 0, 0 + result.getIntrinsicWidth(), 0
                        + result.getIntrinsicHeight());
            } catch (Exception e) {
                e.printStackTrace();
            }
            drawable.image = result;

            view.invalidate();
            // Re-set the text so the TextView lays out again with the loaded image
            if (view instanceof TextView) {
                ((TextView) view).setText(((TextView) view).getText());
            }
        }

        public Drawable loadDrawable(String url) {
            try {
                InputStream is = openStream(url);
                Drawable image = Drawable.createFromStream(is, "src");
                is.close();
                image.setBounds(0, 0, 0 + image.getIntrinsicWidth(), 0 + image.getIntrinsicHeight());
                return image;
            } catch (Exception e) {
                // Any failure, including a null drawable from an undecodable stream, ends here and
                // yields null.
                return null;
            }
        }
    }

    public class UrlDrawable extends BitmapDrawable {
        protected Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }
    }
}
