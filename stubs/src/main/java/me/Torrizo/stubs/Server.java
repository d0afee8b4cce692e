// Stand-in for a Minecraft server, which no registry here serves: loads the plugin jars named as
// arguments and lets players typed on the console run their commands.
package me.Torrizo.stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), new PrintStream(System.out, true, StandardCharsets.UTF_8), load(new File("plugins"), args));
	}

	// Enables each plugin jar (or class folder) with its data folder in plugins/<name>/; gives the commands they declare
	public static Map<String, Command> load(File plugins, String... jars) throws Exception {
		Map<String, Command> commands = new HashMap<>();
		for (String jar : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Server.class.getClassLoader());
			Map<String, Object> yml;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				yml = new Yaml().load(in);
			}
			Map<String, Command> own = new HashMap<>();
			for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
				own.put(name.toString().toLowerCase(), new Command());
			}
			JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main"), true, loader).getDeclaredConstructor().newInstance();
			plugin.init(new File(plugins, (String) yml.get("name")), own);
			plugin.onEnable();
			commands.putAll(own);
		}
		return commands;
	}

	// Reads "op NAME" and "NAME /COMMAND ARGS..." lines until the input ends
	public static void run(BufferedReader in, PrintStream out, Map<String, Command> commands) throws IOException {
		Set<String> ops = new HashSet<>();
		Set<String> seen = new HashSet<>();
		String line;
		while ((line = in.readLine()) != null) {
			String[] words = line.trim().split(" +");
			if (words.length > 1 && words[1].startsWith("/")) {
				String name = words[0];
				UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
				if (seen.add(name)) {
					out.println("UUID of player " + name + " is " + uuid);
				}
				String label = words[1].substring(1);
				Command command = commands.get(label.toLowerCase());
				if (command == null) {
					out.println("Unknown command /" + label + ": no plugin declares it");
					continue;
				}
				command.execute(new Player() {
					public void sendMessage(String message) {
						out.println("[" + name + "] " + message);
					}
					public boolean hasPermission(String permission) {
						// The permission name is ignored, so an op passes every check and anyone
						// else fails them all, whereas Bukkit decides per permission, including
						// defaults that grant some permissions to non-ops.
						return ops.contains(name);
					}
					public UUID getUniqueId() {
						return uuid;
					}
					public double getMaxHealth() {
						// Fixed at 20 here, whereas a Bukkit player reports its own current
						// maximum health.
						return 20;
					}
				}, label, Arrays.copyOfRange(words, 2, words.length));
			} else if (words.length == 2 && words[0].equals("op")) {
				ops.add(words[1]);
			}
		}
	}
}
