// Stand-in for the host (the game).
package net.minecraft.world.attribute;

public final class EnvironmentAttributes {
    public static final EnvironmentAttribute<BedRule> BED_RULE = new EnvironmentAttribute<>("bed_rule", BedRule.CAN_SLEEP);

    private EnvironmentAttributes() {}
}
