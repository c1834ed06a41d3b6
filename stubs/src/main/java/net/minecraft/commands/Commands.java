// Stand-in for the host (the game): the server's command dispatcher.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class Commands {
    /**
     * Starts empty, unlike the game's built-in command set.
     */
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
}
