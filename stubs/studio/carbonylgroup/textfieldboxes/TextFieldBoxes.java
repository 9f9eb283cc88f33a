// Stand-in for the text-boxes library's field box: a frame around the ExtendedEditText it holds.
package studio.carbonylgroup.textfieldboxes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextFieldBoxes extends FrameLayout {
    /**
     * Label, helper-text and counter attributes are ignored here, unlike the library's box.
     */
    public TextFieldBoxes(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
