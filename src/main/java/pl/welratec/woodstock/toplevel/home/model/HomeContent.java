/*
 * Holds the five lists the home screen draws, each starting empty, so a getter returns null only
 * after a setter stored null. HomePresenter compares each list of a newly loaded instance against
 * the one it kept before.
 */
package pl.welratec.woodstock.toplevel.home.model;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.woodstock.model.ArtistPresentation;

public class HomeContent {

    private List<Tile> tiles = new ArrayList<>();
    private List<ArtistPresentation> sessions = new ArrayList<>();
    private List<PlacePresentation> places = new ArrayList<>();
    private List<Section> sections = new ArrayList<>();
    private List<EventDate> dates = new ArrayList<>();

    /**
     * Gives an instance with every list empty, which the presenter uses as its starting baseline
     * so that any first loaded list with items counts as changed.
     */
    public static HomeContent create() { return new HomeContent(); }

    public void setTiles(List<Tile> tiles) {
        // Keeps the caller's list reference itself, so later changes to that list show through the
        // getter.
        this.tiles = tiles;
    }

    public List<Tile> getTiles() {
        return tiles;
    }

    public void setSessions(List<ArtistPresentation> sessions) {
        this.sessions = sessions;
    }

    public List<ArtistPresentation> getSessions() {
        return sessions;
    }

    public void setPlaces(List<PlacePresentation> places) {
        this.places = places;
    }

    public List<PlacePresentation> getPlaces() {
        return places;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setDates(List<EventDate> dates) {
        this.dates = dates;
    }

    public List<EventDate> getDates() { return dates; }
}
