/*
 * Reacts to a new pick in the institute spinner. It posts CollegeTitleResetRunnable so the heading
 * is rewritten once the selected row view exists, then shows the college name box only for the
 * "other" choice, matched against that string resource.
 */
package in.pantheon17.ui;

import android.view.View;
import android.widget.AdapterView;

import in.pantheon17.R;

class InstitutionSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {

    final RegistrationActivity activity;


    InstitutionSelectionListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Compared through toString, so the adapter's item text must match the resource exactly.
        String selection = adapterView.getItemAtPosition(position).toString();
        this.activity.binding.thirdSpinner.post(new CollegeTitleResetRunnable(this));
        if (selection.equals(this.activity.getString(R.string.registration_institute_other))) {
            // Only this choice shows the college name box; any other choice hides it.
            this.activity.binding.instituteNameFieldBox.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.binding.instituteNameFieldBox.setVisibility(View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
