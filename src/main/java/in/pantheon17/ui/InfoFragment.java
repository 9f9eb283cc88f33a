/*
 * Builds one of three info pages, chosen by the 'tag' argument given to newInstance. These are an
 * about page of expandable about, theme and social items, a contact page of six team contact
 * cards, and a developer page of social links and a licenses button. Expandable sections use
 * ExpandToggleListener, attached to both the text and the icon so either one toggles the same
 * content. The social listeners call facebookIntent or linkedInIntent to build a view intent, then
 * openIfResolvable to start it only when an installed app can handle it. A missing tag falls back
 * to the about page, and an unknown tag is left to the base class.
 */
package in.pantheon17.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import in.pantheon17.R;
import in.pantheon17.databinding.FragmentInfoContactUsBinding;
import in.pantheon17.databinding.FragmentInfoChildBinding;
import in.pantheon17.databinding.FragmentInfoUsBinding;
import in.pantheon17.databinding.ItemInfoPantheonBinding;

public class InfoFragment extends BaseFragment {

    /**
     * Plain holder handed to the contact layout's binding; the alternate email is not a
     * constructor argument and stays null until setAlternateEmail is called.
     */
    public class TeamContact {
        private String name;
        private String partner;
        private String phone;
        private String alternatePhone;
        private String email;
        private String alternateEmail;

        public TeamContact(String name, String partner, String phone, String alternatePhone,
                           String email) {
            this.name = name;
            this.partner = partner;
            this.phone = phone;
            this.alternatePhone = alternatePhone;
            this.email = email;
        }

        public String getName() {
            return name;
        }

        public String getPartner() {
            return partner;
        }

        public String getPhone() {
            return phone;
        }

        public String getAlternatePhone() {
            return alternatePhone;
        }

        public String getEmail() {
            return email;
        }

        public String getAlternateEmail() {
            return alternateEmail;
        }

        public void setAlternateEmail(String email) {
            this.alternateEmail = email;
        }
    }

    FragmentInfoChildBinding binding;
    String tag;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same 'tag' key that newInstance uses for the arguments bundle.
        outState.putString("tag", tag);
    }

    public static InfoFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        tag = getArguments().getString("tag");
        if (tag == null) {
            tag = "pantheon_info";
        }

        // Each known case returns its own inflated view; only an unrecognised tag breaks out to
        // BaseFragment's onCreateView.
        switch (tag) {
            case "pantheon_info": // about, theme, social
                return createPantheonInfoView(inflater, container, savedInstanceState);

            case "contact_info": // contact us
                return createContactView(inflater, container, savedInstanceState);

            case "dev_info": // developers
                return createDevView(inflater, container, savedInstanceState);

            default:
                break;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * resolveActivity returns null when no installed app handles the intent. Starting it then
     * would throw ActivityNotFoundException, so the click does nothing instead.
     */
    void openIfResolvable(Intent intent) {
        PackageManager pm = getContext().getPackageManager();
        if (intent.resolveActivity(pm) != null) {
            startActivity(intent);
        }
    }

    /**
     * Returns a new listener on every call. The text and the icon of one item therefore get
     * separate instances that share the content view and keep in step by reading its visibility.
     */
    private View.OnClickListener createToggleListener(ImageView arrowView, View contentView) {
        return new ExpandToggleListener(this, contentView, arrowView);
    }

    private View createPantheonInfoView(LayoutInflater inflater,
                                        ViewGroup container,
                                        Bundle savedInstanceState) {

        // Only this page stores its binding in the field; the contact and developer pages use
        // local variables of the same name.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_child,
                container, false);

        // set click listener for clicking on title info
        ItemInfoPantheonBinding aboutItem = binding.aboutItem;
        // All three items get the same pair of listeners: tapping the title or the icon shows or
        // hides the subtitle and turns the icon.
        aboutItem.titleText.setOnClickListener(createToggleListener(
                aboutItem.iconImage, aboutItem.subtitleText));

        // set click listener for clicking on arrow info
        aboutItem.iconImage.setOnClickListener(createToggleListener(
                aboutItem.iconImage, aboutItem.subtitleText));

        ItemInfoPantheonBinding themeItem = binding.themeItem;
        themeItem.titleText.setOnClickListener(createToggleListener(
                themeItem.iconImage, themeItem.subtitleText));
        themeItem.iconImage.setOnClickListener(createToggleListener(
                themeItem.iconImage, themeItem.subtitleText));

        ItemInfoPantheonBinding socialItem = binding.socialItem;
        socialItem.titleText.setOnClickListener(createToggleListener(
                socialItem.iconImage, socialItem.subtitleText));
        socialItem.iconImage.setOnClickListener(createToggleListener(
                socialItem.iconImage, socialItem.subtitleText));

        return binding.getRoot();
    }

    private View createContactView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {

        FragmentInfoContactUsBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_info_contact_us, container, false);

        // Six contacts are built in place with the names, phones and emails they display; each
        // setter below binds one to its own layout variable.
        TeamContact facultyContact = new TeamContact(
                "Dr. Alex Morgan",
                "Dr. Jordan Lee",
                "9999999999",
                "9999999999",
                "faculty.contact@mail.example"
        );
        // Only this contact gets an alternate email; for the other five, getAlternateEmail returns
        // null.
        facultyContact.setAlternateEmail("faculty.alt@college.example");

        TeamContact publicityContact = new TeamContact(
                "Sam Carter",
                "Robin Hayes",
                "9999999999",
                "9999999999",
                "publicity@fest.example"
        );

        TeamContact financeContact = new TeamContact(
                "Casey Brooks",
                "Taylor Reed",
                "9999999999",
                "9999999999",
                "finance@fest.example"
        );

        TeamContact eventsContact = new TeamContact(
                "Jamie Ward",
                "Morgan",
                "9999999999",
                "9999999999",
                "events@fest.example"
        );

        TeamContact fifthContact = new TeamContact(
                "Riley Quinn",
                "Drew Parker",
                "9999999999",
                "9999999999",
                ""
        );

        TeamContact webContact = new TeamContact(
                "Avery Cole",
                "Jesse Grant",
                "9999999999",
                "9999999999",
                "webteam@fest.example"
        );

        // The setters target separate binding variables, so calling them out of numeric order does
        // not change which card shows which contact.
        binding.setFirstContact(facultyContact);
        binding.setFourthContact(eventsContact);
        binding.setThirdContact(financeContact);
        binding.setSecondContact(publicityContact);
        binding.setFifthContact(fifthContact);
        binding.setSixthContact(webContact);

        // text click
        binding.firstContactBinding.labelText.setOnClickListener(createToggleListener(
                binding.firstContactBinding.avatarImage, binding.firstContactBinding.rootLayout));
        // Every card is wired the same way: its label, and below its avatar, each get a listener
        // that shows or hides the card's root layout and turns the avatar image by 180 degrees.
        binding.secondContactBinding.labelText.setOnClickListener(createToggleListener(
                binding.secondContactBinding.avatarImage, binding.secondContactBinding.rootLayout));
        binding.thirdContactBinding.labelText.setOnClickListener(createToggleListener(
                binding.thirdContactBinding.avatarImage, binding.thirdContactBinding.rootLayout));
        binding.fourthContactBinding.labelText.setOnClickListener(createToggleListener(
                binding.fourthContactBinding.avatarImage, binding.fourthContactBinding.rootLayout));
        binding.fifthContactBinding.labelText.setOnClickListener(createToggleListener(
                binding.fifthContactBinding.avatarImage, binding.fifthContactBinding.rootLayout));
        binding.sixthContactBinding.labelText.setOnClickListener(createToggleListener(
                binding.sixthContactBinding.avatarImage, binding.sixthContactBinding.rootLayout));

        // icon click
        binding.firstContactBinding.avatarImage.setOnClickListener(createToggleListener(
                binding.firstContactBinding.avatarImage, binding.firstContactBinding.rootLayout));
        binding.secondContactBinding.avatarImage.setOnClickListener(createToggleListener(
                binding.secondContactBinding.avatarImage, binding.secondContactBinding.rootLayout));
        binding.thirdContactBinding.avatarImage.setOnClickListener(createToggleListener(
                binding.thirdContactBinding.avatarImage, binding.thirdContactBinding.rootLayout));
        binding.fourthContactBinding.avatarImage.setOnClickListener(createToggleListener(
                binding.fourthContactBinding.avatarImage, binding.fourthContactBinding.rootLayout));
        binding.fifthContactBinding.avatarImage.setOnClickListener(createToggleListener(
                binding.fifthContactBinding.avatarImage, binding.fifthContactBinding.rootLayout));
        binding.sixthContactBinding.avatarImage.setOnClickListener(createToggleListener(
                binding.sixthContactBinding.avatarImage, binding.sixthContactBinding.rootLayout));
        return binding.getRoot();
    }

    private View createDevView(LayoutInflater inflater,
                               ViewGroup container,
                               Bundle savedInstanceState) {

        FragmentInfoUsBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_info_us, container, false);

        // Tapping this button starts LicensesActivity.
        binding.emailButton.setOnClickListener(new LicensesClickListener(this));

        // onClickListeners for Social Links
        binding.avatarFirst.setOnClickListener(new DeveloperFacebookListener(this));

        // Like the first avatar, each remaining social view gets a listener that builds an intent
        // for a fixed profile id and opens it through openIfResolvable.
        binding.avatarSecond.setOnClickListener(new ProfileFacebookListener(this));

        binding.imageFacebookView.setOnClickListener(new TeamFacebookListener(this));

        binding.imageLinkedinView.setOnClickListener(new CoordinatorFacebookListener(this));

        binding.imageLinkedinView2.setOnClickListener(new DeveloperLinkedInListener(this));

        binding.imageLinkedinView3.setOnClickListener(new LinkedInProfileListener(this));

        return binding.getRoot();
    }


    Intent facebookIntent(String id) {
        String url = "https://www.facebook.com/" + id;
        PackageManager pm = getContext().getPackageManager();
        Uri uri = Uri.parse(url);
        // getApplicationInfo throws NameNotFoundException when the package com.facebook.katana is
        // not installed, and the empty catch keeps the web URI.
        try {
            ApplicationInfo applicationInfo
                    = pm.getApplicationInfo("com.facebook.katana", 0);
            // An installed but disabled app also keeps the web URI.
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Always a plain web URL with the id after the profile path; openIfResolvable decides whether
     * anything opens it.
     */
    Intent linkedInIntent(String id) {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.linkedin.com/in/" + id));
    }



}
