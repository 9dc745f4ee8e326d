/*
 * Read and write access to the stored settings: reminder time, first launch, language, seen alerts
 * and the add-to-favourite hint.
 */
package pl.welratec.woodstock.deeplevel.presenter.settings.source;

/**
 * The stored app settings, as AppPreferences keeps them.
 */
public interface AppSettings {

    int getConcertNotificationTime();

    void setFirstLaunch(boolean isFirstLaunch);

    boolean getBooleanByKey(String key);

    String getLanguage();

    void addSeenAlert(String key);

    void setWasShownAddToFavouriteInfo(boolean wasShown);

    boolean isFirstLaunch();

    boolean hasSeenAlert(String key);

    boolean wasShownAddToFavouriteInfo();
}
