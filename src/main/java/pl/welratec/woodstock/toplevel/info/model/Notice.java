/*
 * Holds one alert for the alerts page. Everything but the read flag is fixed at construction, and
 * setRead changes that flag in place. Sorting a list of notices puts the latest date first, and
 * equality looks at every field, including read.
 */
package pl.welratec.woodstock.toplevel.info.model;

import org.joda.time.DateTime;

/**
 * One alert of the alerts page: a local one (pinned, for a favourite entertainment starting soon,
 * with a details button) or a push one (a product). Alerts sort by date, the latest first.
 */
public final class Notice implements Comparable<Notice> {

    private final String id;
    private final String title;
    private final String image;
    private final DateTime date;
    private final String description;
    private final boolean pinned;
    /**
     * The only mutable field; because equals compares it, marking a notice read makes it unequal
     * to a copy that is still unread.
     */
    private boolean read;

    public Notice(String id, String title, String image, DateTime date, String description, boolean pinned, boolean read) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.date = date;
        this.description = description;
        this.pinned = pinned;
        this.read = read;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public DateTime getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    /**
     * True for a local alert about a favourite entertainment.
     */
    public boolean isPinned() {
        return pinned;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    @Override
    public int compareTo(Notice other) {
        // The arguments are swapped to sort newest first, so a notice at 12:00 sorts before one at
        // 11:00. date must not be null, since compareTo, equals and hashCode all read its
        // milliseconds.
        return Long.compare(other.date.getMillis(), date.getMillis());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Notice other = (Notice) o;
        return pinned == other.pinned && read == other.read && equal(id, other.id) && equal(title, other.title)
                && equal(image, other.image) && date.getMillis() == other.date.getMillis() && equal(description, other.description);
    }

    @Override
    public int hashCode() {
        // The read flag, image and description are left out of the hash, so notices that are equal
        // under equals still hash alike.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + Long.valueOf(date.getMillis()).hashCode();
        result = 31 * result + (pinned ? 1 : 0);
        return result;
    }

    private static boolean equal(Object first, Object second) {
        return first != null ? first.equals(second) : second == null;
    }
}
