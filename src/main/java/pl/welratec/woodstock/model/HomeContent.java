/*
 * Holds the home screen data: a list of Tile posters and a list of Seller entries, each seller
 * carrying a menu of MenuItem values. MenuItem and Seller are Parcelable value types. Their
 * writeToParcel writes fields in a fixed order, and each nested Creator reads them back in that
 * same order; a Seller writes its menu as a count followed by each item's own fields. equals,
 * hashCode and toString cover every field, so two instances with equal field values are equal.
 * Constructors keep the references they are given and reject null for required fields through
 * Kotlin Intrinsics checks.
 */
package pl.welratec.woodstock.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.welratec.woodstock.toplevel.home.model.Tile;

/**
 * Both list references are final, but the lists are the caller's own objects, so changes made to
 * them later show through the getters.
 */
public final class HomeContent {

    /**
     * Both lists must be non-null. The wildcard posters list is cast to List<Tile> without
     * copying, which holds for reading because every element is a Tile.
     */
    public HomeContent(List<? extends Tile> posters, List<Seller> sellers) {
        Intrinsics.checkParameterIsNotNull(posters, "posters");
        Intrinsics.checkParameterIsNotNull(sellers, "sellers");
        this.posters = (List<Tile>) posters;
        this.sellers = sellers;
    }

    public final List<Tile> getPosters() {
        return this.posters;
    }

    public final List<Seller> getSellers() {
        return this.sellers;
    }

    private final List<Tile> posters;
    private final List<Seller> sellers;

    /**
     * One menu entry of a seller. name, description and price are required, while discountPrice
     * may be null.
     */
    public static final class MenuItem implements Parcelable {
        /**
         * Parcel looks up this static field by the name CREATOR to rebuild MenuItem values, and
         * SellerCreator also calls it directly for each menu entry.
         */
        public static final Parcelable.Creator CREATOR = new HomeContent.MenuItem.MenuItemCreator();

        public final String getName() {
            return this.name;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getPrice() {
            return this.price;
        }

        /**
         * Zero, because the parcel form holds only strings and no file descriptors.
         */
        public final int describeContents() {
            return 0;
        }

        /**
         * Field-by-field equality over all four strings; Intrinsics.areEqual treats two nulls as
         * equal, which matters for the nullable discountPrice.
         */
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof MenuItem) {
                    MenuItem other = (MenuItem)o;
                    if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.price, other.price) && Intrinsics.areEqual(this.discountPrice, other.discountPrice)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        /**
         * Folds the four string hashes left to right with multiplier 31, null counting as 0, in
         * step with equals. Example: name "a", description "b", price "c" and discountPrice null
         * give ((97*31+98)*31+99)*31+0 = 2986974.
         */
        public int hashCode() {
            String text = this.name;
            int fieldHash;
            if (text != null) {
                fieldHash = text.hashCode();
            } else {
                fieldHash = 0;
            }

            int partial = fieldHash * 31;
            text = this.description;
            int result;
            if (text != null) {
                fieldHash = text.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (partial + fieldHash) * 31;
            text = this.price;
            if (text != null) {
                fieldHash = text.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (result + fieldHash) * 31;
            text = this.discountPrice;
            if (text != null) {
                fieldHash = text.hashCode();
            } else {
                fieldHash = 0;
            }

            return result + fieldHash;
        }

        public String toString() {
            return "MenuItem(name=" + this.name + ", description=" + this.description + ", price=" + this.price + ", discountPrice=" + this.discountPrice + ")";
        }

        /**
         * Writes the four strings in declaration order. MenuItemCreator reads them back in exactly
         * this order, so both must change together; flags is not used.
         */
        public final void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            parcel.writeString(this.name);
            parcel.writeString(this.description);
            parcel.writeString(this.price);
            parcel.writeString(this.discountPrice);
        }

        private final String name;
        private final String description;
        private final String price;
        private final String discountPrice;

        /**
         * Only discountPrice is left unchecked, so it is the one field that may hold null.
         */
        public MenuItem(String name, String description, String price, String discountPrice) {
            super();
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(description, "description");
            Intrinsics.checkParameterIsNotNull(price, "price");

            this.name = name;
            this.description = description;
            this.price = price;
            this.discountPrice = discountPrice;
        }

        public static final class MenuItemCreator implements Parcelable.Creator {
            public Object createFromParcel(Parcel in) {
                Intrinsics.checkParameterIsNotNull(in, "in");
                // Reads the four strings in the order writeToParcel wrote them; a null read for
                // name, description or price makes the constructor check throw.
                return new MenuItem(in.readString(), in.readString(), in.readString(), in.readString());
            }

            /**
             * Typed array Parcel uses when reading arrays of MenuItem.
             */
            public Object[] newArray(int size) {
                return new HomeContent.MenuItem[size];
            }
        }
    }

    /**
     * A seller with a location given as longitude and latitude, tags, opening hours and a menu of
     * MenuItem values. image and placePhoto are the only reference fields the constructor lets be
     * null.
     */
    public static final class Seller implements Parcelable {
        public static final Parcelable.Creator CREATOR = new HomeContent.Seller.SellerCreator();

        public final String getId() {
            return this.id;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getName() {
            return this.name;
        }

        public final String getPlace() {
            return this.place;
        }

        public final int describeContents() {
            return 0;
        }

        public final double getPlaceLongitude() {
            return this.placeLongitude;
        }

        /**
         * Compares all ten fields. Coordinates use Double.compare, so NaN equals NaN and 0.0
         * differs from -0.0, which keeps equals consistent with the bit-based hashes in hashCode;
         * tags and menu use List.equals, element by element in order.
         */
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Seller) {
                    Seller other = (Seller)o;
                    if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.image, other.image) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.place, other.place) && Double.compare(this.placeLongitude, other.placeLongitude) == 0 && Double.compare(this.placeLatitude, other.placeLatitude) == 0 && Intrinsics.areEqual(this.placePhoto, other.placePhoto) && Intrinsics.areEqual(this.tags, other.tags) && Intrinsics.areEqual(this.openingHours, other.openingHours) && Intrinsics.areEqual(this.menu, other.menu)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        public final double getPlaceLatitude() {
            return this.placeLatitude;
        }

        public final String getPlacePhoto() {
            return this.placePhoto;
        }

        public final List<String> getTags() {
            return this.tags;
        }

        /**
         * Folds the ten field hashes left to right with multiplier 31, with null counting as 0.
         */
        public int hashCode() {
            String text = this.id;
            int fieldHash;
            if (text != null) {
                fieldHash = text.hashCode();
            } else {
                fieldHash = 0;
            }

            int partial = fieldHash * 31;
            text = this.image;
            int total;
            if (text != null) {
                fieldHash = text.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = (partial + fieldHash) * 31;
            text = this.name;
            if (text != null) {
                fieldHash = text.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = (partial + fieldHash) * 31;
            text = this.place;
            if (text != null) {
                fieldHash = text.hashCode();
            } else {
                fieldHash = 0;
            }

            total = (partial + fieldHash) * 31;
            // Each double is hashed from its 64-bit pattern with the high half XORed into the low
            // half, the same value Double.hashCode gives. For example, 1.0 has bits
            // 0x3FF0000000000000, and the XOR leaves 0x3FF00000 = 1072693248.
            long longitudeBits = Double.doubleToLongBits(this.placeLongitude);
            // partial is reused here to hold the longitude hash, since the string chain has
            // already moved into total.
            partial = (int)(longitudeBits ^ longitudeBits >>> 32);
            long latitudeBits = Double.doubleToLongBits(this.placeLatitude);
            int latitudeHash = (int)(latitudeBits ^ latitudeBits >>> 32);
            text = this.placePhoto;
            int photoHash;
            if (text != null) {
                photoHash = text.hashCode();
            } else {
                photoHash = 0;
            }

            // Adds the longitude, latitude and photo hashes in field order, so the whole result
            // still equals one left-to-right fold over the fields.
            total = (((total + partial) * 31 + latitudeHash) * 31 + photoHash) * 31;
            List<?> list = this.tags;
            if (list != null) {
                fieldHash = list.hashCode();
            } else {
                fieldHash = 0;
            }

            total = (total + fieldHash) * 31;
            text = this.openingHours;
            if (text != null) {
                fieldHash = text.hashCode();
            } else {
                fieldHash = 0;
            }

            total = (total + fieldHash) * 31;
            list = this.menu;
            if (list != null) {
                fieldHash = list.hashCode();
            } else {
                fieldHash = 0;
            }

            return total + fieldHash;
        }

        public final String getOpeningHours() {
            return this.openingHours;
        }

        public final List<MenuItem> getMenu() {
            return this.menu;
        }

        public String toString() {
            return "Seller(id=" + this.id + ", image=" + this.image + ", name=" + this.name + ", place=" + this.place + ", placeLongitude=" + this.placeLongitude + ", placeLatitude=" + this.placeLatitude + ", placePhoto=" + this.placePhoto + ", tags=" + this.tags + ", openingHours=" + this.openingHours + ", menu=" + this.menu + ")";
        }

        /**
         * Writes fields in declaration order, tags as a string list and the menu last.
         * SellerCreator must read them in exactly this order.
         */
        public final void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            parcel.writeString(this.id);
            parcel.writeString(this.image);
            parcel.writeString(this.name);
            parcel.writeString(this.place);
            parcel.writeDouble(this.placeLongitude);
            parcel.writeDouble(this.placeLatitude);
            parcel.writeString(this.placePhoto);
            parcel.writeStringList(this.tags);
            parcel.writeString(this.openingHours);
            // The count tells the reader how many MenuItem records follow, because the items are
            // written inline with no list wrapper.
            parcel.writeInt(this.menu.size());
            Iterator<MenuItem> iterator = this.menu.iterator();

            while(iterator.hasNext()) {
                // Each nested item is written with flags 0, whatever flags the caller passed.
                iterator.next().writeToParcel(parcel, 0);
            }

        }

        private final String id;
        private final String image;
        private final String name;
        private final String place;
        private final double placeLongitude;
        private final double placeLatitude;
        private final String placePhoto;
        private final List<String> tags;
        private final String openingHours;
        private final List<MenuItem> menu;

        /**
         * Keeps the given tags and menu list references without copying them.
         */
        public Seller(String id, String image, String name, String place, double placeLongitude, double placeLatitude, String placePhoto, List<String> tags, String openingHours, List<MenuItem> menu) {
            super();
            Intrinsics.checkParameterIsNotNull(id, "id");
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(place, "place");
            Intrinsics.checkParameterIsNotNull(tags, "tags");
            Intrinsics.checkParameterIsNotNull(openingHours, "openingHours");
            Intrinsics.checkParameterIsNotNull(menu, "menu");

            this.id = id;
            this.image = image;
            this.name = name;
            this.place = place;
            this.placeLongitude = placeLongitude;
            this.placeLatitude = placeLatitude;
            this.placePhoto = placePhoto;
            this.tags = tags;
            this.openingHours = openingHours;
            this.menu = menu;
        }

        public static final class SellerCreator implements Parcelable.Creator {
            public Object createFromParcel(Parcel in) {
                Intrinsics.checkParameterIsNotNull(in, "in");
                String id = in.readString();
                String image = in.readString();
                String name = in.readString();
                String place = in.readString();
                double placeLongitude = in.readDouble();
                double placeLatitude = in.readDouble();
                String placePhoto = in.readString();
                // Pairs with writeStringList in writeToParcel and returns a new ArrayList.
                List<String> tags = in.createStringArrayList();
                String openingHours = in.readString();
                // The menu count written ahead of the items. A negative value makes the ArrayList
                // constructor throw before the loop starts.
                int size = in.readInt();
                Collection<MenuItem> menu = new ArrayList<>(size);
                int index = 0;

                while(index != size) {
                    // Each item is read through MenuItem.CREATOR from the current parcel position
                    // and consumes the four strings that item wrote.
                    MenuItem item = (MenuItem) HomeContent.MenuItem.CREATOR.createFromParcel(in);
                    menu.add(item);
                    ++index;
                }

                // The freshly built ArrayList becomes the seller's menu, so the returned Seller
                // does not share a list with the parcel's writer.
                return new Seller(id, image, name, place, placeLongitude, placeLatitude, placePhoto, tags, openingHours, (List<MenuItem>)menu);
            }

            /**
             * Typed array Parcel uses when reading arrays of Seller.
             */
            public Object[] newArray(int size) {
                return new Seller[size];
            }
        }
    }
}
