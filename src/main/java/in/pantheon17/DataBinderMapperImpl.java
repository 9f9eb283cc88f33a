/*
 * Maps layout resource ids to binding objects. A static table turns each of the 28 known layouts
 * into a type number from 1 to 28, and getDataBinder switches on that number to build the matching
 * binding for a view. Before building, the view's tag must be present and must equal the exact
 * string expected for that layout, or an exception is thrown. Layout ids missing from the table
 * give null. The array form of getDataBinder checks only the first view's tag and returns null,
 * and collectDependencies hands back one further mapper.
 */
package in.pantheon17;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by layout resource id, with values 1 to 28. The initial capacity of 28 matches the 28
   * entries put below.
   */
  private static final SparseIntArray layoutIdToType = new SparseIntArray(28);

  static {
    // Each value is the case label used in getDataBinder. If a number here changes, that layout
    // lands in another case and throws on its tag, or matches no case and gets null.
    layoutIdToType.put(R.layout.activity_event_detail, 1);
    layoutIdToType.put(R.layout.activity_event_registration, 2);
    layoutIdToType.put(R.layout.activity_home, 3);
    layoutIdToType.put(R.layout.activity_leaderboard, 4);
    layoutIdToType.put(R.layout.activity_licenses, 5);
    layoutIdToType.put(R.layout.activity_profile, 6);
    layoutIdToType.put(R.layout.activity_registration, 7);
    // app_bar is a single entry even though it has two tag variants, so both resolve through case
    // 8.
    layoutIdToType.put(R.layout.app_bar, 8);
    layoutIdToType.put(R.layout.content_event_detail, 9);
    layoutIdToType.put(R.layout.content_login, 10);
    layoutIdToType.put(R.layout.content_profile, 11);
    layoutIdToType.put(R.layout.fragment_day_schedule, 12);
    layoutIdToType.put(R.layout.fragment_feed, 13);
    layoutIdToType.put(R.layout.fragment_home, 14);
    layoutIdToType.put(R.layout.fragment_info, 15);
    layoutIdToType.put(R.layout.fragment_info_child, 16);
    layoutIdToType.put(R.layout.fragment_info_contact_us, 17);
    layoutIdToType.put(R.layout.fragment_info_us, 18);
    layoutIdToType.put(R.layout.fragment_schedule, 19);
    layoutIdToType.put(R.layout.fragment_welcome_page, 20);
    layoutIdToType.put(R.layout.item_event, 21);
    layoutIdToType.put(R.layout.item_feed, 22);
    layoutIdToType.put(R.layout.item_info_contact, 23);
    layoutIdToType.put(R.layout.item_info_pantheon, 24);
    layoutIdToType.put(R.layout.item_license, 25);
    layoutIdToType.put(R.layout.item_sponsor, 26);
    layoutIdToType.put(R.layout.item_team, 27);
    // Values 1 through 28 are each used once, with no gaps, so every entry has exactly one case
    // below.
    layoutIdToType.put(R.layout.item_team_member, 28);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, and 0 is not a valid type, so
    // unknown layouts skip the switch. Example: R.layout.item_feed gives 22, while an id not in
    // the table gives 0 and the method returns null.
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // The tag is checked only after the layout is found in the table, so an untagged view with
      // an unknown layout id returns null rather than throwing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string that layout must carry. Because equals is
      // called on the string constant, a tag of any non-String type fails the match and reaches
      // the throw.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_event_detail_0".equals(tag)) {
            // The new binding gets the component and view exactly as they were passed in.
            return new in.pantheon17.databinding.ActivityEventDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_event_registration_0".equals(tag)) {
            return new in.pantheon17.databinding.ActivityEventRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_registration is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_home_0".equals(tag)) {
            return new in.pantheon17.databinding.ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_leaderboard_0".equals(tag)) {
            return new in.pantheon17.databinding.ActivityLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leaderboard is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_licenses_0".equals(tag)) {
            return new in.pantheon17.databinding.ActivityLicensesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_licenses is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_profile_0".equals(tag)) {
            return new in.pantheon17.databinding.ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_registration_0".equals(tag)) {
            return new in.pantheon17.databinding.ActivityRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        // app_bar has two variants. The landscape tag gives AppBarBindingLandImpl and the default tag
        // gives AppBarBindingImpl. Any other tag throws.
        case  8: {
          // The two strings differ, so testing the landscape one first gives the same result as
          // the other order.
          if("layout-land/app_bar_0".equals(tag)) {
            return new in.pantheon17.databinding.AppBarBindingLandImpl(component, view);
          }
          if("layout/app_bar_0".equals(tag)) {
            return new in.pantheon17.databinding.AppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/content_event_detail_0".equals(tag)) {
            return new in.pantheon17.databinding.ContentEventDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_event_detail is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/content_login_0".equals(tag)) {
            return new in.pantheon17.databinding.ContentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_login is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/content_profile_0".equals(tag)) {
            return new in.pantheon17.databinding.ContentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_profile is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/fragment_day_schedule_0".equals(tag)) {
            return new in.pantheon17.databinding.FragmentDayScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_schedule is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/fragment_feed_0".equals(tag)) {
            return new in.pantheon17.databinding.FragmentFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/fragment_home_0".equals(tag)) {
            return new in.pantheon17.databinding.FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/fragment_info_0".equals(tag)) {
            return new in.pantheon17.databinding.FragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        // fragment_info_child has its own entry and tag, so a view tagged "layout/fragment_info_0"
        // that reaches this case throws.
        case  16: {
          if("layout/fragment_info_child_0".equals(tag)) {
            return new in.pantheon17.databinding.FragmentInfoChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_child is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_info_contact_us_0".equals(tag)) {
            return new in.pantheon17.databinding.FragmentInfoContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_contact_us is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_info_us_0".equals(tag)) {
            return new in.pantheon17.databinding.FragmentInfoUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_us is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/fragment_schedule_0".equals(tag)) {
            return new in.pantheon17.databinding.FragmentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/fragment_welcome_page_0".equals(tag)) {
            return new in.pantheon17.databinding.FragmentWelcomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_page is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/item_event_0".equals(tag)) {
            return new in.pantheon17.databinding.ItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
        }
        case  22: {
          // Example: item_feed maps to 22, so a view tagged "layout/item_feed_0" gets an
          // ItemFeedBindingImpl, while a tag of "layout/item_feed_1" throws
          // IllegalArgumentException with that tag in the message.
          if("layout/item_feed_0".equals(tag)) {
            return new in.pantheon17.databinding.ItemFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/item_info_contact_0".equals(tag)) {
            return new in.pantheon17.databinding.ItemInfoContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_contact is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/item_info_pantheon_0".equals(tag)) {
            return new in.pantheon17.databinding.ItemInfoPantheonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_pantheon is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/item_license_0".equals(tag)) {
            return new in.pantheon17.databinding.ItemLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_license is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/item_sponsor_0".equals(tag)) {
            return new in.pantheon17.databinding.ItemSponsorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sponsor is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/item_team_0".equals(tag)) {
            return new in.pantheon17.databinding.ItemTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team is invalid. Received: " + tag);
        }
        case  28: {
          // Type 28 is the highest in the table. A new layout needs both a new table entry with
          // the next number and a new case here, or it falls through to null.
          if("layout/item_team_member_0".equals(tag)) {
            return new in.pantheon17.databinding.ItemTeamMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_member is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from the table, because every case from 1 to 28
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before any lookup, so view[0] below is never read on an
    // empty array.
    if(view == null || view.length == 0) {
      return null;
    }
    // Uses the same table as the single-view form, so an unknown id gives 0 and skips the tag
    // check.
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a known layout a missing tag throws, while a
      // present tag of any value is not compared against the expected strings.
      Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is built in this form. Every path that does not throw ends here with null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, sized 1 for the single mapper it holds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds a new instance of the mapper from the com.android.databinding.library.baseAdapters
    // package as the only dependency.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
