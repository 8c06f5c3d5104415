package report.ifedefc;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.junit.Before;
import org.junit.Test;

import standin.Server;

public class MainTest {
	private final Path config = Paths.get("plugins/ReportGUI/config.yml");

	@Before
	public void removeConfig() throws IOException {
		Files.deleteIfExists(config);
	}

	private String run(String input) throws Exception {
		return run(new ByteArrayInputStream(input.getBytes(UTF_8)));
	}

	private String run(InputStream input) throws Exception {
		Server.players.clear();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(input);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(null);
		return out.toString("UTF-8");
	}

	private String config() throws IOException {
		return new String(Files.readAllBytes(config), UTF_8);
	}

	@Test
	public void enableWritesConfig() throws Exception {
		// Joining prints nothing, so the only output is the line printed during onEnable and the
		// one printed during onDisable.
		assertEquals("[CONSOLE] §e> §6Report GUI has been enabled\n[CONSOLE] §e> §6Report GUI has been disabled\n", run("join alice\n"));
		assertTrue(Files.exists(config));
	}

	@Test
	public void reportTellsStaffAndIsKept() throws Exception {
		String out = run("join alice report.recive\njoin bob\nbob report alice hacking\n");
		assertTrue(out.contains("[alice] §cbob reported alice\n[alice] §cReason: hacking\n"));
		assertTrue(out.contains("[alice] (sound SHOOT_ARROW)"));
		assertTrue(out.contains("[bob] §aYou reported alice for hacking.\n"));
		assertTrue(out.contains("[bob] (sound LEVEL_UP)"));
		// Bob lacks report.recive, so he must not get the staff notice.
		assertFalse(out.contains("[bob] §cbob"));
		assertTrue(config().contains("alice reported by bob | Reason: hacking | In world: world"));
	}

	@Test
	public void reportErrorsTellOnlyTheSender() throws Exception {
		String out = run("join alice report.recive\njoin bob\nbob report alice\nbob report dave spam\n");
		assertTrue(out.contains("[bob] §6[Report] §cUse: /report <player> <reason>\n[bob] (sound VILLAGER_NO)\n"));
		assertTrue(out.contains("[bob] §6[Report] §cdave is not online.\n"));
		assertFalse(out.contains("[alice]"));
		assertFalse(config().contains("reported by"));
	}

	@Test
	public void reloadReadsEditsWithPermission() throws Exception {
		// The first read happens only after onEnable has run, when the server starts reading
		// input, so the saved config already exists; it rewrites the file and returns -1, which
		// makes SequenceInputStream move on to the real commands.
		InputStream editOnceStarted = new InputStream() {
			public int read() throws IOException {
				Files.write(config, config().replace("Config reloaded.", "Edited.").getBytes(UTF_8));
				return -1;
			}
		};
		String out = run(new SequenceInputStream(editOnceStarted, new ByteArrayInputStream("join alice report.reload\njoin bob\nbob rpreload\nalice rpreload\nconsole rpreload\n".getBytes(UTF_8))));
		assertTrue(out.contains("[alice] §6[Report] §aEdited.\n[alice] (sound FIREWORK_LAUNCH)\n"));
		// Bob lacks report.reload and gets no reply at all.
		assertFalse(out.contains("[bob]"));
		assertTrue(out.contains("[CONSOLE] §6[Report] §aEdited.\n"));
	}
}
