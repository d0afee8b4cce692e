// Stand-in for the Bukkit API (org.bukkit), which no registry here serves.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String name);
}
