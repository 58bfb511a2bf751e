/*
 * Runs the hub plug-in end to end on the scripted Server. Each test writes or leaves out
 * config.yml in a temporary folder, starts a server there, replays lines such as join, move or a
 * slash command, and checks the text that run returns for that one line. A second Server on the
 * same folder tests what was saved.
 */
package com.rennetia.networkhub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NetworkHubTest {
	/**
	 * JUnit gives each test a fresh empty directory, so there is no config.yml unless the test
	 * writes one.
	 */
	@TempDir
	Path folder;

	/**
	 * The file must exist before the Server constructor runs, because the constructor enables the
	 * plug-in.
	 */
	Server start(String config) throws Exception {
		Path file = folder.resolve("plugins/NetworkHub/config.yml");
		Files.createDirectories(file.getParent());
		Files.writeString(file, config);
		return new Server(folder);
	}

	// The hub is set at world 10.5 70 -3 by admin, who stays online.
	Server startWithHub(String config) throws Exception {
		Server server = start(config);
		server.run("join admin nh.hubset");
		server.run("move admin 10.5 70 -3");
		server.run("admin /sethub");
		return server;
	}

	@Test
	void enableWritesConfigOnlyWhenMissing() throws Exception {
		// With no file yet, starting and stopping must leave the bundled default, which has
		// spawnon-join: true.
		new Server(folder).stop();
		Path file = folder.resolve("plugins/NetworkHub/config.yml");
		assertTrue(Files.readString(file).contains("spawnon-join: true"));
		Files.writeString(file, "JoinMsgs: false\n");
		Server server = new Server(folder);
		// With only JoinMsgs: false present, the player gets just the state line.
		assertEquals("alice at world 0.0 64.0 0.0 0.0 0.0, SURVIVAL\n", server.run("join alice"));
		server.stop();
		assertEquals("JoinMsgs: false\n", Files.readString(file));
	}

	@Test
	void setHubAndHub() throws Exception {
		Server server = start("{}");
		server.run("join bob");
		// Without nh.hubset the command prints nothing, so only the sender's state line appears.
		assertEquals("bob at world 0.0 64.0 0.0 0.0 0.0, SURVIVAL\n", server.run("bob /sethub"));
		assertTrue(server.run("bob /hub").contains("Use /sethub to set hub."));
		assertTrue(server.run("console /sethub").contains("must be a player"));
		server.run("join alice nh.hubset");
		server.run("move alice 10.5 70 -3");
		assertTrue(server.run("alice /sethub").contains("Hub now set"));
		// The first server is never stopped, so the hub must already be on disk when this one
		// reads the folder.
		server = new Server(folder);
		server.run("join bob");
		assertTrue(server.run("bob /hub").contains("bob at world 10.5 70.0 -3.0"));
	}

	@Test
	void spawnOnJoin() throws Exception {
		assertTrue(start("spawnon-join: true\n").run("join bob").contains("bob at world 0.0 64.0"));
		Server server = startWithHub("spawnon-join: true\n");
		assertTrue(server.run("join bob").contains("bob at world 10.5 70.0 -3.0"));
	}

	@Test
	void antiVoidSendsToHubAtOrBelowVoidNumber() throws Exception {
		Server server = start("Anti-Void: true\n");
		server.run("join bob");
		assertTrue(server.run("move bob 1 -1 1").contains("bob at world 1.0 -1.0"));
		server = startWithHub("Anti-Void: true\nvoid-number: 5\n");
		// With void-number 5, y 5.9 (block 5) must send the player to the hub, while y 6 must not.
		assertTrue(server.run("move admin 1 5.9 1").contains("admin at world 10.5 70.0 -3.0"));
		assertTrue(server.run("move admin 1 6 1").contains("admin at world 1.0 6.0 1.0"));
		// void-number alone does nothing unless Anti-Void is true.
		server = startWithHub("void-number: 5\n");
		assertTrue(server.run("move admin 1 -1 1").contains("admin at world 1.0 -1.0 1.0"));
	}

	@Test
	void joinAndQuitMessages() throws Exception {
		Server server = new Server(folder);
		assertTrue(server.run("join alice nh.joinmsg nh.leavemsg").contains("§aalice §7joined the hub\n"));
		// bob lacks nh.joinmsg, so the server's default message is kept.
		assertTrue(server.run("join bob").contains("§ebob joined the game\n"));
		assertEquals("§calice §7left the hub\n", server.run("quit alice"));
		assertEquals("§ebob left the game\n", server.run("quit bob"));
		// An empty config suppresses join and quit messages, even for a player who holds the
		// permission.
		server = start("{}");
		assertFalse(server.run("join alice nh.joinmsg").contains("joined"));
		assertEquals("", server.run("quit alice"));
	}

	@Test
	void motdAndTitleOnJoin() throws Exception {
		String out = new Server(folder).run("join alice");
		assertTrue(out.contains("[alice] §6Welcome to the hub, alice!\n[alice] §7Type /hub to come back here.\n"));
		assertTrue(out.contains("[alice] title §6Welcome / §7to the hub, alice\n"));
		assertFalse(start("{}").run("join alice").contains("[alice]"));
	}

	@Test
	void lobbyProtections() throws Exception {
		Server server = new Server(folder);
		assertTrue(server.run("join alice").contains("ADVENTURE"));
		server.run("join bob nh.breakblocks");
		for (String word : "click drag drop break hunger hit fall rain".split(" ")) {
			assertEquals(word + " cancelled\n", server.run(word + " alice"));
		}
		assertEquals("break allowed\n", server.run("break bob"));
		// cow is not a joined player, so the server damages a bare Entity, which stays
		// unprotected.
		assertEquals("fall allowed\n", server.run("fall cow"));
		server = start("{}");
		assertTrue(server.run("join alice").contains("SURVIVAL"));
		for (String word : "click drag drop hunger hit fall rain".split(" ")) {
			assertEquals(word + " allowed\n", server.run(word + " alice"));
		}
		// Block breaking stays cancelled without nh.breakblocks, even when every config key is
		// absent.
		assertEquals("break cancelled\n", server.run("break alice"));
	}
}
