package bramelix.pocketworkshop.logic;

import net.minecraft.world.SimpleContainer;

/**
 * A simple container that runs a hook every time it is marked changed, so its contents can be
 * written back into the item they came from.
 */
public class TrackedContainer extends SimpleContainer {

    /**
     * A no-op until a hook is set, so changes made while loading do nothing.
     */
    private Runnable onChange = () -> {
    };

    public TrackedContainer(int size) {
        super(size);
    }

    public void onChange(Runnable hook) {
        // Replaces any earlier hook, so only one hook runs.
        onChange = hook;
    }

    @Override
    public void setChanged() {
        super.setChanged();
        onChange.run();
    }
}
