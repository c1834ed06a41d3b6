package bramelix.pocketworkshop.client;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.core.Direction;

/** Frame state of a docking station, filled in and read back every frame by its renderer. */
public class DockingStationRenderState extends BlockEntityRenderState {

  /** The rendered tool. */
  public final ItemStackRenderState tool = new ItemStackRenderState();

  /**
   * Starts as north; the renderer overwrites it every frame.
   */
  public Direction facing = Direction.NORTH;
}
