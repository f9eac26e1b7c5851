/*
 * Runs the plugin via Server main with scripted arguments and checks what senders were told on
 * standard output and what commands.log holds; a bare name adds a player, a trailing star makes
 * that player an op, and "name /command" issues a command.
 */
package me.sd5.commandlog;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.Test;

public class CommandLogTest {

	private String[] run(String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		Server.main(args);
		System.setOut(out);
		return new String[] { printed.toString(), new String(Files.readAllBytes(Paths.get("commands.log"))) };
	}

	@Test
	public void logsAndNotices() throws Exception {
		// console is not a player, so no event fires for its command, and its clear empties the
		// log before the two lines the test expects.
		String[] result = run("alice*", "bob", "console /clearcommandlog", "bob /say hi", "alice /spawn");
		// The regex strips each line's 10-character date prefix and 8-character time prefix.
		assertEquals("bob used command: /say hi\nalice used command: /spawn\n", result[1].replaceAll("[\\d-]{10} [\\d:]{8} ", ""));
		assertTrue(result[0].contains("[alice] \u00A7a[CL] \u00A7ebob\u00A7f used command: \u00A7e/say hi"));
		assertFalse(result[0].contains("\u00A7e/spawn"));
	}

	@Test
	public void onlyOpsClear() throws Exception {
		String[] result = run("alice*", "bob", "bob /clearcommandlog");
		assertTrue(result[0].contains("[bob] \u00A7cYou"));
		assertTrue(result[1].endsWith("bob used command: /clearcommandlog\n"));
		assertEquals("", run("alice*", "alice /clearcommandlog")[1]);
	}
}
