// Stand-in for the host (the game).
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/**
 * Builds each sound event directly from its id, whereas the game registers each one in its sound
 * event registry.
 */
public final class SoundEvents {
    public static final SoundEvent BUNDLE_DROP_CONTENTS = new SoundEvent(Identifier.withDefaultNamespace("item.bundle.drop_contents"));
    public static final SoundEvent MUSIC_DISC_13 = new SoundEvent(Identifier.withDefaultNamespace("music_disc.13"));
    public static final SoundEvent MUSIC_DISC_CAT = new SoundEvent(Identifier.withDefaultNamespace("music_disc.cat"));

    private SoundEvents() {}
}
