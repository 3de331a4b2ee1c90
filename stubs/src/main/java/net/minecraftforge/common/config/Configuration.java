package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;
import com.typesafe.config.ConfigOriginFactory;
import com.typesafe.config.ConfigRenderOptions;
import com.typesafe.config.ConfigUtil;
import com.typesafe.config.ConfigValueFactory;

/** Stand-in for Forge's Configuration: a file of categories, read and written as HOCON by Typesafe Config. */
public class Configuration {
	private final File file;
	private Config config;
	private boolean changed;

	/** Throws when the file can't be parsed. */
	public Configuration(File file) {
		this.file = file;
		this.config = ConfigFactory.parseFile(file);
	}

	/** The path of the value, added with its default and comment when missing. */
	private String path(String name, String category, Object defaultValue, String comment) {
		String path = ConfigUtil.joinPath(category, name);
		// Only a missing value gets the comment; Forge sets the comment, with its default, on
		// every get.
		if (!config.hasPath(path)) {
			config = config.withValue(path, ConfigValueFactory.fromAnyRef(defaultValue)
					.withOrigin(ConfigOriginFactory.newSimple().withComments(Collections.singletonList(comment))));
			changed = true;
		}
		return path;
	}

	/**
	 * A value of the wrong type throws here, as in getInt; Forge's Property gives the default
	 * instead.
	 */
	public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
		String path = path(name, category, defaultValue, comment);
		return config.getBoolean(path);
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		String path = path(name, category, defaultValue, comment);
		return Math.max(minValue, Math.min(maxValue, config.getInt(path)));
	}

	public String[] getStringList(String name, String category, String[] defaultValue, String comment) {
		String path = path(name, category, Arrays.asList(defaultValue), comment);
		return config.getStringList(path).toArray(new String[0]);
	}

	public Set<String> getCategoryNames() {
		return config.root().keySet();
	}

	public boolean hasChanged() {
		return changed;
	}

	public void save() {
		file.getParentFile().mkdirs();
		try {
			Files.write(file.toPath(), config.root().render(ConfigRenderOptions.defaults().setOriginComments(false).setJson(false)).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
