/*
 * The view fields are assigned once in the constructor from the views a subclass passes in. The
 * two data fields are protected, and the shown subclass changes them only in its setters, which
 * store the value and schedule a refresh.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import in.pantheon17.e.UserProfile;
import in.pantheon17.ui.EventRegistrationActivity;

/**
 * Holds the profile screen's view references and its two bound values. Subclasses decide when the
 * views are refreshed from those values.
 */
public abstract class ContentProfileBinding extends ViewDataBinding {

    // views
    public final RecyclerView achievementsRecyclerView;
    /**
     * In the implementation, greetingText shows the formatted greeting and nameText shows the user
     * id.
     */
    public final TextView greetingText;
    public final TextView nameText;
    public final TextView achievementsLabel;
    public final TextView codezillaLabel;
    public final TextView cyberBridgetonLabel;
    public final TextView droidTrooperLabel;
    public final TextView eurekaLabel;
    public final TextView formalInformalLabel;
    /**
     * The labels from idLabel to teamsLabel, achievementsLabel and achievementsRecyclerView are
     * stored only; the implementation binds nothing to them.
     */
    public final TextView idLabel;
    public final TextView illuminatiLabel;
    public final TextView teamsLabel;
    /**
     * primaryButton is tinted by the implementation but gets no click listener there.
     */
    public final Button primaryButton;
    /**
     * rootLayout is the ConstraintLayout found at slot 0 in the implementation.
     */
    public final ConstraintLayout rootLayout;
    /**
     * These six texts are the ones the implementation fills with team names and makes tappable.
     */
    public final TextView eventOneText;
    public final TextView eventTwoText;
    public final TextView eventThreeText;
    public final TextView eventFourText;
    public final TextView eventFiveText;
    public final TextView eventSixText;
    // data
    protected UserProfile profile;
    /**
     * Both data fields start null. The implementation shows placeholders for a null profile and
     * ignores taps while registration is null.
     */
    protected EventRegistrationActivity.EventRegistration registration;

    /**
     * Each view argument is stored as given in a final field, so each must be the view it is named
     * for. A swapped argument puts data into the wrong view without any error. localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    protected ContentProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                             RecyclerView achievementsRecyclerView, TextView greetingText, TextView nameText,
                             TextView achievementsLabel, TextView codezillaLabel, TextView cyberBridgetonLabel,
                             TextView droidTrooperLabel, TextView eurekaLabel, TextView formalInformalLabel,
                             TextView idLabel, TextView illuminatiLabel, TextView teamsLabel, Button primaryButton,
                             ConstraintLayout rootLayout, TextView eventOneText, TextView eventTwoText,
                             TextView eventThreeText, TextView eventFourText, TextView eventFiveText,
                             TextView eventSixText) {
        // Each field is assigned once from its argument, and no argument is checked for null.
        super(bindingComponent, root, localFieldCount);
        this.achievementsRecyclerView = achievementsRecyclerView;
        this.greetingText = greetingText;
        this.nameText = nameText;
        this.achievementsLabel = achievementsLabel;
        this.codezillaLabel = codezillaLabel;
        this.cyberBridgetonLabel = cyberBridgetonLabel;
        this.droidTrooperLabel = droidTrooperLabel;
        this.eurekaLabel = eurekaLabel;
        this.formalInformalLabel = formalInformalLabel;
        this.idLabel = idLabel;
        this.illuminatiLabel = illuminatiLabel;
        this.teamsLabel = teamsLabel;
        this.primaryButton = primaryButton;
        this.rootLayout = rootLayout;
        this.eventOneText = eventOneText;
        this.eventTwoText = eventTwoText;
        this.eventThreeText = eventThreeText;
        this.eventFourText = eventFourText;
        this.eventFiveText = eventFiveText;
        this.eventSixText = eventSixText;
    }

    /**
     * Stores the profile shown on the screen and schedules the views to be refreshed from it.
     */
    public abstract void setProfile(UserProfile profile);

    /**
     * Stores the object that receives event taps. It does not have to change any text on screen.
     */
    public abstract void setRegistration(EventRegistrationActivity.EventRegistration registration);
}
