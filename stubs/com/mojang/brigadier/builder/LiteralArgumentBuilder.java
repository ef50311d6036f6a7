// Stand-in for Brigadier's LiteralArgumentBuilder: a literal node with children and a command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import java.util.LinkedHashMap;
import java.util.Map;

public class LiteralArgumentBuilder<S> {
    private final String literal;
    private final Map<String, LiteralArgumentBuilder<S>> arguments = new LinkedHashMap<>();
    private Command<S> command;

    protected LiteralArgumentBuilder(String literal) { this.literal = literal; }
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> argument) {
        // A second child with the same literal replaces the first here; Brigadier merges them.
        arguments.put(argument.literal, argument);
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public String getLiteral() { return literal; }
    public Map<String, LiteralArgumentBuilder<S>> getArguments() { return arguments; }
    public Command<S> getCommand() { return command; }
}
