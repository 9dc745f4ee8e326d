/*
 * Turns a banner or poster reference into the screen it opens. The stored reference_type string is
 * resolved through ReferenceType.fromValue, and each type then picks a fragment factory that
 * receives the reference id unchanged.
 */
package pl.welratec.woodstock.core.helpers;

import pl.welratec.woodstock.core.BaseFragment;
import pl.welratec.woodstock.core.reference.ReferenceType;
import pl.welratec.woodstock.deeplevel.entertainment.view.EntertainmentFragment;
import pl.welratec.woodstock.deeplevel.entertainmentlist.view.EntertainmentList;
import pl.welratec.woodstock.toplevel.food.detail.FoodDetailsFragment;
import pl.welratec.woodstock.toplevel.info.view.faqs.FAQDetailsFragment;
import pl.welratec.woodstock.toplevel.info.view.faqs.FAQLinkDetailsFragment;

/**
 * Builds the screen that a poster or banner refers to.
 */
public final class FragmentNavigator {

    private FragmentNavigator() {
    }

    /**
     * Returns null for an unknown reference type or a missing id; callers then stay where they are.
     */
    public static BaseFragment createFragment(String referenceType, String referenceId) {
        // fromValue compares the string with each constant's value, so a null string or an
        // unlisted one such as "artist" also gives null here.
        ReferenceType type = ReferenceType.fromValue(referenceType);
        if (type == null || referenceId == null) {
            return null;
        }
        // ENTERTAINMENT opens one item. PLACE, GENRE, TAG and DAY open EntertainmentList filtered
        // by that id. SELLER, INFOPAGE and INFOPAGE_LINK go through their Kotlin companion
        // factories.
        switch (type) {
            case ENTERTAINMENT:
                return EntertainmentFragment.createWithId(referenceId);
            case PLACE:
                return EntertainmentList.newInstanceForPlace(referenceId);
            case GENRE:
                return EntertainmentList.newInstanceForGenre(referenceId);
            case TAG:
                return EntertainmentList.newInstanceForTag(referenceId);
            case DAY:
                return EntertainmentList.newInstanceForDay(referenceId);
            case SELLER:
                return FoodDetailsFragment.Companion.newInstance(referenceId);
            case INFOPAGE:
                return FAQDetailsFragment.Companion.newInstance(referenceId);
            case INFOPAGE_LINK:
                return FAQLinkDetailsFragment.Companion.newInstance(referenceId);
            // Every current constant has a case, so only a constant added to ReferenceType without
            // a case here lands in default and gives null.
            default:
                return null;
        }
    }
}
