// Stand-in for the host (the game's renderer): a named pipeline; nothing is rendered.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}
