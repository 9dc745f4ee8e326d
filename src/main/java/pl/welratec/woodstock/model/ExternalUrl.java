package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * A social or web link of an entertainment: name, icon image and address; removed links stay in
 * the list and are filtered out by the readers.
 */
@SuppressWarnings("unused")
@RealmClass
public class ExternalUrl implements RealmModel {
    String name;
    String image;
    String url;
    int position;
    boolean removed;

    public ExternalUrl() {
    }

    /**
     * Every field takes part, so a stored link equals the same link freshly read from Firebase.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        ExternalUrl that = (ExternalUrl) object;

        if (getPosition() != that.getPosition()) return false;
        if (isRemoved() != that.isRemoved()) return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
        if (getImage() != null ? !getImage().equals(that.getImage()) : that.getImage() != null) return false;
        return getUrl() != null ? getUrl().equals(that.getUrl()) : that.getUrl() == null;
    }

    /**
     * Hashes only name, url and position. Links that are equal under equals always agree on these
     * three fields, so they still hash alike. Two links that differ only in image or removed share
     * a hash but do not compare equal.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return 31 * result + position;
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

    public int getPosition() {
        return position;
    }

    public boolean isRemoved() {
        return removed;
    }
}
