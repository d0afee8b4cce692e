/*
 * On enable, copies the bundled config.yml and players.yml into the data folder unless they are
 * already there, then loads both, so edited copies survive restarts, and registers a Statusbar
 * built with this plugin as /hp's executor.
 */
package me.Torrizo.RPGHealthPlus;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public FileConfiguration uccfg;
	private FileConfiguration players;

	@Override
	public void onEnable() {
		saveResource("config.yml", false);
		saveResource("players.yml", false);
		uccfg = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		players = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "players.yml"));
		getCommand("hp").setExecutor(new Statusbar(this));
	}

	public FileConfiguration getplayers() {
		return players;
	}
}
