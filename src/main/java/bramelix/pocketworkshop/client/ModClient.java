package bramelix.pocketworkshop.client;

import bramelix.pocketworkshop.Constants;
import bramelix.pocketworkshop.command.ModCommands;
import bramelix.pocketworkshop.init.ModMenus;
import bramelix.pocketworkshop.item.PortableItem;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

/**
 * Config client comune (common/), mirror di {@link bramelix.pocketworkshop.ModRegistry} lato client.
 */
public final class ModClient {
    private static KeyMapping openKey;

    private ModClient() {}

    /** Punto d'ingresso client unico: wiring una tantum (caller: {@code MainClient}). */
    public static void init() {
        // Common code reads shift state through this hook instead of calling the client directly.
        PortableItem.shiftDown = ModClient::isShiftDown;
    }

    /** Registra le schermate sui tipi di menu, dietro il {@link ScreenSink} fornito. */
    public static void registerScreens(ScreenSink sink) {
        sink.register(ModMenus.TRIPLE_CHEST.get(), TripleChestScreen::new);
        sink.register(ModMenus.CAMPFIRE.get(), CampfireScreen::new);
        sink.register(ModMenus.JUKEBOX.get(), JukeboxScreen::new);
    }

    /** Tasto che apre la selezione strumenti. */
    public static KeyMapping openKey() {
        if (openKey == null) {
            // The mapping is created once and reused, so the key registration event and the tick
            // poll share the same instance.
            openKey = new KeyMapping("key.pocketworkshop.open", InputConstants.KEY_P,
                    KeyMapping.Category.register(Constants.id("category")));
        }
        return openKey;
    }

    /** Polling del tasto (null-safe pre-init). */
    public static void onClientTick() {
        if (openKey == null) return;
        Minecraft minecraft = Minecraft.getInstance();
        // The loop drains every queued press. Each one sends a command, and presses made while
        // disconnected are consumed and lost.
        while (openKey.consumeClick()) {
            if (minecraft.player != null && minecraft.getConnection() != null) {
                // The command is sent without a leading slash.
                minecraft.getConnection().sendCommand(ModCommands.OPEN);
            }
        }
    }

    private static boolean isShiftDown() {
        return Minecraft.getInstance().hasShiftDown();
    }
}
