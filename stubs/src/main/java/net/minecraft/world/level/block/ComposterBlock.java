// Stand-in for the host (the game): the composter (it takes no deposits).
package net.minecraft.world.level.block;

public class ComposterBlock extends Block {
    public ComposterBlock(Properties properties) { super(properties); }
}
