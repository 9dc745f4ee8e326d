package pl.welratec.woodstock.config.data;

import pl.welratec.woodstock.model.ArtistPresentation;
import pl.welratec.woodstock.model.EntertainmentPresentation;

/**
 * Sets or clears the favourite flag of an artist's or entertainment's date. With replaceExisting
 * its reminder job is replaced: scheduled anew for a favourite, dropped otherwise.
 */
public interface FavoriteChangeListener {
    public void onChanged(final ArtistPresentation artist, final boolean favorite, final boolean replaceExisting);

    public void onChanged(final EntertainmentPresentation entertainment, final boolean favorite, final boolean replaceExisting);
}
