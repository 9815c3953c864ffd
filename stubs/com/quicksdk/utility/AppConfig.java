// Stand-in for the host framework's settings: it reads the game's app_config.properties.
package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {

	private final Properties properties = new Properties();

	private AppConfig() {
		try (InputStream in = AppConfig.class.getClassLoader().getResourceAsStream("app_config.properties")) {
			properties.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("app_config.properties is unreadable", e);
		}
	}

	public static AppConfig getInstance() {
		return Holder.INSTANCE;
	}

	public String getConfigValue(String name) {
		return properties.getProperty(name);
	}

	private static class Holder {
		static final AppConfig INSTANCE = new AppConfig();
	}
}
