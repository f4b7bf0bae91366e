/*
 * Drives the plug-in through the stub Server, which turns each "NAME TEXT" line into a chat
 * message or a slash command, and checks the permissions, player state and chat format that duty,
 * admin duty and reload leave behind. Each test gets a fresh temporary plugins folder and a new
 * Server built on it. onEnable has to run before any command, because in the stub a Command has no
 * executor until one is set.
 */
package talreZo;

import static org.junit.Assert.*;

import java.nio.file.Files;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DutyModeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Server server;
    private Player alice;

    @Before
    public void load() throws Exception {
        server = new Server(folder.getRoot());
        // computeIfAbsent stores alice in the server's player map, so run() finds this same Player
        // object when it parses "alice ..." lines; the diamond lets the test see whether the
        // inventory is cleared.
        alice = server.players.computeIfAbsent("alice", Player::new);
        alice.getInventory().add("diamond");
    }

    @Test
    public void dutyGrantsConfiguredPermissionsAndDutyOffTakesThemBack() throws Exception {
        // An empty anonymous subclass is enough, since the test only checks that onEnable picks up
        // this exact registered provider.
        Permission perms = new Permission() { };
        server.register(Permission.class, perms);
        server.plugin.onEnable();
        assertSame(perms, Main.perms);

        // run gives back the boolean from Command.execute for a command and the formatted string
        // for chat.
        assertEquals(true, server.run("alice /duty"));
        assertTrue(alice.hasPermission("lgc.basicduty.chatformatting"));
        assertFalse(alice.canPickupItems);
        assertTrue(alice.getInventory().isEmpty());
        assertEquals("§b<alice>§7hello", server.run("alice hello"));
        // The % passes through unchanged because the message is an argument to String.format, not
        // part of the format.
        assertEquals("§b<alice>§7100% sure", server.run("alice 100% sure"));

        // Set by hand so the check below shows that dutyoff clears flight rather than finding it
        // already off.
        alice.allowFlight = true;
        server.run("alice /dutyoff");
        assertFalse(alice.hasPermission("lgc.basicduty.chatformatting"));
        assertTrue(alice.canPickupItems);
        assertEquals(GameMode.SURVIVAL, alice.gameMode);
        assertFalse(alice.allowFlight);
        assertEquals("<alice> bye", server.run("alice bye"));
    }

    @Test
    public void adminDutyMakesOperatorWithRedChatUntilAdminDutyOff() throws Exception {
        server.plugin.onEnable();
        server.run("alice /adminduty");
        assertTrue(alice.op);
        assertEquals("§c<alice>§7hi", server.run("alice hi"));

        server.run("alice /admindutyoff");
        assertFalse(alice.op);
        assertEquals("<alice> hi", server.run("alice hi"));
    }

    @Test
    public void dutyReloadRereadsConfigAndConsoleCannotGoOnDuty() throws Exception {
        server.plugin.onEnable();
        server.run("alice /duty");
        // This overwrites the config copied at enable, and the new values apply only after
        // /dutyreload, so the second /duty keeps pickup on and leaves the re-added diamond.
        Files.writeString(folder.getRoot().toPath().resolve("DutyMode/config.yml"),
                "canPickupItems: true\nclearPlayerInventory: false\n");
        alice.getInventory().add("diamond");
        server.run("alice /dutyreload");
        server.run("alice /duty");
        assertTrue(alice.canPickupItems);
        assertEquals(1, alice.getInventory().size());

        // console is a plain CommandSender, not a Player, so /duty from it returns false.
        assertEquals(false, server.run("console /duty"));
    }
}
