// Stand-in for the Bukkit server: the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

	private String name;
	private Map<String, PluginCommand> commands = Map.of();
	private YamlConfiguration config;

	/** Called by the server before onEnable with the plug-in's name and commands from plugin.yml. */
	public final void init(String name, Map<String, PluginCommand> commands) {
		this.name = name;
		this.commands = commands;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** The command of that name in plugin.yml, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/** Loads plugins/<name>/config.yml afresh. */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File("plugins/" + name, "config.yml"));
	}
}
