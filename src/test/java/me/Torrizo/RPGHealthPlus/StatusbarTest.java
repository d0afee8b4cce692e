/*
 * Each test writes players.yml with Steve's xp against an xp-needed of 100, and optionally a
 * config.yml, then feeds console lines to Server with the plugin loaded from target/classes and
 * checks the printed lines. Lines run in order, so an op line must come before the command.
 */
package me.Torrizo.RPGHealthPlus;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import me.Torrizo.stubs.Server;

// /hp as the stand-in server runs it: plugin.yml, Main and Statusbar loaded from target/classes
class StatusbarTest {

	// Steve's offline-mode UUID
	static final String STEVE = "5627dd98-e6be-3c21-b8a8-e92344183641";

	@TempDir
	File plugins;

	/**
	 * The files are written before Server.load enables the plugin, because saveResource without
	 * replace keeps files that already exist; a null config lets the bundled config.yml be copied.
	 * The folder name must equal the plugin.yml name, which load uses as the data folder.
	 */
	List<String> run(double xp, String config, String... lines) throws Exception {
		File data = new File(plugins, "RPGHealthPlus");
		data.mkdirs();
		// xp is a double, so 50 is written as 50.0.
		Files.writeString(new File(data, "players.yml").toPath(), "player-storage:\n  " + STEVE + ":\n    xp: " + xp + "\n    xp-needed: 100\n");
		if (config != null) {
			Files.writeString(new File(data, "config.yml").toPath(), config);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server.run(new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, UTF_8), Server.load(plugins, "target/classes"));
		return out.toString(UTF_8).lines().toList();
	}

	/**
	 * Builds the line Server prints, with the player-name prefix, red bold segments and then gray
	 * bold ones; every expected bar here totals 40.
	 */
	static String bar(int red, int gray) {
		return "[Steve] §c§l" + "▍".repeat(red) + "§7§l" + "▍".repeat(gray);
	}

	@Test
	void operatorSeesXpLineMaximumAndBar() throws Exception {
		List<String> out = run(50, null, "op Steve", "Steve /hp");
		assertTrue(out.contains("[Steve] §c       ➠   §l50/100.0  50%§c"), out::toString);
		assertTrue(out.contains("[Steve] §4§lmaximum"), out::toString);
		assertTrue(out.contains(bar(20, 20)), out::toString);
	}

	@Test
	void noMaximumLineWhenMaxHealthIsNotMaxHp() throws Exception {
		// max-hp 40 differs from the 20 that the server reports as Steve's maximum health.
		List<String> out = run(50, "configuration:\n  max-hp: 40\n", "op Steve", "Steve /hp");
		assertTrue(out.contains(bar(20, 20)), out::toString);
		assertFalse(out.toString().contains("maximum"), out::toString);
	}

	@Test
	void playerWithoutPermissionIsRefused() throws Exception {
		// With no op line, hasPermission returns false.
		List<String> out = run(50, null, "Steve /hp");
		assertTrue(out.contains("[Steve] §c§lERROR ➠§c No permission!"), out::toString);
		assertFalse(out.toString().contains("50/100.0"), out::toString);
	}

	@Test
	void barAt68PercentIs28RedAnd12Gray() throws Exception {
		List<String> out = run(68.5, null, "op Steve", "Steve /hp");
		assertTrue(out.contains(bar(28, 12)), out::toString);
	}
}
