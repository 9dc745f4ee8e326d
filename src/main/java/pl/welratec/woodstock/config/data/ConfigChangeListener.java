package pl.welratec.woodstock.config.data;

import pl.welratec.woodstock.model2.ArtistPresentation;
import pl.welratec.woodstock.model2.EntertainmentPresentation;

/**
 * Callback for a change to an artist or entertainment item. The two flags report its bookmark
 * state.
 */
public interface ConfigChangeListener {
    public void onChanged(final ArtistPresentation artist, final boolean toBookmark, final boolean bookmarks);

    public void onChanged(final EntertainmentPresentation entertainment, final boolean toBookmark, final boolean bookmarks);
}
