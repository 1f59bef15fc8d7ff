package net.taldatec.transaction;

/**
 * Settings by name, with a default for a missing one.
 */
public interface IPropertySource {

	String getProperty(String key, String defaultValue);

	String getPropertyNotEmpty(String key, String defaultValue);

	boolean getBooleanProperty(String key, boolean defaultValue);

	int getIntProperty(String key, int defaultValue);

	long getLongProperty(String key, long defaultValue);
}
