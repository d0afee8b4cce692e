// Stand-in for the Bukkit API (org.bukkit), which no registry here serves.
package org.bukkit;

public enum ChatColor {
	/**
	 * Bukkit has many more codes than these.
	 */
	RED('c'), DARK_RED('4'), GRAY('7'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
