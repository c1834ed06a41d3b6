// Stand-in for the host (Forge).
package net.minecraftforge.client.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class EntityRenderersEvent {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public static final EventBus<RegisterRenderers> BUS = EventBus.create();
        public final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> blockEntityRenderers = new HashMap<>();

        public <T extends BlockEntity, S extends BlockEntityRenderState> void registerBlockEntityRenderer(
                BlockEntityType<? extends T> type, BlockEntityRendererProvider<T, S> provider) {
            // Only records the provider in this map. Forge passes it on to the game's block entity
            // renderer registry.
            blockEntityRenderers.put(type, provider);
        }
    }
}
