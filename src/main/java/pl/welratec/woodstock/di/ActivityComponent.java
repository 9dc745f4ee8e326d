package pl.welratec.woodstock.di;

import pl.welratec.woodstock.model.SectionsConfigMapper;
import pl.welratec.woodstock.model.UiConfig;

/**
 * Graph of one loaded configuration: ConfigRepository builds it from the root graph once the UI
 * config and the sections have loaded, and TopLevelActivity builds its view graph from it.
 */
public interface ActivityComponent {
    /**
     * Both the sections mapper and the UI config must be supplied before build.
     */
    interface Builder {
        Builder setSectionsConfigMapper(SectionsConfigMapper sectionsConfigMapper);

        Builder setUiConfig(UiConfig uiConfig);

        /**
         * A built graph keeps the config it was built with, so a new config needs a new build.
         */
        ActivityComponent build();
    }

    /**
     * Each call returns a fresh builder for a view graph bound to one activity.
     */
    ViewComponent.Builder viewComponentBuilder();

    /**
     * The UI config this graph was built with.
     */
    UiConfig getUiConfig();
}
