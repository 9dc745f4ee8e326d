package pl.welratec.woodstock.deeplevel.settings.model;

/**
 * One notification category as the settings screen shows it: its name and description in the
 * current language, the OneSignal tag it stands for and whether it is switched on.
 */
public class NotificationSetting {

    private final String id;

    private final String name;

    private final String description;

    /**
     * Kept apart from id; nothing here requires the two to match.
     */
    private final String tag;

    /**
     * Fixed at construction, so a toggled setting is a new instance.
     */
    private final boolean enabled;

    public NotificationSetting(String id, String name, String description, String tag, boolean enabled) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.tag = tag;
        this.enabled = enabled;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getTag() {
        return tag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        // description is left out.
        return "NotificationSetting(id=" + id + ", name=" + name + ", tag=" + tag + ", enabled=" + enabled + ")";
    }
}
