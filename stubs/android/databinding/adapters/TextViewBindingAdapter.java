// Stands in for the data-binding adapters library's TextViewBindingAdapter: puts bound text into a TextView.
package android.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Sets the text even when it is unchanged, unlike the library, which skips unchanged text.
        view.setText(text);
    }
}
