/*
 * Shows the licenses screen with transparent system bars on Lollipop and later, clickable links in
 * its title and subtitle, and a click handler on the icon image.
 */
package in.pantheon17.ui;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import in.pantheon17.R;
import in.pantheon17.databinding.ActivityLicensesBinding;

public class LicensesActivity extends android.support.v7.app.AppCompatActivity {

    ActivityLicensesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_licenses);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // transparent status and navigation bars
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
            this.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }

        // LinkMovementMethod lets taps on link spans in these text views open their targets
        // instead of being ignored.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.iconImage.setOnClickListener(new LicensesImageClickListener(this));
    }
}
