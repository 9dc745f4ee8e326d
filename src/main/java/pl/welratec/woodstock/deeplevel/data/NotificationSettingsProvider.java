/*
 * Maps each list the repository's Category stream emits into a list of notification settings for
 * the settings screen. Each category gives one setting: its id, its name and description localized
 * into the given language, its OneSignal tag name, and the switch state stored in preferences
 * under that tag name. The result is a map over observeAll, so a fresh list follows every
 * repository emission, and an empty category list yields an empty settings list.
 */
package pl.welratec.woodstock.deeplevel.data;



import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.model.Category;
import pl.welratec.woodstock.data.repository.Repository;
import pl.welratec.woodstock.deeplevel.settings.model.NotificationSetting;
import pl.welratec.woodstock.deeplevel.presenter.settings.source.AppSettings;
import pl.welratec.woodstock.deeplevel.settings.presenter.source.NotificationSettingSource;
import com.annimon.stream.Stream;

public class NotificationSettingsProvider implements NotificationSettingSource {

    private final Repository repository;

    /**
     * Fixed at construction, so text stays in this language for the provider's whole life.
     */
    private final Language language;

    private final AppSettings preferences;

    public NotificationSettingsProvider(Repository repository, Language language, AppSettings preferences) {
        this.repository = repository;
        this.language = language;
        this.preferences = preferences;
    }

    /**
     * Preferences are read only when the repository emits, so a switch change saved in between
     * shows up with the next emission.
     */
    @Override
    public Flowable<List<NotificationSetting>> loadNotificationSettings() {
        return repository.observeAll(Category.class)
                .map(new Function<List<Category>, List<NotificationSetting>>() {
                    @Override
                    public List<NotificationSetting> apply(List<Category> list) {
                        // The OneSignal tag name is kept as the setting's tag and is also the
                        // preferences key of its switch state.
                        return Stream.of(list).map((com.annimon.stream.function.Function<Category, NotificationSetting>) category ->
                                new NotificationSetting(category.getId(),
                                        language.localize(category.getName()),
                                        language.localize(category.getDescription()),
                                        category.getOneSignalTagName(),
                                        preferences.getBooleanByKey(category.getOneSignalTagName())))
                                .toList();
                    }
                });
    }
}
