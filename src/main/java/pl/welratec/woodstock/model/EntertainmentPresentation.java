/*
 * Holds one schedule row for display and for passing between Android components as a Parcelable.
 * Rows are built through Builder, starting from Builder.withId, or rebuilt from a Parcel, and
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. Equality
 * and hashing use thirteen fields and ignore startHash, startTime, coordinates, image, the YouTube
 * fields, description, placeBanner, external links, canceled and artist. ExternalLink is a nested
 * Parcelable holding one link, and SocialNetwork maps a label to one of seven constants.
 */
package pl.welratec.woodstock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import org.joda.time.DateTime;

public class EntertainmentPresentation implements Parcelable {
    /**
     * The first six fields are final; the rest are assigned only in the two constructors, except
     * favourite, which setFavourite can change.
     */
    private final String id;
    private final List<String> genreNames;
    private final String name;
    private final String placeName;
    private final String placeImage;
    private final String placeBackgroundColor;
    private ScheduledEvent session;
    private boolean favourite;
    private boolean going;
    private String placeId;
    private List<String> genreIds;
    private List<String> tagNames;
    private List<String> tagIds;
    /**
     * startHash and startTime are stored as given; nothing in this class derives one from the
     * other.
     */
    private int startHash;
    private DateTime startTime;
    private double latitude;
    private double longitude;
    private String image;
    private String youtubeId;
    private String youtubeImage;
    private String description;
    private String placeBanner;
    private List<ExternalLink> externalLinks;
    private boolean canceled;
    private boolean artist;

    /**
     * Copies every builder field by reference, so lists are shared with whoever passed them to the
     * builder; any builder field left unset arrives as null, 0, 0.0 or false.
     */
    private EntertainmentPresentation(final Builder builder) {
        id = builder.id;
        genreNames = builder.genreNames;
        name = builder.name;
        placeName = builder.placeName;
        placeImage = builder.placeImage;
        placeBackgroundColor = builder.placeBackgroundColor;
        session = builder.session;
        favourite = builder.favourite;
        going = builder.going;
        placeId = builder.placeId;
        genreIds = builder.genreIds;
        tagNames = builder.tagNames;
        tagIds = builder.tagIds;
        startHash = builder.startHash;
        startTime = builder.startTime;
        latitude = builder.latitude;
        longitude = builder.longitude;
        image = builder.image;
        youtubeId = builder.youtubeId;
        youtubeImage = builder.youtubeImage;
        placeBanner = builder.placeBanner;
        description = builder.description;
        externalLinks = builder.externalLinks;
        canceled = builder.canceled;
        artist = builder.artist;
    }

    public String getId() {
        return id;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public List<String> getGenreNames() {
        return genreNames;
    }

    public String getName() {
        return name;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPlaceImage() {
        // A null placeImage reads as an empty string, but equals and hashCode use the raw field,
        // so a null and an "" placeImage give the same getter result yet unequal objects.
        if (placeImage == null) {
            return "";
        }
        return placeImage;
    }

    public String getPlaceBackgroundColor() {
        return placeBackgroundColor;
    }

    public ScheduledEvent getSession() {
        return session;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format, and the Parcel constructor reads in exactly
        // this order, so adding, removing or reordering a field must change both together.
        dest.writeString(id);
        dest.writeStringList(genreNames);
        dest.writeString(name);
        dest.writeString(placeName);
        dest.writeString(placeImage);
        dest.writeString(placeBackgroundColor);
        // session is written with writeParcelable, so ScheduledEvent must itself be Parcelable; it
        // is read back with ScheduledEvent's class loader.
        dest.writeParcelable(session, flags);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        dest.writeByte(favourite ? (byte) 1 : (byte) 0);
        dest.writeByte(going ? (byte) 1 : (byte) 0);
        dest.writeString(placeId);
        dest.writeStringList(genreIds);
        dest.writeStringList(tagNames);
        dest.writeStringList(tagIds);
        dest.writeInt(startHash);
        // startTime must be non-null when parceling, or getMillis throws NullPointerException.
        // Only the instant travels: the reader rebuilds it with new DateTime(millis), which uses
        // the default time zone and ISO chronology rather than the original's.
        dest.writeLong(startTime.getMillis());
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(image);
        dest.writeString(youtubeId);
        dest.writeString(youtubeImage);
        dest.writeString(placeBanner);
        dest.writeString(description);
        // writeList stores each ExternalLink with its class name and parcel data, and the reader
        // rebuilds them into an ArrayList with ExternalLink's class loader.
        dest.writeList(externalLinks);
        dest.writeByte(canceled ? (byte) 1 : (byte) 0);
        dest.writeByte(artist ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel step for step. A null string list comes back as null, because
     * writeStringList writes a negative length for null and createStringArrayList returns null for
     * it.
     */
    protected EntertainmentPresentation(Parcel in) {
        id = in.readString();
        this.genreNames = in.createStringArrayList();
        name = in.readString();
        placeName = in.readString();
        placeImage = in.readString();
        placeBackgroundColor = in.readString();
        session = in.readParcelable(ScheduledEvent.class.getClassLoader());
        favourite = in.readByte() != 0;
        going = in.readByte() != 0;
        placeId = in.readString();
        this.genreIds = in.createStringArrayList();
        this.tagNames = in.createStringArrayList();
        this.tagIds = in.createStringArrayList();
        startHash = in.readInt();
        // startHash is read back as written, not recomputed from this startTime.
        startTime = new DateTime(in.readLong());
        latitude = in.readDouble();
        longitude = in.readDouble();
        image = in.readString();
        youtubeId = in.readString();
        youtubeImage = in.readString();
        placeBanner = in.readString();
        description = in.readString();
        externalLinks = in.readArrayList(ExternalLink.class.getClassLoader());
        canceled = in.readByte() != 0;
        artist = in.readByte() != 0;
    }

    public boolean isGoing() {
        return going;
    }


    public String getPlaceId() {
        return placeId;
    }

    public List<String> getGenreIds() {
        return genreIds;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public List<String> getTagIds() {
        return tagIds;
    }

    public int getStartHash() {
        return startHash;
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getImage() {
        return image;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public String getYoutubeImage() {
        return youtubeImage;
    }

    public String getPlaceBanner() {
        return placeBanner;
    }

    public String getDescription() {
        return description;
    }

    public List<ExternalLink> getExternalLinks() {
        return externalLinks;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * withId is the only way in, since the constructor is private. Each setter stores its value
     * and returns this so calls can be chained. build() can run more than once, and every result
     * shares the same list references. favourite and going are public, so they can also be set
     * directly.
     */
    public static class Builder {
        public boolean favourite;
        private String id;
        private List<String> genreNames;
        private String name;
        private String placeName;
        private ScheduledEvent session;
        private String placeImage;
        private String placeBackgroundColor;
        private String placeId;
        private List<String> genreIds;
        private List<String> tagNames;
        private List<String> tagIds;
        private DateTime startTime;
        private int startHash;
        private double latitude;
        private double longitude;
        private String image;
        private String youtubeId;
        public boolean going;
        private String youtubeImage;
        private String description;
        private String placeBanner;
        private List<ExternalLink> externalLinks;
        private boolean canceled;
        private boolean artist;

        private Builder() {
        }

        /**
         * Starts a builder with only the id set; every other field keeps its default until a
         * setter runs.
         */
        public static Builder withId(String id) {
            Builder builder = new Builder();
            builder.id = id;
            return builder;
        }

        public Builder setLatitude(final double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setStartHash(final int startHash) {
            this.startHash = startHash;
            return this;
        }

        public Builder setGenreNames(final List<String> genreNames) {
            this.genreNames = genreNames;
            return this;
        }

        public Builder setStartTime(final DateTime startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setSession(ScheduledEvent session) {
            this.session = session;
            return this;
        }

        public Builder setFavourite(boolean favourite) {
            this.favourite = favourite;
            return this;
        }

        /**
         * Nothing is validated here; a missing startTime shows up only when the result is
         * parceled.
         */
        public EntertainmentPresentation build() {
            return new EntertainmentPresentation(this);
        }

        public Builder setLongitude(final double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setName(final String name) {
            this.name = name;
            return this;
        }

        public Builder setGoing(boolean going) {
            this.going = going;
            return this;
        }

        public Builder setGenreIds(final List<String> genreIds) {
            this.genreIds = genreIds;
            return this;
        }

        public Builder setCanceled(final boolean canceled) {
            this.canceled = canceled;
            return this;
        }

        public Builder setPlaceName(final String placeName) {
            this.placeName = placeName;
            return this;
        }

        public Builder setTagNames(final List<String> tagNames) {
            this.tagNames = tagNames;
            return this;
        }

        public Builder setArtist(final boolean artist) {
            this.artist = artist;
            return this;
        }

        public Builder setTagIds(final List<String> tagIds) {
            this.tagIds = tagIds;
            return this;
        }

        public Builder setPlaceImage(final String placeImage) {
            this.placeImage = placeImage;
            return this;
        }

        public Builder setExternalLinks(final List<ExternalLink> externalLinks) {
            this.externalLinks = externalLinks;
            return this;
        }

        public Builder setPlaceBackgroundColor(final String placeBackgroundColor) {
            this.placeBackgroundColor = placeBackgroundColor;
            return this;
        }

        public Builder setPlaceId(final String placeId) {
            this.placeId = placeId;
            return this;
        }

        public Builder setImage(final String image) {
            this.image = image;
            return this;
        }

        public Builder setYoutubeId(final String youtubeId) {
            this.youtubeId = youtubeId;
            return this;
        }

        public Builder setYoutubeImage(final String youtubeImage) {
            this.youtubeImage = youtubeImage;
            return this;
        }

        public Builder setPlaceBanner(final String placeBanner) {
            this.placeBanner = placeBanner;
            return this;
        }

        public Builder setDescription(final String description) {
            this.description = description;
            return this;
        }
    }

    /**
     * Seven constants, each holding a label that fromLabel compares without regard to case.
     */
    public enum SocialNetwork {
        FACEBOOK("Facebook"),
        YOUTUBE("Youtube"),
        SOUNDCLOUD("Soundcloud"),
        SPOTIFY("Spotify"),
        VIMEO("Vimeo"),
        TIDAL("Tidal"),
        TWITTER("Twitter");

        private String label;

        SocialNetwork(String label) {
            this.label = label;
        }

        /**
         * Returns the first constant whose label matches ignoring case, so "youtube" or "YOUTUBE"
         * gives YOUTUBE; an unknown label or null gives null, since equalsIgnoreCase(null) is
         * false.
         */
        public static SocialNetwork fromLabel(String label) {
            for (SocialNetwork socialNetwork : SocialNetwork.values()) {
                if (socialNetwork.label.equalsIgnoreCase(label)) {
                    return socialNetwork;
                }
            }
            return null;
        }
    }

    /**
     * Holds a name, image and url, parceled in that order, and its Parcel constructor must read
     * them in the same order.
     */
    public static class ExternalLink implements Parcelable {
        private final String name;
        private final String image;
        private final String url;

        protected ExternalLink(Parcel in) {
            name = in.readString();
            image = in.readString();
            url = in.readString();
        }

        public ExternalLink(String name, String image, String url) {
            this.name = name;
            this.image = image;
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(image);
            dest.writeString(url);
        }

        /**
         * Android unparcels ExternalLink through this field, and EntertainmentPresentation's
         * readArrayList relies on it when rebuilding the link list.
         */
        public static final Creator<ExternalLink> CREATOR = new Creator<ExternalLink>() {
            @Override
            public ExternalLink createFromParcel(Parcel in) {
                return new ExternalLink(in);
            }

            @Override
            public ExternalLink[] newArray(int size) {
                return new ExternalLink[size];
            }
        };
    }

    /**
     * Parcelable needs this field: createFromParcel runs the protected Parcel constructor, and
     * newArray creates typed arrays of the requested size.
     */
    public static final Creator<EntertainmentPresentation> CREATOR = new Creator<EntertainmentPresentation>() {
        @Override
        public EntertainmentPresentation createFromParcel(Parcel in) {
            return new EntertainmentPresentation(in);
        }

        @Override
        public EntertainmentPresentation[] newArray(int size) {
            return new EntertainmentPresentation[size];
        }
    };

    /**
     * The getClass check makes a subclass instance unequal to a plain one even when fields match.
     * The two flags are compared first, then id, genreNames, name, placeName, placeImage,
     * placeBackgroundColor, session, placeId, genreIds, tagNames and tagIds, each null-safe. Rows
     * for the same entertainment differ through their session.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        EntertainmentPresentation that = (EntertainmentPresentation) o;

        if (favourite != that.favourite) {
            return false;
        }
        if (going != that.going) {
            return false;
        }
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if (genreNames != null ? !genreNames.equals(that.genreNames) : that.genreNames != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (placeName != null ? !placeName.equals(that.placeName) : that.placeName != null) {
            return false;
        }
        if (placeImage != null ? !placeImage.equals(that.placeImage) : that.placeImage != null) {
            return false;
        }
        if (placeBackgroundColor != null ? !placeBackgroundColor.equals(that.placeBackgroundColor) : that.placeBackgroundColor != null) {
            return false;
        }
        if (session != null ? !session.equals(that.session) : that.session != null) {
            return false;
        }
        if (placeId != null ? !placeId.equals(that.placeId) : that.placeId != null) {
            return false;
        }
        if (genreIds != null ? !genreIds.equals(that.genreIds) : that.genreIds != null) {
            return false;
        }
        if (tagNames != null ? !tagNames.equals(that.tagNames) : that.tagNames != null) {
            return false;
        }
        return tagIds != null ? tagIds.equals(that.tagIds) : that.tagIds == null;

    }

    @Override
    public int hashCode() {
        // Uses the same thirteen fields as equals, so equal objects hash alike; each step is
        // result = 31 * result + next, starting from the id's hash, and because favourite feeds
        // in, the hash changes after setFavourite.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (genreNames != null ? genreNames.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (placeName != null ? placeName.hashCode() : 0);
        result = 31 * result + (placeImage != null ? placeImage.hashCode() : 0);
        result = 31 * result + (placeBackgroundColor != null ? placeBackgroundColor.hashCode() : 0);
        result = 31 * result + (session != null ? session.hashCode() : 0);
        result = 31 * result + (favourite ? 1 : 0);
        result = 31 * result + (going ? 1 : 0);
        result = 31 * result + (placeId != null ? placeId.hashCode() : 0);
        result = 31 * result + (genreIds != null ? genreIds.hashCode() : 0);
        result = 31 * result + (tagNames != null ? tagNames.hashCode() : 0);
        result = 31 * result + (tagIds != null ? tagIds.hashCode() : 0);
        return result;
    }
}
