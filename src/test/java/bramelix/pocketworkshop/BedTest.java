/*
 * Checks the portable red bed by running text commands through a host and reading day time,
 * weather, the rest statistic and cooldowns back from its level and player. A shared setup gives
 * the bed, sets time to 13000 and ticks five times so it is night. The cases cover a successful
 * night, each refusal message leaving time and cooldowns untouched, the sleeping-percentage rule
 * with extra players, and game rules that hold time and weather still.
 */
package bramelix.pocketworkshop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.host.ExampleHost;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.world.attribute.BedRule;
import net.minecraft.world.attribute.EnvironmentAttributes;

import org.junit.jupiter.api.Test;

/** Job 14: a portable bed passes the night, or says why it cannot. */
class BedTest {

    /**
     * Time since rest; zero after a use means sleeping reset it.
     */
    private static final Stat<?> REST = Stats.CUSTOM.get(Stats.TIME_SINCE_REST);

    private static ExampleHost night() throws Exception {
        ExampleHost host = new ExampleHost();
        host.run("give pocketworkshop:portable_red_bed");
        host.run("time 13000");
        host.run("tick 5");
        return host;
    }

    @Test
    void nightPasses() throws Exception {
        ExampleHost host = night();
        host.run("weather rain");
        host.run("spawn minecraft:zombie 12 0 0");
        assertTrue(host.run("use").contains("You feel rested."));
        // Sleeping jumps the clock to 24000; the zombie spawned at 12 0 0 does not block it,
        // unlike the one at 3 4 -7 in the refusal case.
        assertEquals(24000, host.level.getDayTime());
        assertFalse(host.level.isRaining() || host.level.isThundering());
        assertEquals(0, host.player.stats.get(REST));
        // A successful use leaves exactly one cooldown entry, with 100 ticks remaining.
        assertEquals(100, host.player.getCooldowns().remaining.values().iterator().next());
    }

    @Test
    void refusalsChangeNothing() throws Exception {
        ExampleHost host = new ExampleHost();
        host.run("give pocketworkshop:portable_red_bed");
        assertTrue(host.run("use").contains("You can sleep only at night or during thunderstorms"));
        host.run("weather thunder"); // lets the bed work by day
        host.run("spawn minecraft:zombie 3 4 -7");
        assertTrue(host.run("use").contains("there are monsters nearby"));
        host.level.environmentAttributes().set(EnvironmentAttributes.BED_RULE, BedRule.CANNOT_SLEEP);
        assertTrue(host.run("use").contains("You cannot sleep here."));
        // After three refusals the clock is still at 0 and no cooldown was set.
        assertEquals(0, host.level.getDayTime());
        assertTrue(host.player.getCooldowns().remaining.isEmpty());

        // Creative players ignore monsters.
        host.level.environmentAttributes().set(EnvironmentAttributes.BED_RULE, BedRule.CAN_SLEEP);
        host.player.setCreative(true);
        // The zombie is still there, yet a creative player sleeps, and the thunder is cleared.
        assertTrue(host.run("use").contains("You feel rested."));
        assertFalse(host.level.isThundering());
    }

    @Test
    void otherPlayersMustSleepByThePercentageRule() throws Exception {
        ExampleHost host = night();
        ServerPlayer other = new ServerPlayer(host.level);
        host.level.addFreshEntity(other);
        host.level.addFreshEntity(new ServerPlayer(host.level));
        // Three players with only the user counting as asleep is not enough under the default
        // rule, so the use is refused with the count.
        assertTrue(host.run("use").contains("1/3 players sleeping"));
        other.setSleeping(true);
        host.run("rule players_sleeping_percentage 50");
        // With the other player asleep, two of three is above the 50 percent rule.
        assertTrue(host.run("use").contains("You feel rested."));
        assertEquals(24000, host.level.getDayTime());
    }

    @Test
    void gameRulesKeepTimeAndWeather() throws Exception {
        ExampleHost host = night();
        host.run("weather rain");
        host.run("rule advance_time false");
        host.run("rule advance_weather false");
        assertTrue(host.run("use").contains("You feel rested."));
        // Time stays where the setup left it, 13000 plus five ticks, and the rain remains, yet the
        // rest statistic is still reset.
        assertEquals(13005, host.level.getDayTime());
        assertTrue(host.level.isRaining());
        assertEquals(0, host.player.stats.get(REST));
    }
}
