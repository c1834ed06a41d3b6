// Example host (stand-in for Forge and the game): boots the mod as Forge does, then plays it from
// typed lines, one action a line, and prints what each line changed.
package example.host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.BrewingRecipe;
import net.minecraft.world.item.crafting.CampfireCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.crafting.SmokingRecipe;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterItemDecorationsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ExampleHost {
    /** Forge's registry order. */
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(Registries.BLOCK,
            Registries.BLOCK_ENTITY_TYPE, Registries.ITEM, Registries.MENU, Registries.CREATIVE_MODE_TAB, Registries.RECIPE_SERIALIZER);
    static String modId;
    static Path root;
    static final RegisterKeyMappingsEvent KEYS = new RegisterKeyMappingsEvent();
    static final RegisterItemDecorationsEvent DECORATIONS = new RegisterItemDecorationsEvent();
    static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();

    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;
    public final Minecraft client = Minecraft.getInstance();
    public AbstractContainerMenu clientMenu;
    private final StringBuilder out = new StringBuilder();
    private int seenEntities, seenSounds, seenPackets, seenMessages;

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) System.out.print("> " + line + "\n" + host.run(line.trim()));
        }
    }

    /** A new world with one player, on a mod loaded once per process. */
    public ExampleHost() throws Exception {
        loadMod();
        RegistryAccess registries = new RegistryAccess();
        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
        // The registry holds only these three enchantments, each in the enchanting-table tag,
        // where the game fills it with many more from its data.
        for (Enchantment e : List.of(new Enchantment("sharpness", 5, 1, 11), new Enchantment("unbreaking", 3, 5, 8),
                new Enchantment("looting", 3, 15, 9))) {
            enchantments.register(Identifier.withDefaultNamespace(e.name()), e);
            enchantments.bindTag(EnchantmentTags.IN_ENCHANTING_TABLE, e);
        }
        registries.add(enchantments);
        server = new MinecraftServer(registries);
        level = server.overworld();
        addVanillaRecipes();
        // Only the mod's own recipe folder is read, without subfolders, beside six hand-built
        // vanilla recipes, where the game loads the recipes of every namespace in every data pack,
        // subfolders included.
        try (Stream<Path> files = list("data/" + modId + "/recipe")) {
            for (Path file : files.toList()) {
                @SuppressWarnings("unchecked") Map<String, Object> json = (Map<String, Object>) json(file);
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse((String) json.get("type")));
                recipe(modId + ":" + file.getFileName().toString().replace(".json", ""), serializer.codec().decode(json));
            }
        }
        RegisterCommandsEvent.BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        player = new ServerPlayer(level);
        player.setPos(0.5, 0, 0.5);
        level.addFreshEntity(player);
        player.menuListener = this::menuOpened;
        client.player = new LocalPlayer(new ClientLevel(registries, server.getRecipeManager(), level.dimensionType()));
        client.gameMode = new MultiPlayerGameMode(player);
        client.connection = new ClientPacketListener(player);
        client.setScreen(null);
        seenEntities = level.getEntities().size();
    }

    static synchronized void loadMod() throws Exception {
        if (modId != null) return;
        Items.all();
        URI toml = ExampleHost.class.getClassLoader().getResource("META-INF/mods.toml").toURI();
        root = toml.getScheme().equals("jar") ? FileSystems.newFileSystem(toml, Map.of()).getPath("/") : Path.of(toml).getParent().getParent();
        // Only the first line starting with modId is taken, read by a pattern rather than a TOML
        // parser, where Forge loads every mods entry of the file.
        String id = Files.readAllLines(root.resolve("META-INF/mods.toml")).stream().filter(l -> l.trim().startsWith("modId"))
                .findFirst().orElseThrow().replaceAll(".*=\\s*\"(.*)\".*", "$1");
        Class<?> modClass = null;
        try (Stream<Path> classes = Files.walk(root)) {
            for (Path file : classes.filter(p -> p.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, ExampleHost.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(id)) modClass = type;
            }
        }
        // The game's own text comes from the stand-in, the mod's from its lang file.
        Map<String, String> lang = new LinkedHashMap<>();
        // Only en_us text is loaded here, where the game loads en_us and then the selected
        // language over it.
        for (Path file : List.of(Path.of(ExampleHost.class.getResource("/assets/minecraft/lang/en_us.json").toURI()),
                root.resolve("assets/" + id + "/lang/en_us.json"))) {
            ((Map<?, ?>) json(file)).forEach((k, v) -> lang.put((String) k, (String) v));
        }
        Language.load(lang);
        BusGroup modBus = new BusGroup();
        new FMLJavaModLoadingContext(modBus);
        modClass.getDeclaredConstructor().newInstance();
        // Only the six registries of REGISTRY_ORDER get a RegisterEvent, where Forge posts one for
        // every registry, vanilla and modded.
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) RegisterEvent.getBus(modBus).post(new RegisterEvent(key));
        try (Stream<Path> tables = list("data/" + id + "/loot_table/blocks")) {
            for (Path table : tables.toList()) {
                List<Item> drops = new ArrayList<>();
                // Each entry's item is added once as a drop, where the game's loot tables also
                // roll counts and apply conditions and functions.
                for (Object pool : (List<?>) ((Map<?, ?>) json(table)).get("pools"))
                    for (Object entry : (List<?>) ((Map<?, ?>) pool).get("entries"))
                        drops.add(BuiltInRegistries.ITEM.getValue(Identifier.parse((String) ((Map<?, ?>) entry).get("name"))));
                Block.LOOT_TABLES.put(Identifier.fromNamespaceAndPath(id, table.getFileName().toString().replace(".json", "")), drops);
            }
        }
        FMLClientSetupEvent.getBus(modBus).post(new FMLClientSetupEvent()).runWork();
        RegisterKeyMappingsEvent.BUS.post(KEYS);
        RegisterItemDecorationsEvent.BUS.post(DECORATIONS);
        EntityRenderersEvent.RegisterRenderers.BUS.post(RENDERERS);
        modId = id;
    }

    private static Stream<Path> list(String dir) throws Exception {
        Path path = root.resolve(dir);
        return Files.isDirectory(path) ? Files.list(path).sorted() : Stream.empty();
    }

    private static Object json(Path file) throws Exception { return tree(JsonParser.parseString(Files.readString(file))); }

    private static Object tree(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(entry -> map.put(entry.getKey(), tree(entry.getValue())));
            return map;
        }
        if (e.isJsonArray()) return e.getAsJsonArray().asList().stream().map(ExampleHost::tree).toList();
        if (e.isJsonNull()) return null;
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : e.getAsJsonPrimitive().isNumber() ? e.getAsNumber() : e.getAsString();
    }

    private void recipe(String id, Recipe<?> recipe) { server.getRecipeManager().add(new RecipeHolder<>(Identifier.parse(id), recipe)); }

    private void addVanillaRecipes() {
        recipe("iron_ingot_from_smelting", new SmeltingRecipe(Ingredient.of(Items.RAW_IRON), new ItemStack(Items.IRON_INGOT), 0.7F, 200));
        recipe("iron_ingot_from_blasting", new BlastingRecipe(Ingredient.of(Items.RAW_IRON), new ItemStack(Items.IRON_INGOT), 0.7F, 100));
        recipe("cooked_beef", new SmeltingRecipe(Ingredient.of(Items.BEEF), new ItemStack(Items.COOKED_BEEF), 0.35F, 200));
        recipe("cooked_beef_from_smoking", new SmokingRecipe(Ingredient.of(Items.BEEF), new ItemStack(Items.COOKED_BEEF), 0.35F, 100));
        recipe("cooked_beef_from_campfire", new CampfireCookingRecipe(Ingredient.of(Items.BEEF), new ItemStack(Items.COOKED_BEEF), 0.35F, 600));
        recipe("awkward_potion", new BrewingRecipe(Ingredient.of(Items.WATER_BOTTLE), Ingredient.of(Items.NETHER_WART), new ItemStack(Items.AWKWARD_POTION)));
    }

    /** The server opened or closed a menu: the client builds its own from the type and opens the screen. */
    private void menuOpened(AbstractContainerMenu menu) {
        clientMenu = null;
        client.setScreen(null);
        MenuScreens.ScreenConstructor<AbstractContainerMenu, ?> screen = menu == player.inventoryMenu ? null
                : MenuScreens.getConstructor((MenuType<AbstractContainerMenu>) menu.getType());
        if (screen == null) return;
        clientMenu = menu.getType().create(menu.containerId, client.player.getInventory());
        menu.remote = this::sync;
        client.setScreen(screen.create(clientMenu, client.player.getInventory(), player.menuTitle));
        sync();
    }

    /** Copies the server menu's slots and data slots onto the client's. */
    private void sync() {
        AbstractContainerMenu menu = player.containerMenu;
        if (clientMenu == null || clientMenu.containerId != menu.containerId) return;
        // Every slot and data slot is copied straight across after each line, where the game sends
        // changed slots to the client in packets.
        for (int i = 0; i < menu.slots.size(); i++) clientMenu.slots.get(i).set(menu.slots.get(i).getItem().copy());
        for (int i = 0; i < menu.dataSlots.size(); i++) clientMenu.dataSlots.get(i).set(menu.dataSlots.get(i).get());
    }

    /** Runs one typed line; returns what it printed. */
    public String run(String line) {
        out.setLength(0);
        String[] a = line.split("\\s+");
        try {
            if (line.startsWith("/")) {
                print("command result " + server.getCommands().getDispatcher().execute(line.substring(1), new CommandSourceStack(player)));
            } else {
                act(a);
            }
        } catch (Exception e) {
            print("error: " + e);
        }
        sync();
        changes();
        return out.toString();
    }

    private void act(String[] a) throws Exception {
        ItemStack held = player.getMainHandItem();
        switch (a[0]) {
            case "give" -> {
                ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(a[1])), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                if (stack.isEmpty()) throw new IllegalArgumentException("unknown item " + a[1]);
                // As the game's /give does, the count is split into full stacks.
                while (!stack.isEmpty()) {
                    ItemStack part = stack.split(stack.getMaxStackSize());
                    // A part that does not fit only prints "inventory full" here, where the game's
                    // /give drops it as an item entity.
                    print(player.getInventory().add(part) ? "gave " + part : "inventory full");
                }
            }
            case "select" -> player.getInventory().setSelectedSlot(Integer.parseInt(a[1]));
            case "sneak" -> player.setShiftKeyDown(a[1].equals("on"));
            case "use" -> print(player.getCooldowns().isOnCooldown(held) ? "cooling down"
                    : "use: " + held.getItem().use(level, player, InteractionHand.MAIN_HAND));
            case "place" -> {
                BlockState state = BuiltInRegistries.BLOCK.getValue(Identifier.parse(a[1])).defaultBlockState();
                if (a.length > 5) state = state.setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.byName(a[5]));
                level.setBlock(pos(a, 2), state, Block.UPDATE_CLIENTS);
                print("placed " + level.getBlockState(pos(a, 2)));
            }
            case "break" -> print(level.destroyBlock(pos(a, 1), true) ? "broken" : "nothing there");
            case "useon" -> print("useon: " + useOn(pos(a, 1), a.length > 4 ? Direction.byName(a[4]) : Direction.UP));
            case "click" -> {
                AbstractContainerMenu menu = player.containerMenu;
                int slot = Integer.parseInt(a[1]);
                menu.clicked(slot, Integer.parseInt(a[2]), ContainerInput.valueOf(a[3]), player);
                menu.broadcastChanges(); // as the server does after a click packet
                print("carried " + menu.getCarried() + (slot >= 0 && slot < menu.slots.size() ? ", slot " + slot + ": " + menu.getSlot(slot).getItem() : ""));
            }
            // The screen's child is picked by its index and pressed directly, where the game finds
            // the widget from the mouse position.
            case "press" -> client.screen.children().get(Integer.parseInt(a[1])).onPress();
            case "scroll" -> client.screen.mouseScrolled(0, 0, 0, Double.parseDouble(a[1]));
            case "key" -> KEYS.mappings.forEach(key -> {
                int code = key.getDefaultKey(); // a keyboard sends GLFW's printable (32-96) and function (256-348) codes only
                boolean onKeyboard = code >= 32 && code <= 96 || code >= 256 && code <= 348;
                if (onKeyboard) key.click();
                print((onKeyboard ? "pressed " : "no keyboard key sends ") + key);
            });
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "close" -> player.closeContainer();
            case "rename" -> ((AnvilMenu) player.containerMenu).setItemName(a[1]);
            case "show" -> show();
            case "tooltip" -> {
                client.shiftDown = a.length > 2 && a[2].equals("shift");
                player.getInventory().getItem(Integer.parseInt(a[1])).getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL)
                        .forEach(c -> print("  " + c));
                client.shiftDown = false;
            }
            case "creative" -> {
                for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.values()) {
                    print("tab " + tab.getDisplayName() + ", icon " + tab.getIconItem() + ", after " + tab.tabsBefore().stream()
                            .map(k -> k.location().toString()).toList());
                    tab.getDisplayItems().forEach(stack -> print("  " + stack));
                }
            }
            case "inspect" -> inspect(pos(a, 1));
            case "time" -> level.setDayTime(Long.parseLong(a[1]));
            case "weather" -> {
                level.setThundering(a[1].equals("thunder"));
                level.setRaining(!a[1].equals("clear"));
            }
            case "spawn" -> {
                if (!a[1].equals("minecraft:zombie")) throw new IllegalArgumentException("unknown entity " + a[1]);
                Zombie zombie = new Zombie(level);
                zombie.setPos(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                level.addFreshEntity(zombie);
            }
            case "rule" -> {
                @SuppressWarnings("unchecked") GameRule<Object> rule = (GameRule<Object>) GameRules.ALL.stream()
                        .filter(r -> r.name().equals(a[1])).findFirst().orElseThrow();
                level.getGameRules().set(rule, rule.defaultValue() instanceof Boolean ? Boolean.parseBoolean(a[2]) : Integer.parseInt(a[2]));
            }
            default -> throw new IllegalArgumentException("unknown line " + a[0]);
        }
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    /** As the game does: the block first (unless sneaking with an item), then the item on the block. */
    private InteractionResult useOn(BlockPos pos, Direction face) {
        ItemStack held = player.getMainHandItem();
        BlockState state = level.getBlockState(pos);
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos);
        InteractionResult result = InteractionResult.PASS;
        // Only the main hand decides whether sneaking skips the block, where the game also counts
        // an off-hand item.
        if (!(player.isSecondaryUseActive() && !held.isEmpty())) {
            result = state.getBlock().useItemOn(held, state, level, pos, player, InteractionHand.MAIN_HAND, hit);
            if (result == InteractionResult.TRY_WITH_EMPTY_HAND) result = state.getBlock().useWithoutItem(state, level, pos, player, hit);
        }
        if (!result.consumesAction() && !held.isEmpty() && !player.getCooldowns().isOnCooldown(held)) {
            result = held.getItem().useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, held, hit));
        }
        return result;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tickTime();
            for (Entity entity : List.copyOf(level.getEntities())) entity.tick();
            // Only the client Post tick event is posted each tick, where Forge also posts Pre and
            // server and level tick events.
            TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
        }
    }

    private void show() {
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            ItemStack stack = player.getInventory().getItem(slot);
            if (stack.isEmpty()) continue;
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            DECORATIONS.decorators.getOrDefault(stack.getItem(), List.of()).forEach(d -> d.render(graphics, client.font, stack, 0, 0));
            print("slot " + slot + (slot == player.getInventory().getSelectedSlot() ? " (held): " : ": ") + stack
                    + (graphics.drawn.isEmpty() ? "" : " drawn " + graphics.drawn));
        }
        AbstractContainerMenu menu = player.containerMenu;
        if (menu != player.inventoryMenu) {
            print("menu " + menu.getType() + " '" + player.menuTitle + "' carried " + menu.getCarried());
            for (int i = 0; i < menu.slots.size(); i++) {
                if (menu.slots.get(i).hasItem() && menu.slots.get(i).container != player.getInventory()) {
                    print("  slot " + i + ": " + menu.slots.get(i).getItem());
                }
            }
            print("  data " + menu.dataSlots.stream().map(d -> d.get()).toList());
        }
        Screen screen = client.screen;
        if (screen != null) {
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            screen.extractRenderState(graphics, 0, 0, 0);
            print("screen " + screen.getClass().getSimpleName() + " '" + screen.getTitle() + "'");
            graphics.drawn.forEach(d -> print("  " + d));
        }
        player.getCooldowns().remaining.forEach((item, ticks) -> print("cooldown " + item + " " + ticks));
        player.stats.forEach((stat, value) -> print("stat " + stat.value() + " " + value));
        print("time " + level.getDayTime() + (level.isThundering() ? ", thunder" : level.isRaining() ? ", rain" : ""));
    }

    private void inspect(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        print("block " + state);
        print("comparator " + (state.getBlock().hasAnalogOutputSignal(state) ? state.getBlock().getAnalogOutputSignal(state, level, pos, Direction.UP) : 0));
        BlockEntity entity = level.getBlockEntity(pos);
        if (entity == null) return;
        if (entity instanceof Container container) {
            for (int i = 0; i < container.getContainerSize(); i++) {
                if (!container.getItem(i).isEmpty()) print("  slot " + i + ": " + container.getItem(i));
            }
        }
        print("update tag " + entity.getUpdateTag(level.registryAccess()));
        @SuppressWarnings("unchecked") BlockEntityRendererProvider<BlockEntity, BlockEntityRenderState> provider =
                (BlockEntityRendererProvider<BlockEntity, BlockEntityRenderState>) RENDERERS.blockEntityRenderers.get(entity.getType());
        if (provider != null) {
            BlockEntityRenderer<BlockEntity, BlockEntityRenderState> renderer = provider.create(new BlockEntityRendererProvider.Context(new ItemModelResolver()));
            BlockEntityRenderState renderState = renderer.createRenderState();
            renderer.extractRenderState(entity, renderState, 0);
            SubmitNodeCollector collector = new SubmitNodeCollector();
            renderer.submit(renderState, new PoseStack(), collector);
            for (Field field : renderState.getClass().getFields()) {
                if (field.getDeclaringClass() != BlockEntityRenderState.class) print("renderer " + field.getName() + " " + get(field, renderState));
            }
            collector.submitted.forEach(s -> print("renderer drew " + s));
        }
    }

    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            return e;
        }
    }

    /** Prints the messages, sounds, packets and new entities since the last line. */
    private void changes() {
        List<Component> messages = player.messages;
        for (; seenMessages < messages.size(); seenMessages++) print("message: " + messages.get(seenMessages));
        for (; seenSounds < level.sounds.size(); seenSounds++) print("sound: " + level.sounds.get(seenSounds));
        for (; seenPackets < player.connection.sent.size(); seenPackets++) print("packet: " + player.connection.sent.get(seenPackets));
        for (; seenEntities < level.getEntities().size(); seenEntities++) print("entity: " + level.getEntities().get(seenEntities));
    }

    private void print(String line) { out.append(line).append('\n'); }
}
