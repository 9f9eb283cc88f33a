/*
 * On any pick in a registration spinner, posts GenderHintRunnable to the first spinner and
 * YearHintRunnable to the second, so both run later on the UI thread after the current selection
 * is handled.
 */
package in.pantheon17.ui;

import android.view.View;
import android.widget.AdapterView;

class RegistrationSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {

    final RegistrationActivity activity;

    RegistrationSpinnerListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.binding.firstSpinner.post(new GenderHintRunnable(this));
        this.activity.binding.secondSpinner.post(new YearHintRunnable(this));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
