package pl.welratec.woodstock.toplevel.info.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;

import org.joda.time.DateTime;

/**
 * One news entry as the news list and details show it: texts already in the current language, the
 * description as HTML. It travels to the details screen as a Parcelable.
 */
public final class NewsItem implements Parcelable {

    private final String id;
    private final String name;
    private final String description;
    private final String image;
    private final DateTime date;

    public NewsItem(String id, String name, String description, String image, DateTime date) {
        this.id = id;
        // Name, description and image are never null; an absent image becomes "". id and date may
        // be null.
        this.name = name != null ? name : "";
        this.description = description != null ? description : "";
        this.image = image != null ? image : "";
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The HTML body, shown in a WebView on the details screen.
     */
    public String getDescription() {
        return description;
    }

    /**
     * The body as styled text for the list rows.
     */
    public Spanned getSpannedDescription() {
        // The HTML is parsed again on every call.
        return Html.fromHtml(description);
    }

    public String getImage() {
        return image;
    }

    public DateTime getDate() {
        return date;
    }

    /**
     * Two items are equal when all their fields are, so an unchanged list is not redrawn.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NewsItem other = (NewsItem) o;
        return equal(id, other.id) && name.equals(other.name) && description.equals(other.description)
                && image.equals(other.image) && equal(date, other.date);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals() compares, null-safe for id and date.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + name.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + image.hashCode();
        result = 31 * result + (date != null ? date.hashCode() : 0);
        return result;
    }

    private static boolean equal(Object first, Object second) {
        // Null-safe equality: two nulls count as equal.
        return first != null ? first.equals(second) : second == null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The date goes as its milliseconds, -1 for none; the read order in CREATOR is the same.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeString(image);
        parcel.writeLong(date != null ? date.getMillis() : -1L);
    }

    public static final Parcelable.Creator<NewsItem> CREATOR = new Parcelable.Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel in) {
            String id = in.readString();
            String name = in.readString();
            String description = in.readString();
            // The reads must keep the write order of writeToParcel(): four strings, then the
            // millis.
            String image = in.readString();
            long millis = in.readLong();
            // Only -1 maps back to null. A date exactly one millisecond before the epoch therefore
            // also comes back as no date.
            return new NewsItem(id, name, description, image, millis != -1L ? new DateTime(millis) : null);
        }

        @Override
        public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    };
}
