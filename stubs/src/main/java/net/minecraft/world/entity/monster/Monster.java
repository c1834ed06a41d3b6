// Stand-in for the host (the game): a hostile mob, which keeps players near it awake.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Monster extends Entity {
    public Monster(Level level) { super(level); }

    public boolean isPreventingPlayerRest(ServerLevel level, Player player) { return true; }
}
