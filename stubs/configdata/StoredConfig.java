// Stand-in for a Firebase Remote Config internal: a stored set of config values; it carries nothing.
package configdata;

public class StoredConfig {
}
