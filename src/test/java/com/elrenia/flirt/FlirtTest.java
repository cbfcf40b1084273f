/*
 * Drives the plug-in end to end through the stub Server. One static server prints every message
 * into a byte buffer, and a handler on the "Flirty" logger collects the log text. enable() deletes
 * the message file and loads the plug-in once before any test, so each test reads the defaults
 * that loading wrote. type() runs one line and returns what was printed. A leading "/" sends the
 * line as a player with no permissions; otherwise it comes from the op console.
 */
package com.elrenia.flirt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elrenia.flirt.util.MessageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

/**
 * Runs the plug-in through the stand-in server's loading and typed lines, in target/test-run.
 */
class FlirtTest {

	static final String TITLE = "\u00a76[\u00a7bFlirty\u00a76] ";
	static final String NO_PERM = TITLE + "\u00a7cYou don't have enough permissions for that!";
	static final ByteArrayOutputStream output = new ByteArrayOutputStream();
	/**
	 * Auto-flush and UTF-8 on both sides keep the section signs intact when type() decodes the
	 * buffer.
	 */
	static final Server server = new Server(new PrintStream(output, true, StandardCharsets.UTF_8));
	static final List<String> log = new ArrayList<>();

	@BeforeAll
	static void enable() throws Exception {
		Logger.getLogger("Flirty").addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		// Removing any earlier file makes loading write the defaults afresh, and
		// enableWritesTheDefaultMessages counts those defaults.
		Flirt.messageFile.delete();
		server.load(FlirtTest.class.getClassLoader());
	}

	static List<String> type(String line) {
		output.reset();
		// handle gives false only for "stop", so this rejects any line that is taken as stop.
		assertTrue(server.handle(line));
		return output.toString(StandardCharsets.UTF_8).lines().toList();
	}

	@Test
	void enableWritesTheDefaultMessages() throws Exception {
		assertTrue(log.contains("[Flirty] Activated!"));
		Map<String, String> messages = new Yaml().load(Files.readString(Flirt.messageFile.toPath()));
		assertEquals(25, messages.size());
		assertEquals("&aI'm not a photographer, but I can picture me and you together.", messages.get("PICKUPLINE_1"));
	}

	@Test
	void flirtSendsAPickupLineOnlyWithThePermission() throws Exception {
		Map<String, String> messages = new Yaml().load(Files.readString(Flirt.messageFile.toPath()));
		List<String> lines = new ArrayList<>();
		// i = 0 gives FAILED_PICKUP and 1 to 20 give PICKUPLINE_1 to PICKUPLINE_20, so there are
		// 21 possible replies, each coloured as it is printed.
		for (int i = 0; i <= 20; i++) {
			lines.add(TITLE + ChatColor.translateAlternateColorCodes('&', messages.get(i == 0 ? "FAILED_PICKUP" : "PICKUPLINE_" + i)));
		}
		List<String> sent = new ArrayList<>();
		for (int i = 0; i < 20; i++) {
			sent.addAll(type("flirt"));
		}
		assertFalse(sent.isEmpty());
		assertTrue(lines.containsAll(sent), sent.toString());
		// The player gets the no-permission line, then the "/flirt" usage that PluginCommand
		// prints when the executor returns false.
		assertEquals(List.of(NO_PERM, "/flirt"), type("/flirt"));
	}

	@Test
	void flirtyShowsTheCreditLineAndInfoToAnyone() {
		assertEquals(List.of(TITLE + "\u00a72Coded by Nightbloom", TITLE + "\u00a7a/flirty reload - reloads the plugin!"), type("/flirty"));
	}

	@Test
	void flirtyReloadNeedsThePermission() {
		assertEquals(List.of(TITLE + "\u00a7cPlugin reloaded!"), type("flirty reload"));
		assertEquals(List.of(NO_PERM, "/flirty"), type("/flirty reload"));
		assertEquals(List.of(NO_PERM, "/flirty"), type("flirty foo"));
	}

	@Test
	void editedMessagesShowAtOnceAndAreKept() throws Exception {
		String defaults = Files.readString(Flirt.messageFile.toPath());
		try {
			Files.writeString(Flirt.messageFile.toPath(), defaults.replace("&a/flirty reload - reloads the plugin!", "&bEdited & kept"));
			assertEquals(TITLE + "\u00a7bEdited & kept", type("flirty").get(1));
			// A second load adds another plug-in instance, but handle still routes to the first
			// match; the edit must survive both this and standardMessages.
			server.load(FlirtTest.class.getClassLoader());
			MessageManager.standardMessages(Flirt.messageFile);
			assertEquals(TITLE + "\u00a7bEdited & kept", type("flirty").get(1));
			// Deletes the whole INFO line, so the reply then ends in a bare title.
			Files.writeString(Flirt.messageFile.toPath(), defaults.replaceAll("(?m)^INFO:.*\\R", ""));
			assertEquals(List.of(TITLE + "\u00a72Coded by Nightbloom", TITLE), type("flirty"));
		} finally {
			// Restores the defaults so later tests see the original file.
			Files.writeString(Flirt.messageFile.toPath(), defaults);
		}
	}

	@Test
	void reloadConfigWarnsOnAMissingOrMalformedFile() throws Exception {
		File malformed = new File("malformed.yml");
		Files.writeString(malformed.toPath(), "TITLE: [unclosed\n");
		int before = log.size();
		MessageManager.reloadConfig(malformed);
		MessageManager.reloadConfig(new File("missing.yml"));
		assertEquals(List.of("[Flirty] Error while reloading the config!", "[Flirty] Error while reloading the config!"), log.subList(before, log.size()));
	}

	@Test
	void stopDisablesThePlugin() {
		// stop runs no command; disable then calls onDisable on each loaded plug-in.
		assertFalse(server.handle("stop"));
		server.disable();
		assertTrue(log.contains("[Flirty] Deactivated!"));
	}
}
