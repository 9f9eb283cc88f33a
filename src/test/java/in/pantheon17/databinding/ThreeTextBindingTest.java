package in.pantheon17.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.pantheon17.R;

@RunWith(RobolectricTestRunner.class)
public class ThreeTextBindingTest {

    @Test
    public void licenseItemShowsItsTextsAndHidesAnEmptyOne() {
        // item_license as the licenses screen fills it: a title and a licence, no subtitle
        ViewGroup root = (ViewGroup) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_license, null, false);
        ThreeTextBaseBinding item = new ThreeTextBinding(null, root);
        item.setBody("Flubber");
        item.setFooter("Apache License 2.0");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Flubber", ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, root.getChildAt(1).getVisibility());
        assertEquals("Apache License 2.0", ((TextView) root.getChildAt(2)).getText().toString());
        assertEquals(View.VISIBLE, root.getChildAt(2).getVisibility());
    }
}
