/*
 * Immutable value for one FAQ entry. The constructor turns a null name or description into an
 * empty string, while id, icon, image and url may stay null. equals and hashCode compare field by
 * field. writeToParcel and CREATOR move every field through a Parcel in one fixed order.
 */
package pl.welratec.woodstock.toplevel.info.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the FAQ grid as the screens show it, texts already in the current language: a page
 * with an HTML description, or a link item whose url is opened instead. It travels to the details
 * screen as a Parcelable.
 */
public final class FaqItem implements Parcelable {

    private final String id;
    private final String name;
    private final String description;
    private final String icon;
    private final String image;
    private final String url;
    private final boolean link;
    private final int position;

    public FaqItem(String id, String name, String description, String icon, String image, String url,
                   boolean link, int position) {
        this.id = id;
        // After this, name and description are never null, so equals and hashCode call them
        // directly without null checks.
        this.name = name != null ? name : "";
        this.description = description != null ? description : "";
        this.icon = icon;
        this.image = image;
        this.url = url;
        this.link = link;
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The HTML body of a page item.
     */
    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLink() {
        return link;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FaqItem other = (FaqItem) o;
        // Every field takes part, so two items that differ only in icon or link are unequal.
        return link == other.link && position == other.position && equal(id, other.id)
                && name.equals(other.name) && description.equals(other.description) && equal(icon, other.icon)
                && equal(image, other.image) && equal(url, other.url);
    }

    @Override
    public int hashCode() {
        // Only id, name, description, url and position are hashed; items that are equal under
        // equals still share these, so the hash stays consistent with equals.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + name.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + position;
        return result;
    }

    private static boolean equal(Object first, Object second) {
        // Null-aware equality: two nulls are equal, and a null and a non-null value are not.
        return first != null ? first.equals(second) : second == null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeString(icon);
        parcel.writeString(image);
        parcel.writeString(url);
        // The boolean travels as 1 or 0; CREATOR reads it back by comparing with 1.
        parcel.writeInt(link ? 1 : 0);
        parcel.writeInt(position);
    }

    public static final Parcelable.Creator<FaqItem> CREATOR = new Parcelable.Creator<FaqItem>() {
        @Override
        public FaqItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the exact order
            // writeToParcel wrote: id, name, description, icon, image, url, link, position.
            // Reordering either side would shift every following field.
            return new FaqItem(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readInt() == 1, in.readInt());
        }

        @Override
        public FaqItem[] newArray(int size) {
            return new FaqItem[size];
        }
    };
}
