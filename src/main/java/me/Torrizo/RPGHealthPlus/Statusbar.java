/*
 * Answers the hp command for a player who has the rpghealth.hp permission, using the Main instance
 * given to the constructor as its only source of data. It reads the player's stored xp and
 * xp-needed from main's player storage, turns them into a whole-number percentage and sends a chat
 * line with the fraction and percentage. It then sends "maximum" when the player's max health
 * equals the configured max-hp. Last, it sends a 40-segment bar chosen by 5% band. The command
 * only reads config and storage and never writes them.
 */
package me.Torrizo.RPGHealthPlus;

import java.text.DecimalFormat;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Statusbar implements CommandExecutor { 

	/**
	 * Supplies the uccfg config and the getplayers() storage that every lookup in onCommand reads,
	 * so it must be set before the command runs.
	 */
	private Main main;

	public Statusbar(Main main) {
		this.main = main;
	}

	/**
	 * The suppression covers the deprecated Player.getMaxHealth() call used to read the player's
	 * current maximum health.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The label is the alias the sender typed, compared without case, so "HP" and "hp" both
		// pass and any other alias does nothing.
		if (label.equalsIgnoreCase("hp")) {
		// Console and other non-player senders fall through with no message, because the storage
		// keys below need a player UUID.
		if (sender instanceof Player) {
		if (!sender.hasPermission("rpghealth.hp")) {
			sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "ERROR "+ "\u27A0" + ChatColor.RED + " No permission!");
		}
		else {
			// The cast is safe here because the instanceof check above has already passed.
			Player player = (Player) sender;
			// Storage entries sit under "player-storage.<uuid>.", so the UUID's string form builds
			// each key used below.
			UUID uuid = player.getUniqueId();
			// Read from the uccfg config, not from player storage; it is only compared with the
			// player's max health below.
			double maxhp = main.uccfg.getDouble("configuration.max-hp");
			double playerhp = player.getMaxHealth();
			// The ratio is scaled to a percentage and truncated toward zero by the int cast: xp
			// 37.5 with xp-needed 100 gives 0.375 * 100 = 37.5, so xpbar is 37. With xp-needed 0
			// and positive xp, the Infinity result casts to Integer.MAX_VALUE and no bar line is
			// sent. With 0/0, the NaN result casts to 0 and the bar is all gray.
			int xpbar = (int)((main.getplayers().getDouble("player-storage." + uuid + ".xp") / main.getplayers().getDouble("player-storage." + uuid + ".xp-needed")) * 100);
			// "#.##" keeps at most two decimals and drops trailing zeros, so 37.5 prints as "37.5"
			// and 40.0 as "40".
			String display = new DecimalFormat("#.##").format(main.getplayers().getDouble("player-storage." + uuid + ".xp"));
			
			// Only xp goes through the formatter. xp-needed is concatenated as a raw double, so
			// the line reads like "37.5/100.0  37%".
			player.sendMessage(ChatColor.RED + "       \u27A0   " + ChatColor.BOLD + display + "/" + main.getplayers().getDouble("player-storage." + uuid + ".xp-needed") + "  " + xpbar + "%" + ChatColor.RED);
			// This is an exact double equality, so "maximum" appears only when the two values
			// match precisely.
			if (playerhp == maxhp) {
			player.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "maximum");
			}
			// Progress bar: red segments for the reached percentage, gray for the rest
			if (xpbar < 1) {
			// Each bar line holds 40 segments, and every 5% band adds two red ones. Values below
			// 1, including negatives and the NaN case, show all 40 segments gray.
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			// Bands are closed ranges of five integers (1–5, 6–10, …), so exactly one branch
			// matches for any value from negative up to 100. For example, 37 lands in 36–40 and
			// gets 16 red and 24 gray segments.
			if (xpbar > 0 && xpbar < 6) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 5 && xpbar < 11) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 10 && xpbar < 16) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 15 && xpbar < 21) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 20 && xpbar < 26) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 25 && xpbar < 31) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 30 && xpbar < 36) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 35 && xpbar < 41) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 40 && xpbar < 46) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 45 && xpbar < 51) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 50 && xpbar < 56) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 55 && xpbar < 61) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 60 && xpbar < 66) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 65 && xpbar < 71) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 70 && xpbar < 76) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 75 && xpbar < 81) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 80 && xpbar < 86) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 85 && xpbar < 91) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d");
			}
			if (xpbar > 90 && xpbar < 96) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD + "\u258d\u258d");
			}
			// A value from 96 to 100 fills all 40 segments red. Above 100, when xp exceeds
			// xp-needed, no band matches and no bar is sent.
			if (xpbar > 95 && xpbar < 101) {
			player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d\u258d" + ChatColor.GRAY + "" + ChatColor.BOLD);
			}
		}
		}
		}
		// Every path returns false, including a successful display, which Bukkit treats as
		// incorrect usage, so any usage text set for the command is also shown.
		return false;
	}
}
