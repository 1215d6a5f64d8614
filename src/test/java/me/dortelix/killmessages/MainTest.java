/*
 * Tests the plug-in's Main by writing a YAML config to plugins/KillMessages/config.yml and firing
 * a death, either directly through Main.onDeath or through the stub server's console loop. Each
 * test then compares the resulting death message, plus everything the stub players printed to
 * standard output, against one expected string. The config file is deleted before and after every
 * test, so a file written by one test cannot leak into the next.
 */
package me.dortelix.killmessages;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.junit.*;

public class MainTest {
    private final File config = new File("plugins/KillMessages/config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    {
        // Runs for each fresh test instance, so every test gets its own buffer. The stub Player
        // prints messages, sounds and titles to System.out, so this buffer collects them all.
        System.setOut(new PrintStream(out, true, UTF_8));
    }

    @Before
    @After
    public void removeConfig() {
        config.delete();
    }

    private String kill(String yaml, String killerWorld) throws Exception {
        config.getParentFile().mkdirs();
        Files.writeString(config.toPath(), yaml);
        // The victim is steve in "world" with 0 health, and the killer is alex with 20 health.
        // Only alex's world varies, which lets the tests check whose world the disabled-worlds
        // list looks at.
        PlayerDeathEvent event = new PlayerDeathEvent(new Player("steve", new World("world"), 0, new Player("alex", new World(killerWorld), 20, null)), "steve died");
        new Main().onDeath(event);
        // A null death message concatenates as "null", as the privateMessages expectation shows.
        return event.getDeathMessage() + "\n" + out.toString(UTF_8);
    }

    @Test
    public void start() throws Exception {
        // The first line gives alex 13.5 health, which the expected output shows as 13.50. The
        // second line names no killer, so steve's plain "steve died" is printed unchanged.
        System.setIn(new ByteArrayInputStream("steve alex world 13.5\nsteve".getBytes()));
        Server.main(null);
        assertTrue(config.exists());
        assertEquals("alex hears ENTITY_PLAYER_LEVELUP 1.0 1.0\nsteve hears ENTITY_PLAYER_DEATH 1.0 1.0\nalex sees §a🗡 steve / §713.50 ❤ 10 40 10\n"
                + "§csteve §7was slain by §aalex §7(13.50 ❤)\nsteve died\n", out.toString(UTF_8));
    }

    @Test
    public void privateMessages() throws Exception {
        assertEquals("null\nsteve gets §cby alex\nalex gets §akilled steve 20.00\n", kill("death-message: '&cby <killer>'\nkill-message: '&akilled <victim> <health>'", "world"));
    }

    @Test
    public void disabledWorldIsTheKillers() throws Exception {
        // With alex in "world" the message is left as "steve died". With alex in "nether" the
        // public message applies.
        String yaml = "public: true\npublic-message: slain\ndisabled-worlds: [world]";
        assertEquals("steve died\n", kill(yaml, "world"));
        assertEquals("slain\n", kill(yaml, "nether"));
    }

    @Test
    public void unknownSoundPlaysNoneButTitleComes() throws Exception {
        // NONE is not one of the two stub Sound constants, and the expected output has no hears
        // line for either player. The title timings are 0 0 0 because no timing keys are set and
        // the stub getInt defaults to 0.
        assertEquals("slain\nalex sees t / s 0 0 0\n", kill("public: true\npublic-message: slain\nsounds: true\nkill-sound: NONE\n"
                + "death-sound: ENTITY_PLAYER_DEATH\ntitles: true\nkill-title: t\nkill-subtitle: s", "world"));
    }
}
