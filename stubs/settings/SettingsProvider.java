// Stand-in for the outside settings provider: settings whose limits cap the events a session keeps.
package settings;

public final class SettingsProvider {

    private final Settings settings;

    public SettingsProvider(int maxEvents) {
        settings = new Settings(new Limits(maxEvents));
    }

    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {

        public final Limits limits;

        Settings(Limits limits) {
            this.limits = limits;
        }
    }

    public static final class Limits {

        public final int maxEvents;

        Limits(int maxEvents) {
            this.maxEvents = maxEvents;
        }
    }
}
