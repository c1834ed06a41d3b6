/*
 * Performs a one-use night skip from the held item on the server. It checks the dimension's bed
 * rule, the time and weather, nearby monsters and how many players are asleep, and stops at the
 * first failing check with an overlay message. Only when every check passes does it move the clock
 * to the wake-up marker, clear rain, reset the rest statistic and start the item cooldown.
 */
package bramelix.pocketworkshop.item;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.attribute.BedRule;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.clock.ClockTimeMarkers;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.AABB;

/**
 * Portable bed. A one-shot trigger: used at night (or during a thunderstorm) with no monsters
 * nearby, it passes the night once enough players are asleep according to the sleeping-percentage
 * game rule. The night skip uses the vanilla helpers (clock, weather and rest stat reset).
 */
public class PortableBed extends PortableItem {

    /**
     * 100 ticks is five seconds at the normal 20 ticks per second. It is set only after a
     * successful rest, so a failed attempt can be retried at once.
     */
    private static final int COOLDOWN_TICKS = 100;

    public PortableBed(Item.Properties properties, String tooltipKey) {
        super(properties, tooltipKey);
    }

    @Override
    public void open(Player player, ItemStack stack, int slot) {
        // Runs only on the server; on the client nothing happens and no message is shown.
        if (!(player instanceof ServerPlayer serverPlayer)
                || !(player.level() instanceof ServerLevel level)) {
            return;
        }
        BlockPos pos = player.blockPosition();
        BedRule rule = level.environmentAttributes()
                .getValue(EnvironmentAttributes.BED_RULE, pos);
        if (!rule.canSleep(level)) {
            serverPlayer.sendOverlayMessage(Component.translatable("message.pocketworkshop.bed.cannot_sleep"));
            return;
        }
        if (level.isBrightOutside() && !level.isThundering()) {
            serverPlayer.sendOverlayMessage(Component.translatable("block.minecraft.bed.no_sleep"));
            return;
        }
        if (!player.isCreative()) {
            // AABB(pos) is the player's one-block cell, so inflating it by 8, 5 and 8 gives a 17
            // by 11 by 17 search box. The filter keeps only monsters that the vanilla check says
            // prevent rest, and creative players skip this check entirely.
            AABB area = new AABB(pos).inflate(8.0, 5.0, 8.0);
            List<Monster> monsters = level.getEntitiesOfClass(Monster.class, area,
                    m -> m.isPreventingPlayerRest(level, player));
            if (!monsters.isEmpty()) {
                serverPlayer.sendOverlayMessage(Component.translatable("block.minecraft.bed.not_safe"));
                return;
            }
        }
        // Enough non-spectators must be asleep per the sleeping-percentage rule.
        int percentage = level.getGameRules().get(GameRules.PLAYERS_SLEEPING_PERCENTAGE);
        int active = 0;
        int resting = 1; // the activating player counts too
        for (ServerPlayer other : level.players()) {
            if (!other.isSpectator()) {
                active++;
                if (other != player && other.isSleeping()) {
                    resting++;
                }
            }
        }
        // With 3 non-spectators and a 50 percent rule, ceil(1.5) = 2 players are needed, so the
        // user plus one sleeping player is enough. At 0 percent, Math.max still asks for 1, which
        // the user alone meets. The user is excluded from the sleeping test above so they are
        // never counted twice.
        int needed = Math.max(1, (int) Math.ceil(active * percentage / 100.0));
        if (resting < needed) {
            serverPlayer.sendOverlayMessage(Component.translatable("sleep.players_sleeping", resting, needed));
            return;
        }

        // Time and weather change only when the matching game rules allow it. A dimension type
        // without a default clock leaves time alone.
        if (level.getGameRules().get(GameRules.ADVANCE_TIME)) {
            level.dimensionType().defaultClock().ifPresent(clock ->
                    level.getServer().clockManager()
                            .moveToTimeMarker(clock, ClockTimeMarkers.WAKE_UP_FROM_SLEEP));
        }
        if (level.getGameRules().get(GameRules.ADVANCE_WEATHER) && level.isRaining()) {
            level.resetWeatherCycle();
        }
        // Resetting time-since-rest has the same effect on phantom spawning as sleeping in a bed.
        serverPlayer.resetStat(Stats.CUSTOM.get(Stats.TIME_SINCE_REST));

        serverPlayer.getCooldowns().addCooldown(stack, COOLDOWN_TICKS);
        serverPlayer.sendOverlayMessage(Component.translatable("message.pocketworkshop.bed.rested"));
    }
}
