package pl.welratec.woodstock.config.data;

/**
 * Combines favourite changes with favourite queries under one type.
 */
public interface FavoritesSource extends FavoriteChangeListener, ItemStore {
}
