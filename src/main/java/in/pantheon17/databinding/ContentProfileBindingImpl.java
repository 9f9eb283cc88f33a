/*
 * Binds a UserProfile to the profile screen and turns taps on its six event texts into handleClick
 * calls. setProfile, setRegistration and invalidateAll only set bits under the instance lock and
 * request a pass. executeBindings copies and clears those bits, then refreshes the greeting, user
 * id and six team texts; on a full refresh it also tints the button and attaches the listeners.
 * Each event text gets a PositionClickListener built with this binding and a number from 1 to 6.
 * onItemClick maps that number to a handleClick call on whatever registration is stored at the
 * time of the tap.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import in.pantheon17.R;
import in.pantheon17.d.a.PositionClickListener;
import in.pantheon17.e.UserProfile;
import in.pantheon17.ui.EventRegistrationActivity;
import in.pantheon17.utils.ViewUtils;

/**
 * Binds a UserProfile to the profile screen and forwards taps on the six event texts to the
 * current registration. The bits in dirtyFlags mean: 1 the profile changed, 2 the registration
 * changed, 4 a full refresh was requested.
 */
public class ContentProfileBindingImpl extends ContentProfileBinding implements PositionClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts are passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views that have an id but no binding expression are listed here, at slots 10 to 19.
        // Slots 0 to 9 hold the bound views. Every slot number must match its cast in the private
        // constructor.
        sViewsWithIds.put(R.id.label_id_text_view, 10);
        sViewsWithIds.put(R.id.label_teams, 11);
        sViewsWithIds.put(R.id.label_formal_informal, 12);
        sViewsWithIds.put(R.id.label_illuminati, 13);
        sViewsWithIds.put(R.id.label_droid_trooper, 14);
        sViewsWithIds.put(R.id.label_eureka, 15);
        sViewsWithIds.put(R.id.label_codezilla, 16);
        sViewsWithIds.put(R.id.label_cyber_bridgeton, 17);
        sViewsWithIds.put(R.id.label_achievements, 18);
        sViewsWithIds.put(R.id.achievements_recycler_view, 19);
    }

    /**
     * Created once in the constructor and attached only during a full refresh. They reach
     * registration through onItemClick at tap time, not when they are created.
     */
    private final View.OnClickListener eventSixClickListener;
    private final View.OnClickListener eventFiveClickListener;
    private final View.OnClickListener eventTwoClickListener;
    private final View.OnClickListener eventOneClickListener;
    private final View.OnClickListener eventFourClickListener;
    private final View.OnClickListener eventThreeClickListener;
    /**
     * Written only inside synchronized blocks. Bits from 8 upward exist only in a pass's local
     * copy, never in this field.
     */
    private long dirtyFlags;

    public ContentProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is the size of the slot array and must be one more than the highest slot, 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    @Override
    public void setProfile(UserProfile profile) {
        // The field is assigned before the bit is set, so a pass that sees the bit also sees this
        // profile.
        this.profile = profile;
        // The flag is changed under the lock because executeBindings reads and clears it under the
        // same lock.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        // Calls made before the pass runs only OR bits in, so one pass handles them all.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // This local shadows the field; the bit ORs later in this method change only the copy,
        // never this.dirtyFlags.
        long dirtyFlags;
        // The flags are copied and reset in one locked step. A setter called while binding runs
        // therefore sets a fresh bit and gets another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The profile is read once, so a setProfile call made during the pass affects only the
        // next pass.
        UserProfile profile = this.profile;
        EventRegistrationActivity.EventRegistration registration = this.registration;
        String eventOneTeam = null;
        String eventTwoTeam = null;
        String eventThreeTeam = null;
        String eventFourTeam = null;
        String eventFiveTeam = null;
        String eventSixTeam = null;
        String userId = null;
        String greeting = null;
        // The empty flags default to false, so without bit 1 or bit 4 no placeholder is chosen;
        // the write block below is skipped then too.
        boolean eventOneEmpty = false;
        boolean eventTwoEmpty = false;
        boolean eventThreeEmpty = false;
        boolean eventFourEmpty = false;
        boolean eventFiveEmpty = false;
        boolean eventSixEmpty = false;
        // Mask 5 means the profile changed or a full refresh was requested. With no profile every
        // team stays null, so a pass before setProfile shows the greeting with a null name and
        // "register now" on all six events.
        if ((dirtyFlags & 5) != 0) {
            String name = null;
            if (profile != null) {
                // Each team getter is called on every pass that has bit 1 or bit 4 set, even if
                // only one team changed.
                eventOneTeam = profile.getEventOneTeam();
                eventFourTeam = profile.getEventFourTeam();
                name = profile.getName();
                userId = profile.getUserId();
                eventFiveTeam = profile.getEventFiveTeam();
                eventTwoTeam = profile.getEventTwoTeam();
                eventThreeTeam = profile.getEventThreeTeam();
                eventSixTeam = profile.getEventSixTeam();
            }
            // Only null or zero length counts as empty. A team name made of spaces is shown as it
            // is.
            eventOneEmpty = eventOneTeam == null || eventOneTeam.length() == 0;
            eventFourEmpty = eventFourTeam == null || eventFourTeam.length() == 0;
            // The greeting is formatted with the name as its argument, using greetingText's
            // resources.
            greeting = greetingText.getResources().getString(R.string.title_profile_greeting, name);
            eventFiveEmpty = eventFiveTeam == null || eventFiveTeam.length() == 0;
            eventTwoEmpty = eventTwoTeam == null || eventTwoTeam.length() == 0;
            eventThreeEmpty = eventThreeTeam == null || eventThreeTeam.length() == 0;
            eventSixEmpty = eventSixTeam == null || eventSixTeam.length() == 0;
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= eventOneEmpty ? 16L : 8L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= eventFourEmpty ? 16384L : 8192L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= eventFiveEmpty ? 1024L : 512L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= eventTwoEmpty ? 64L : 32L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= eventThreeEmpty ? 256L : 128L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= eventSixEmpty ? 4096L : 2048L;
            }
        }
        // empty team entries are shown as a "register now" prompt
        if ((dirtyFlags & 5) != 0) {
            // Worked case: an eventOneTeam of "" is empty, so eventOneText gets the register-now
            // string, while "Alpha" is kept and shown as it is.
            if (eventOneEmpty) {
                eventOneTeam = eventOneText.getResources().getString(R.string.profile_register_now);
            }
            if (eventTwoEmpty) {
                eventTwoTeam = eventTwoText.getResources().getString(R.string.profile_register_now);
            }
            if (eventThreeEmpty) {
                eventThreeTeam = eventThreeText.getResources().getString(R.string.profile_register_now);
            }
            if (eventFiveEmpty) {
                eventFiveTeam = eventFiveText.getResources().getString(R.string.profile_register_now);
            }
            if (eventSixEmpty) {
                eventSixTeam = eventSixText.getResources().getString(R.string.profile_register_now);
            }
            if (eventFourEmpty) {
                eventFourTeam = eventFourText.getResources().getString(R.string.profile_register_now);
            }
        }
        // Mask 5 again: when only bit 2 is set for a new registration, no text is rewritten.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(greetingText, greeting);
            // nameText receives the user id. The name only appears inside the greeting.
            TextViewBindingAdapter.setText(nameText, userId);
            // Team texts go through ViewUtils.setHtmlText rather than plain setText, so any
            // formatting comes from that helper.
            ViewUtils.setHtmlText(eventOneText, eventOneTeam);
            ViewUtils.setHtmlText(eventTwoText, eventTwoTeam);
            ViewUtils.setHtmlText(eventThreeText, eventThreeTeam);
            ViewUtils.setHtmlText(eventFourText, eventFourTeam);
            ViewUtils.setHtmlText(eventFiveText, eventFiveTeam);
            ViewUtils.setHtmlText(eventSixText, eventSixTeam);
        }
        // Only invalidateAll sets bit 4. So the tint and click listeners are applied on the first
        // pass and on later full refreshes, not when the profile or registration changes.
        if ((dirtyFlags & 4) != 0) {
            // The tint is read from colorPrimary through primaryButton's own resources.
            ViewUtils.setViewTint(primaryButton, getColorFromResource(primaryButton, R.color.colorPrimary));
            // On later full refreshes, the same listener objects are attached again, which simply
            // replaces each listener with itself.
            eventOneText.setOnClickListener(eventOneClickListener);
            eventTwoText.setOnClickListener(eventTwoClickListener);
            eventThreeText.setOnClickListener(eventThreeClickListener);
            eventFourText.setOnClickListener(eventFourClickListener);
            eventFiveText.setOnClickListener(eventFiveClickListener);
            eventSixText.setOnClickListener(eventSixClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here: bit 4 falls inside mask 5, so a full
            // refresh also redraws the profile texts.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bit 2 for the registration, which executeBindings
            // clears without touching a view.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Slot order differs from argument order. For example, eventOneText is slot 6 and
     * eventFiveText is slot 2, so each cast must be checked against its comment.
     */
    private ContentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ConstraintLayout
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[19], // achievementsRecyclerView
                (TextView) bindings[1],      // greetingText
                (TextView) bindings[9],      // nameText
                (TextView) bindings[18],     // achievementsLabel
                (TextView) bindings[16],     // codezillaLabel
                (TextView) bindings[17],     // cyberBridgetonLabel
                (TextView) bindings[14],     // droidTrooperLabel
                (TextView) bindings[15],     // eurekaLabel
                (TextView) bindings[12],     // formalInformalLabel
                (TextView) bindings[10],     // idLabel
                (TextView) bindings[13],     // illuminatiLabel
                (TextView) bindings[11],     // teamsLabel
                (Button) bindings[8],        // primaryButton
                (ConstraintLayout) bindings[0], // rootLayout
                (TextView) bindings[6],      // eventOneText
                (TextView) bindings[7],      // eventTwoText
                (TextView) bindings[4],      // eventThreeText
                (TextView) bindings[5],      // eventFourText
                (TextView) bindings[2],      // eventFiveText
                (TextView) bindings[3]       // eventSixText
        );
        // Keeps every flag set until invalidateAll below replaces them with the full-refresh bit.
        this.dirtyFlags = -1L;
        // Once mapBindings has located the bound views, their tags are cleared. The root gets the
        // binding's own tag through setRootTag instead.
        greetingText.setTag(null);
        nameText.setTag(null);
        primaryButton.setTag(null);
        rootLayout.setTag(null);
        eventOneText.setTag(null);
        eventTwoText.setTag(null);
        eventThreeText.setTag(null);
        eventFourText.setTag(null);
        eventFiveText.setTag(null);
        eventSixText.setTag(null);
        setRootTag(root);
        // listeners
        eventSixClickListener = new PositionClickListener(this, 2);
        eventFiveClickListener = new PositionClickListener(this, 1);
        eventTwoClickListener = new PositionClickListener(this, 6);
        eventOneClickListener = new PositionClickListener(this, 5);
        eventFourClickListener = new PositionClickListener(this, 4);
        eventThreeClickListener = new PositionClickListener(this, 3);
        // Comes last, after every listener field is assigned, since the pass it requests attaches
        // them.
        invalidateAll();
    }

    @Override
    public void setRegistration(EventRegistrationActivity.EventRegistration registration) {
        this.registration = registration;
        synchronized (this) {
            // OR-ing keeps any pending profile or full-refresh bit.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The full map from case to handleClick argument is 1 to 5, 2 to 0, 3 to 3, 4 to 1, 5 to 2
        // and 6 to 4.
        switch (sourceId) {
            case 1: {
                // The field is copied to a local before the null check, so the check and the call
                // use the same object even if setRegistration runs in between.
                EventRegistrationActivity.EventRegistration reg = this.registration;
                boolean valid = (reg != null);
                if (valid) reg.handleClick(view, 5);
                break;
            }
            case 2: {
                EventRegistrationActivity.EventRegistration reg = this.registration;
                boolean valid = (reg != null);
                if (valid) reg.handleClick(view, 0);
                break;
            }
            case 3: {
                EventRegistrationActivity.EventRegistration reg = this.registration;
                boolean valid = (reg != null);
                if (valid) reg.handleClick(view, 3);
                break;
            }
            case 4: {
                EventRegistrationActivity.EventRegistration reg = this.registration;
                boolean valid = (reg != null);
                if (valid) reg.handleClick(view, 1);
                break;
            }
            case 5: {
                EventRegistrationActivity.EventRegistration reg = this.registration;
                boolean valid = (reg != null);
                if (valid) reg.handleClick(view, 2);
                break;
            }
            case 6: {
                EventRegistrationActivity.EventRegistration reg = this.registration;
                boolean valid = (reg != null);
                if (valid) reg.handleClick(view, 4);
                break;
            }
            // Any other number is ignored.
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
