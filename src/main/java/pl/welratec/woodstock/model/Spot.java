package pl.welratec.woodstock.model;

import com.google.firebase.database.PropertyName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;

import java.util.ArrayList;
import java.util.List;

/**
 * One map shape of a floor: a "marker", "polyline" or "polygon" through its coordinates, with its
 * colours and border weight.
 */
@SuppressWarnings("unused")
@RealmClass
public class Spot implements RealmModel {
    String type;
    @PropertyName("border_color")
    public String borderColor;
    @PropertyName("border_weight")
    public int borderWeight;
    @PropertyName("fill_color")
    public String fillColor;

    RealmList<Coordinates> coordinates;

    /**
     * Firebase keeps the points as an ordered list; populateCoordinates moves them into the
     * stored list.
     */
    @Ignore
    @PropertyName("coordinates")
    public List<Coordinates> firebaseCoordinates;

    /**
     * Both lists start empty, so a spot read without points still works in populateCoordinates and
     * equals.
     */
    public Spot() {
        coordinates = new RealmList<>();
        firebaseCoordinates = new ArrayList<>();
    }

    /**
     * Called before the floor is saved; calling it twice adds the points again.
     */
    public void populateCoordinates() {
        coordinates.addAll(firebaseCoordinates);
    }

    /**
     * Deletes the stored points; the spot itself is deleted by its floor.
     */
    public void deleteCoordinates() {
        coordinates.deleteAllFromRealm();
    }

    /**
     * The stored points are compared with the other spot's Firebase points, so the argument is
     * expected to be a freshly read Firebase copy, as in Floor.equals.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        Spot that = (Spot) object;

        if (getBorderWeight() != that.getBorderWeight()) return false;
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) return false;
        if (getBorderColor() != null ? !getBorderColor().equals(that.getBorderColor()) : that.getBorderColor() != null)
            return false;
        if (getFillColor() != null ? !getFillColor().equals(that.getFillColor()) : that.getFillColor() != null)
            return false;
        // The list is copied so the two are compared as plain lists: the same points in the same
        // order, one by one.
        return new ArrayList<>(getCoordinates()).equals(that.firebaseCoordinates);
    }

    @Override
    public int hashCode() {
        // Only type and border weight are hashed; equals compares both, so equal spots always
        // share a hash.
        int result = type != null ? type.hashCode() : 0;
        return 31 * result + borderWeight;
    }

    public String getType() {
        return type;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public int getBorderWeight() {
        return borderWeight;
    }

    public String getFillColor() {
        return fillColor;
    }

    public RealmList<Coordinates> getCoordinates() {
        return coordinates;
    }
}
