/*
 * Tests the portable jukebox through host commands: discs are clicked from the inventory into its
 * disc slots, and playback is driven by the screen's buttons and by ticks once the screen is
 * closed. The tests use press 1 to skip to the next disc, press 2 to turn loop on and press 3 to
 * turn shuffle on. JukeboxState.current reads the playing disc slot from the jukebox stack in
 * inventory slot 0, with -1 meaning nothing plays.
 */
package bramelix.pocketworkshop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bramelix.pocketworkshop.logic.JukeboxState;

import example.host.ExampleHost;

import org.junit.jupiter.api.Test;

/** Job 10: the portable jukebox, its screen and its playback rules. */
class JukeboxTest {

    private static int current(ExampleHost host) {
        return JukeboxState.current(host.player.getInventory().getItem(0));
    }

    /** A jukebox in slot 0, opened, with a disc per entry clicked from the inventory into that disc slot. */
    private static ExampleHost jukebox(String... discs) throws Exception {
        ExampleHost host = new ExampleHost();
        host.run("give pocketworkshop:portable_jukebox");
        // The discs pairs are disc name and target disc slot, so only even indexes name discs;
        // they are given in order after the jukebox.
        for (int i = 0; i < discs.length; i += 2) host.run("give minecraft:music_disc_" + discs[i]);
        host.run("use");
        for (int i = 0; i < discs.length; i += 2) {
            // Menu slot 37 + i/2 holds the disc of pair i/2; for cat,4,13,1,cat,7 slots 37, 38 and
            // 39 go to disc slots 4, 1 and 7.
            host.run("click " + (37 + i / 2) + " 0 PICKUP");
            host.run("click " + discs[i + 1] + " 0 PICKUP");
        }
        return host;
    }

    /**
     * Plays discs from the screen, checks the drawn highlight and buttons, turns loop and shuffle
     * on, and lets the closed jukebox move on by ticks. It then takes the playing disc out to stop
     * it.
     */
    @Test
    void discsPlayFromTheScreenAndCarriedJukeboxMovesOn() throws Exception {
        ExampleHost host = new ExampleHost();
        host.run("give pocketworkshop:portable_jukebox");
        host.run("give minecraft:music_disc_cat");
        host.run("give minecraft:music_disc_13");
        host.run("use");
        // With no disc in, Play is shown inactive.
        assertTrue(host.run("show").contains("widget 'Play' at 133,83 (inactive)"));
        host.run("click 37 0 PICKUP");
        // Dropping cat into disc slot 0 starts it at once, with a chat message and a record sound.
        String out = host.run("click 0 0 PICKUP");
        assertTrue(out.contains("message: Now Playing: cat") && out.contains("sound: minecraft:music_disc.cat at "), out);
        host.run("click 38 0 PICKUP");
        host.run("click 2 0 PICKUP");
        out = host.run("show");
        assertTrue(out.contains("fill 132,58 to 150,76 #ff55ff55") && out.contains("widget 'Stop'"), out);

        assertTrue(host.run("press 1").contains("Now Playing: 13"));
        host.run("press 2");
        host.run("press 3");
        out = host.run("show");
        // The highlight moved from x 132 to 168, two 18-pixel slots, because 13 in disc slot 2 now
        // plays.
        assertTrue(out.contains("fill 168,58 to 186,76 #ff55ff55") && out.contains("widget 'Loop (green)'")
                && out.contains("widget 'Shuffle (green)'"), out);

        // Closing the screen does not stop playback; the ticks below run with the jukebox only in
        // the inventory.
        host.run("close");
        assertTrue(host.run("tick 120").contains("Now Playing: cat")); // 13 ended; loop wraps to cat

        host.run("use");
        // Taking cat out of disc slot 0 while it plays sends a stop-sound packet and ends
        // playback.
        out = host.run("click 0 0 PICKUP");
        assertTrue(out.contains("packet: ClientboundStopSoundPacket[name=minecraft:music_disc.cat, source=RECORDS]"), out);
        assertFalse(JukeboxState.isPlaying(host.player.getInventory().getItem(0)));
    }

    @Test
    void nextGoesInSlotOrderAndWrapsOnlyOnSkipOrLoop() throws Exception {
        ExampleHost host = jukebox("cat", "4", "13", "1", "cat", "7");
        assertEquals(4, current(host)); // the first disc in starts
        host.run("press 1");
        assertEquals(7, current(host)); // the next filled slot above, not the lowest
        host.run("press 1");
        assertEquals(1, current(host)); // a skip wraps
        host.run("close");
        // Each tick batch lets the playing disc end, so the automatic order runs 1, 4, 7 and then
        // stops.
        host.run("tick 120");
        assertEquals(4, current(host));
        host.run("tick 180");
        assertEquals(7, current(host));
        host.run("tick 180");
        assertEquals(-1, current(host)); // after the last disc, no loop: stops

        host.run("use");
        // Loop is turned on, and from stopped, next starts at the lowest filled slot, 1.
        host.run("press 2");
        host.run("press 1");
        assertEquals(1, current(host));
        // Two skips reach 7, whose end then wraps to 1 because loop is on.
        host.run("press 1");
        host.run("press 1");
        host.run("close");
        host.run("tick 180");
        assertEquals(1, current(host)); // with loop the end wraps
    }

    @Test
    void shufflePicksAmongTheOthersAndLoneDiscReplaysOnlyWhenWrapping() throws Exception {
        ExampleHost host = jukebox("cat", "0", "13", "3", "cat", "5");
        host.run("press 3");
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        for (int i = 0; i < 12; i++) {
            int before = current(host);
            host.run("press 1");
            assertNotEquals(before, current(host));
            seen.add(current(host));
        }
        assertEquals(java.util.Set.of(0, 3, 5), seen);

        // A single disc leaves shuffle no other to pick, so a skip replays it, while its automatic
        // end stops because loop is off.
        host = jukebox("13", "2");
        host.run("press 3");
        host.run("press 1");
        assertEquals(2, current(host)); // skip replays the lone disc
        host.run("close");
        host.run("tick 120");
        assertEquals(-1, current(host)); // an automatic advance without loop stops
    }

    @Test
    void playbackStopsOnlyWhenThePlayingDiscIsGone() throws Exception {
        // Cat in disc slot 0 plays first; 13 sits in slot 1 and the second cat in slot 2.
        ExampleHost host = jukebox("cat", "0", "13", "1", "cat", "2");
        host.run("click 1 0 PICKUP"); // another disc out: playing goes on
        assertEquals(0, current(host));
        host.run("click 0 0 PICKUP"); // carried 13 swaps with the playing cat
        assertEquals(-1, current(host));
    }
}
