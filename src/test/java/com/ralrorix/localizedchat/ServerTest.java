/*
 * Runs the mod end to end through a scripted server: "join al 0 64 0 chat" adds a player, "al: hi"
 * is that player's chat or command, and other lines are console commands. The server, its config
 * folder and the /home counter are static, so players from earlier tests stay joined. defaults()
 * restores the default config and zeroes the counter before each test. Assertions compare the
 * plain text each player has received.
 */
package com.ralrorix.localizedchat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.*;
import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.server.Main;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// Each test has a dimension of its own.
class ServerTest {
    @TempDir
    static Path dir;
    static Main server;
    static int homes;

    @BeforeAll
    static void start() {
        server = new Main(dir);
        // /home only counts its runs, so a test sees whether the mod let a call through.
        server.commands.getDispatcher().register(Commands.literal("home").executes(context -> ++homes));
    }

    @BeforeEach
    void defaults() throws Exception {
        set();
        homes = 0;
    }

    /** Reloads the default config with these lines in place of their keys'. */
    static void set(String... lines) throws Exception {
        Path config = dir.resolve("config/localizedchat-common.toml");
        // The reload after deleting the file writes a fresh default config, which the edits below
        // start from.
        Files.delete(config);
        run("reload");
        String text = Files.readString(config);
        // Each line replaces the first line whose key matches its first word, e.g. "tell_hunger =
        // 3" replaces "tell_hunger = 0".
        for (String line : lines) text = text.replaceFirst("(?m)^" + line.split(" ")[0] + " = .*", line);
        Files.writeString(config, text);
        run("reload");
    }

    static void run(String... lines) {
        for (String line : lines) server.run(line);
    }

    static void assertGot(String name, String... messages) {
        assertEquals(List.of(messages), server.player(name).received);
    }

    static int food(String name) {
        return server.player(name).getFoodData().getFoodLevel();
    }

    @Test
    void chatReachesTheTalkRange() throws Exception {
        // cy is one block past the default talk range of 50; di stands where al does but in the
        // nether.
        run("join al 0 64 0 chat", "join bo 10 64 0 chat", "join cy 51 64 0 chat", "join di 0 64 0 nether", "al: hi");
        assertGot("bo", "<al> hi");
        assertGot("cy");
        assertGot("di");
        set("use_prefix = true", "range_notifier = true");
        // With op_as_player left false, an op's chat passes both range and level, so cy and di now
        // get it.
        run("op al", "al: all");
        assertGot("cy", "[Local] [51m] <al> all");
        assertGot("di", "[Local] [0m] <al> all");
    }

    @Test
    void shoutReachesTheShoutRangeForFood() throws Exception {
        run("join ed 0 64 0 shout", "join fi 200 64 0 shout", "join gu 201 64 0 shout", "ed: /shout hey", "ed: /s you");
        set("shout_disabled = true");
        run("ed: /sh off");
        set("shout_food_cost = 17");
        run("ed: /shout hungry");
        assertGot("fi", "<ed> hey", "<ed> you");
        assertGot("gu");
        assertGot("ed", "<ed> hey", "<ed> you", "localizedchat.shout.disabled", "localizedchat.cost.not_enough_hunger[17]");
        // Food goes 20, 18, 16 for the two paid shouts; the disabled shout and the 17-food shout
        // take nothing.
        assertEquals(16, food("ed"));
    }

    @Test
    void meReachesTheTalkRangeForFree() {
        run("join ha 0 64 0 me", "join iv 0 64 50 me", "join jo 0 64 51 me", "ha: /me waves");
        assertGot("iv", "* ha waves");
        assertGot("jo");
        assertEquals(20, food("ha"));
    }

    @Test
    void whisperReachesTheTellRange() throws Exception {
        run("join ka 0 64 0 tell", "join le 50 64 0 tell", "join mo 51 64 0 tell");
        var commands = server.commands.getDispatcher();
        assertEquals(1, commands.execute(commands.parse("msg le hi", server.player("ka").createCommandSourceStack())));
        set("tell_cost_type = \"hunger\"", "tell_hunger = 3");
        // The last line comes from the console, which reaches mo even though mo is past the
        // 50-block tell range.
        run("ka: /msg mo far", "ka: /tell @a all", "ka: /w le w", "/msg mo console");
        set("tell_enabled = false");
        run("ka: /msg le off", "/msg le off");
        assertGot("le", "ka whispers to you: hi", "ka whispers to you: all", "ka whispers to you: w");
        assertGot("mo", "Server whispers to you: console");
        var ka = server.player("ka").received;
        ka.subList(2, ka.size() - 5).clear(); // too_far for the other tests' players in @a
        assertGot("ka", "You whisper to le: hi", "localizedchat.tell.too_far[mo, 50]", "ka whispers to you: all", "You whisper to ka: all", "You whisper to le: all",
            "You whisper to le: w", "localizedchat.tell.disabled");
        assertEquals(List.of(List.of("localizedchat.tell.disabled"), 14), List.of(server.server.received, food("ka")));
    }

    @Test
    void extraCommandRulesGatePlayersOnly() throws Exception {
        run("join ne 0 64 0 extra", "join ol 9 64 0 extra", "xp ne 10");
        set("extra_commands = [\"|false\", \"home|false\"]");
        run("ne: /home", "/home");
        set("extra_commands = [\"home|true|xp|0|0|5\"]");
        run("ne: /home", "ol: /home");
        assertGot("ne", "localizedchat.command.disabled[home]");
        assertGot("ol", "localizedchat.cost.not_enough_xp[5]");
        // ne paid 5 of its 10 XP points; homes counts the console run and ne's paid run.
        assertEquals(List.of(5, 2), List.of(server.player("ne").totalExperience, homes));
        set("extra_commands = [\"shout|true|hunger|0|5|0\", \"me|true|hunger|0|5|0\", \"msg|true|hunger|0|5|0\"]");
        run("ne: /shout a", "ne: /me b", "ne: /msg ol c");
        // 20 minus the default 2-food shout cost leaves 18, so these rules add no cost to the
        // mod's own commands.
        assertEquals(18, food("ne"));
    }
}
