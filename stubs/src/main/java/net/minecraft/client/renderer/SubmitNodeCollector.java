// Stand-in for the host (the game's client): records what renderers submit instead of drawing it.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class SubmitNodeCollector {
    public final List<String> submitted = new ArrayList<>();
}
