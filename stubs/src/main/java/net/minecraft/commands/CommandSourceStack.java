// Stand-in for the host (the game): who runs a command.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public record CommandSourceStack(Entity getEntity) {
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (getEntity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }
}
