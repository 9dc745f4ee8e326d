package pl.welratec.woodstock.config.data;

import pl.welratec.woodstock.model.ArtistPresentation;
import pl.welratec.woodstock.model.EntertainmentPresentation;

/**
 * Sets or clears the favourite flag of an artist's or entertainment's date. Only with
 * replaceExisting is a reminder scheduled for a new favourite; otherwise the date keeps no
 * reminder job.
 */
public interface FavoriteChangeListener {
    public void onChanged(final ArtistPresentation artist, final boolean favorite, final boolean replaceExisting);

    /**
     * Entertainment counterpart of the artist overload, with the same favourite and
     * replaceExisting rules.
     */
    public void onChanged(final EntertainmentPresentation entertainment, final boolean favorite, final boolean replaceExisting);
}
