// Stand-in for the host (Brigadier): literal commands only, run by their name.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new LinkedHashMap<>();

    /**
     * Unlike Brigadier, which merges the builder into a tree of nodes and returns the node, this
     * stub keeps only the literal's name and its top-level command.
     */
    public void register(LiteralArgumentBuilder<S> literal) {
        commands.put(literal.getLiteral(), literal.getCommand());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Only an exact trimmed name matches; arguments, child nodes and node requirements, which
        // Brigadier parses and checks, are ignored.
        Command<S> command = commands.get(input.trim());
        if (command == null) throw new CommandSyntaxException("Unknown command: " + input);
        return command.run(new CommandContext<>(source));
    }
}
