/*
 * Builds the home screen content, a list of poster tiles plus a list of seller entries, from four
 * repository streams, and rebuilds it whenever any of them emits. Sellers are enriched by looking
 * up their food types and place in the other lists, and their opening hours and menus are
 * formatted. Every localized text uses Polish when the language is PL and English for any other
 * language. The two date formats are shared by all opening-hours formatting done through one
 * instance.
 */
package pl.welratec.woodstock.config.data;

import io.reactivex.Flowable;
import io.reactivex.functions.Function4;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import pl.welratec.woodstock.model.HomeContent;
import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.model.Coordinates;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.MenuItem3;
import pl.welratec.woodstock.model.NamedItem;
import pl.welratec.woodstock.model.OpeningHours;
import pl.welratec.woodstock.model.Poster;
import pl.welratec.woodstock.db.entity.Seller;
import pl.welratec.woodstock.model.SellerFoodType;
import pl.welratec.woodstock.model.Spot;
import pl.welratec.woodstock.data.repository.Repository;
import pl.welratec.woodstock.toplevel.home.model.Tile;

public final class HomeDataSource {

    /**
     * Formats a parsed date as a full weekday name in the device's default locale, so the same
     * date can read as "Friday" or "piątek" depending on the device rather than on the language
     * field.
     */
    private final SimpleDateFormat dayNameFormat;
    private final Language language;
    /**
     * Parses the date string of each opening-hours entry, which must look like "2019-08-02".
     */
    private final SimpleDateFormat dateFormat;
    private final Repository repository;

    public HomeDataSource(Repository repository, Language language) {
        this.repository = repository;
        this.language = language;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        this.dayNameFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown
        // unchanged; the RuntimeException return type only lets callers write throw sneakyThrow(e)
        // so the compiler sees that branch end.
        throw (T) thrown;
    }

    /**
     * Seller data is joined against the food type and place lists by linear scans, so each call
     * costs about the size of those lists for every food type id and for the place.
     */
    private HomeContent.Seller createSellerData(Seller seller, List<? extends Floor> places, List<? extends NamedItem> foodTypes) {
        String sellerName;
        // Any language other than PL falls back to the English name, and the same rule holds for
        // every switch below.
        switch (language) {
            case PL:
                sellerName = seller.getName().getPl();
                break;
            default:
                sellerName = seller.getName().getEn();
                break;
        }
        List<String> foodTypeIds = new ArrayList<>();
        for (SellerFoodType sellerFoodType : seller.getFoodSellerHasFoodTypes()) {
            foodTypeIds.add(sellerFoodType.getFoodTypeId());
        }
        // Unknown food type ids map to null and end up as empty names
        List<NamedItem> food = new ArrayList<>();
        for (String foodId : foodTypeIds) {
            NamedItem match = null;
            // If two food types share an id, the first one in the list wins.
            for (NamedItem foodType : foodTypes) {
                if (Intrinsics.areEqual(foodType.getId(), foodId)) {
                    match = foodType;
                    break;
                }
            }
            food.add(match);
        }
        List<String> localizedNames = new ArrayList<>();
        for (NamedItem foodType : food) {
            if (foodType != null) {
                localizedNames.add(language.localize(foodType.getName()));
            } else {
                localizedNames.add("");
            }
        }
        // Empty strings are dropped here, which removes unknown ids and also food types whose
        // localized name is empty; for example, ids [a, x] where only a is known give one name.
        List<String> foodTypeNames = new ArrayList<>();
        for (String name : localizedNames) {
            if (!Intrinsics.areEqual(name, "")) {
                foodTypeNames.add(name);
            }
        }
        // Newline separator, no prefix or postfix, and a limit of -1, so every entry is kept and
        // the "..." truncation text is never used; each line reads as the day name, a space, the
        // opening hour, a dash and the closing hour.
        String openingHoursText = CollectionsKt.joinToString(seller.getOpeningHours(), "\n", "", "", -1, "...", new Function1<OpeningHours, String>() {
            @Override
            public String invoke(OpeningHours hours) {
                try {
                    // A date that does not match yyyy-MM-dd throws ParseException, which is
                    // rethrown unchecked from inside the combiner and so ends the stream from
                    // observeHomeData with an error.
                    String day = dayNameFormat.format(dateFormat.parse(hours.getDate()));
                    // Only the first element of the split result is used for each hour.
                    String openingHour = StringsKt.split(hours.realmGet$openingHour(), new char[]{}, false, 0).get(0);
                    String closingHour = StringsKt.split(hours.realmGet$closingHour(), new char[]{}, false, 0).get(0);
                    return day + " " + openingHour + "-" + closingHour;
                } catch (ParseException e) {
                    throw sneakyThrow(e);
                }
            }
        });
        // The seller's place id is matched against the floor ids; with no match, Floor.empty()
        // stands in, so the name, image and spot lookups below never start from null.
        Floor place = null;
        for (Floor candidate : places) {
            if (Intrinsics.areEqual(candidate.getId(), seller.getPlace())) {
                place = candidate;
                break;
            }
        }
        if (place == null) {
            place = Floor.empty();
        }
        String placeName;
        switch (language) {
            case PL:
                placeName = place.getName().getPl();
                break;
            default:
                placeName = place.getName().getEn();
                break;
        }
        // A missing translation becomes an empty place name instead of null.
        if (placeName == null) {
            placeName = "";
        }
        Spot spot = CollectionsKt.firstOrNull(place.getSpots());
        List<Coordinates> spotCoordinates;
        Coordinates coords;
        // Uses the first coordinate of the first spot of the place; if there is no spot, no
        // coordinate list or an empty one, Coordinates.empty() is used instead.
        if (spot == null || (spotCoordinates = spot.getCoordinates()) == null
                || (coords = CollectionsKt.firstOrNull(spotCoordinates)) == null) {
            coords = Coordinates.empty();
        }
        // Removed menu items are filtered out before sorting, so they never reach the home
        // content.
        List<MenuItem3> activeMenuItems = new ArrayList<>();
        for (MenuItem3 item : seller.menuItems()) {
            if (!item.isRemoved()) {
                activeMenuItems.add(item);
            }
        }
        List<MenuItem3> sortedMenuItems = CollectionsKt.sortedWith(activeMenuItems, new MenuItemPositionComparator<MenuItem3>());
        List<HomeContent.MenuItem> menuItems = new ArrayList<>();
        for (MenuItem3 item : sortedMenuItems) {
            String translatedName;
            String translatedDescription;
            switch (language) {
                case PL:
                    translatedName = item.getName().getPl();
                    break;
                default:
                    translatedName = item.getName().getEn();
                    break;
            }
            switch (language) {
                case PL:
                    translatedDescription = item.getDescription().getPl();
                    break;
                default:
                    translatedDescription = item.getDescription().getEn();
                    break;
            }
            menuItems.add(new HomeContent.MenuItem(translatedName, translatedDescription, item.getPrice(), item.realmGet$discountPrice()));
        }
        // Longitude is passed before latitude, which is the order this constructor takes.
        return new HomeContent.Seller(seller.getId(), seller.getImage(), sellerName, placeName, coords.getLongitude(), coords.getLatitude(), place.getImage(), foodTypeNames, openingHoursText, menuItems);
    }

    /**
     * Posters and sellers are each sorted by ascending position into new lists, so the repository
     * lists keep their order, and items with equal positions keep their input order because the
     * sort is stable.
     */
    private HomeContent createHomeData(List<? extends Seller> sellers, List<? extends Poster> posters, List<? extends NamedItem> foodTypes, List<? extends Floor> places) {
        List<Tile> posterList = new ArrayList<>();
        for (Poster poster : CollectionsKt.sortedWith(posters, new PosterPositionComparator<Poster>())) {
            posterList.add(createPosterData(poster));
        }
        List<HomeContent.Seller> sellerList = new ArrayList<>();
        for (Seller seller : CollectionsKt.sortedWith(sellers, new SellerPositionComparator<Seller>())) {
            sellerList.add(createSellerData(seller, places, foodTypes));
        }
        return new HomeContent(posterList, sellerList);
    }

    private Tile createPosterData(Poster poster) {
        String imageUrl;
        switch (language) {
            case PL:
                imageUrl = poster.getImage().getPl();
                break;
            default:
                imageUrl = poster.getImage().getEn();
                break;
        }
        // Reference type, reference id and position are copied unchanged into the tile.
        return new Tile(poster.getId(), imageUrl, poster.realmGet$referenceType(), poster.realmGet$referenceId(), poster.getPosition());
    }

    public final Flowable<HomeContent> observeHomeData() {
        // combineLatest emits nothing until each of the four sources has emitted at least once;
        // after that, a change in any one list rebuilds the whole HomeContent using the latest
        // value of the other three.
        return Flowable.combineLatest(
                this.repository.observeAll(Seller.class),
                this.repository.observeAll(Poster.class),
                this.repository.observeAll(NamedItem.class),
                this.repository.observeAll(Floor.class),
                new Function4<List<? extends Seller>, List<? extends Poster>, List<? extends NamedItem>, List<? extends Floor>, HomeContent>() {
                    @Override
                    public HomeContent apply(List<? extends Seller> sellers, List<? extends Poster> posters, List<? extends NamedItem> foodTypes, List<? extends Floor> places) {
                        return HomeDataSource.this.createHomeData(sellers, posters, foodTypes, places);
                    }
                });
    }
}
