// Stand-in for the Bukkit server: loads plugins/*.jar and runs the commands typed on the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PrintStream out;
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public Server(PrintStream out) {
		this.out = out;
	}

	/** Reads plugin.yml from the loader, creates the main class, hands it its commands and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, PluginCommand> commands = new HashMap<>();
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		if (declared != null) {
			declared.keySet().forEach(name -> commands.put(name, new PluginCommand(name)));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init((String) description.get("name"), commands);
		plugin.onEnable();
		plugins.add(plugin);
	}

	/**
	 * Runs one typed line: a leading "/" makes the sender a player who is not op and holds no
	 * permission, otherwise it is the op console. Returns false for "stop".
	 */
	public boolean handle(String line) {
		boolean player = line.startsWith("/");
		String[] words = (player ? line.substring(1) : line).trim().split("\\s+");
		if (words[0].equals("stop")) {
			return false;
		}
		CommandSender sender = new CommandSender() {
			public void sendMessage(String message) {
				out.println(message);
			}

			public boolean isOp() {
				return !player;
			}

			public boolean hasPermission(String name) {
				return !player;
			}
		};
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return true;
			}
		}
		out.println("Unknown command");
		return true;
	}

	public void disable() {
		plugins.forEach(JavaPlugin::onDisable);
	}

	/** Started in a folder that holds plugins/; reads commands from standard input until "stop". */
	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && server.handle(line)) {
		}
		server.disable();
	}
}
