/*
 * Registers one command literal that opens the tool selector for the player running it.
 */
package bramelix.pocketworkshop.command;

import bramelix.pocketworkshop.menu.ToolSelector;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

/**
 * Comando che apre la selezione degli strumenti portatili.
 */
public final class ModCommands {
    /**
     * The client also sends this string, without a slash, when its open key is pressed.
     */
    public static final String OPEN = "pocketworkshop";

    private ModCommands() {}

    /** Registra {@code /pocketworkshop}. */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal(OPEN)
                .executes(context -> {
                    // Throws when the source is not a player, so nothing opens; 1 reports success.
                    ToolSelector.open(context.getSource().getPlayerOrException());
                    return 1;
                }));
    }
}
