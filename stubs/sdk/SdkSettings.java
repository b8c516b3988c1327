// Stand-in for the Facebook SDK's user settings, none stored: the feature setting is off.
package sdk;

public final class SdkSettings {
    public static final SdkSettings INSTANCE = new SdkSettings();
    public static final Setting featureSetting = new Setting();

    private SdkSettings() {
    }

    /** There are no stored settings to load. */
    public void ensureLoaded() {
    }

    public static final class Setting {
        public boolean isEnabled() {
            return false;
        }
    }
}
