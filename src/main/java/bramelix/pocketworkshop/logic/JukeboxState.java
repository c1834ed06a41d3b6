package bramelix.pocketworkshop.logic;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxSong;

/**
 * Virtual jukebox playback for the Pocket Jukebox.
 *
 * <p>The playback state lives in the item's custom data: whether a disc is playing, its slot, the
 * game time it ends at and its sound id. Playback advances through the loaded discs in slot order,
 * or at random among the other discs when shuffling. Loop and shuffle are read fresh from the item
 * at each decision.</p>
 */
public final class JukeboxState {

    /** Number of disc slots. */
    public static final int SLOTS = 9;

    private JukeboxState() {
    }

    private static final String PLAYING = "playing";
    private static final String END = "end";
    private static final String SOUND = "sound";
    private static final String CURRENT = "current";
    private static final String LOOP = "loop";
    private static final String SHUFFLE = "shuffle";

    // ------------------------------------------------------------------ //
    // Item-owned settings
    // ------------------------------------------------------------------ //

    public static boolean isPlaying(ItemStack jukebox) {
        // A stack with no custom data, or no PLAYING key, counts as stopped.
        return StoredItems.loadData(jukebox).getBooleanOr(PLAYING, false);
    }

    /** Index of the disc playing, or -1 when stopped. */
    public static int current(ItemStack jukebox) {
        CompoundTag tag = StoredItems.loadData(jukebox);
        // CURRENT survives stop(), so it is only reported while PLAYING is set.
        return tag.getBooleanOr(PLAYING, false) ? tag.getIntOr(CURRENT, -1) : -1;
    }

    public static boolean loop(ItemStack jukebox) {
        return StoredItems.loadData(jukebox).getBooleanOr(LOOP, false);
    }

    public static boolean shuffle(ItemStack jukebox) {
        return StoredItems.loadData(jukebox).getBooleanOr(SHUFFLE, false);
    }

    public static void toggleLoop(ItemStack jukebox) {
        toggle(jukebox, LOOP);
    }

    public static void toggleShuffle(ItemStack jukebox) {
        toggle(jukebox, SHUFFLE);
    }

    private static void toggle(ItemStack jukebox, String key) {
        CompoundTag tag = StoredItems.loadData(jukebox);
        // A missing key reads as false, so the first toggle turns the setting on.
        tag.putBoolean(key, !tag.getBooleanOr(key, false));
        StoredItems.saveData(jukebox, tag);
    }

    // ------------------------------------------------------------------ //
    // Playback decisions
    // ------------------------------------------------------------------ //

    /** Start from the first loaded disc, or a random one when shuffling. */
    public static void start(ItemStack jukebox, Container discs, ServerLevel level, Player insertedBy) {
        List<Integer> filled = filled(discs);
        if (filled.isEmpty())
            return;
        // With shuffle on, any loaded disc can be first. Otherwise the lowest filled slot is
        // first.
        int slot = shuffle(jukebox)
                ? filled.get(level.getRandom().nextInt(filled.size()))
                : filled.get(0);
        play(jukebox, discs, slot, level, insertedBy);
    }

    /**
     * Advance to the next disc. A manual {@code skip} always wraps around to the first disc after
     * the last one; an automatic advance wraps only when looping and otherwise stops.
     */
    public static void next(ItemStack jukebox, Container discs, ServerLevel level, Player insertedBy, boolean skip) {
        // Read without checking PLAYING. stop() keeps CURRENT, so a skip after a stop carries on
        // from the last slot. -1 (never played) makes slot order begin at the lowest filled slot.
        int current = StoredItems.loadData(jukebox).getIntOr(CURRENT, -1);
        List<Integer> filled = filled(discs);
        if (filled.isEmpty()) {
            stop(jukebox, level);
            return;
        }
        // A manual skip always wraps. An automatic advance wraps only when looping.
        boolean wrap = skip || loop(jukebox);
        int target = -1;
        if (!shuffle(jukebox)) {
            // filled() is in ascending slot order, so the first slot above current is the next
            // disc. Example: filled [1, 4, 7] with current 4 gives 7.
            for (int slot : filled)
                if (slot > current) {
                    target = slot;
                    break;
                }
            if (target < 0 && wrap)
                target = filled.get(0);
        } else {
            List<Integer> others = new ArrayList<>(filled);
            // Boxed on purpose. remove(Object) removes the value current, while remove(int) would
            // remove by list index.
            others.remove(Integer.valueOf(current));
            // With a single disc, others is empty. It replays only when wrapping.
            if (!others.isEmpty())
                target = others.get(level.getRandom().nextInt(others.size()));
            else if (wrap)
                target = filled.get(0);
        }
        // -1 here means there is no next disc, so playback ends.
        if (target < 0)
            stop(jukebox, level);
        else
            play(jukebox, discs, target, level, insertedBy);
    }

    private static List<Integer> filled(Container discs) {
        List<Integer> result = new ArrayList<>();
        for (int slot = 0; slot < discs.getContainerSize(); slot++)
            if (JukeboxSong.fromStack(discs.getItem(slot)).isPresent())
                result.add(slot);
        return result;
    }

    private static void play(ItemStack jukebox, Container discs, int slot, ServerLevel level, Player insertedBy) {
        // Sends the stop packet for the previous sound while its id is still stored. If the slot
        // then holds no song, playback is left stopped.
        stop(jukebox, level); // never let two records sound at once
        Holder<JukeboxSong> song = JukeboxSong.fromStack(discs.getItem(slot)).orElse(null);
        if (song == null)
            return;
        // The sound plays at the inserting player's position. No player is excluded, so that
        // player hears it too.
        level.playSound(null, insertedBy, song.value().soundEvent().value(), SoundSource.RECORDS, 4.0F, 1.0F);
        CompoundTag tag = StoredItems.loadData(jukebox);
        tag.putBoolean(PLAYING, true);
        tag.putInt(CURRENT, slot);
        // A small grace over the nominal length.
        tag.putLong(END, level.getGameTime() + song.value().lengthInTicks() + 20L);
        // Kept so stop() can target this sound and checkDiscStillThere can compare it against the
        // slot.
        tag.putString(SOUND, soundId(song));
        StoredItems.saveData(jukebox, tag);
        if (insertedBy instanceof ServerPlayer player)
            player.sendSystemMessage(
                    Component.translatable("record.nowPlaying", song.value().description()), true);
    }

    private static String soundId(Holder<JukeboxSong> song) {
        return song.value().soundEvent().value().location().toString();
    }

    /** Stop the sound for every player in the level and clear the playback state; the slot index stays. */
    public static void stop(ItemStack jukebox, ServerLevel level) {
        CompoundTag tag = StoredItems.loadData(jukebox);
        // Nothing is sent when already stopped, so a stop before every play is cheap.
        if (!tag.getBooleanOr(PLAYING, false))
            return;
        // A missing or unparsable id skips the packet, but the state below is still cleared.
        Identifier sound = Identifier.tryParse(tag.getStringOr(SOUND, ""));
        if (sound != null) {
            ClientboundStopSoundPacket packet = new ClientboundStopSoundPacket(sound, SoundSource.RECORDS);
            for (ServerPlayer player : level.players())
                player.connection.send(packet);
        }
        // CURRENT is left in place so next() can continue from it.
        tag.remove(PLAYING);
        tag.remove(END);
        tag.remove(SOUND);
        StoredItems.saveData(jukebox, tag);
    }

    // ------------------------------------------------------------------ //
    // Called from the menu
    // ------------------------------------------------------------------ //

    /** Stop playback if the disc that was playing is no longer in its slot. */
    public static void checkDiscStillThere(ItemStack jukebox, Container discs, ServerLevel level) {
        CompoundTag tag = StoredItems.loadData(jukebox);
        if (!tag.getBooleanOr(PLAYING, false))
            return;
        int slot = tag.getIntOr(CURRENT, -1);
        // A stored slot outside this container counts as the disc being gone.
        Holder<JukeboxSong> song = slot < 0 || slot >= discs.getContainerSize()
                ? null
                : JukeboxSong.fromStack(discs.getItem(slot)).orElse(null);
        // Compared by sound id, so swapping in another copy of the same song does not stop
        // playback.
        if (song == null || !soundId(song).equals(tag.getStringOr(SOUND, "")))
            stop(jukebox, level);
    }

    /** End-of-song check; advances to the next disc once the current one is over. */
    public static void tick(ItemStack jukebox, Container discs, ServerLevel level, Player player) {
        CompoundTag tag = StoredItems.loadData(jukebox);
        // A missing END reads as 0, so such playback is treated as already over.
        if (!tag.getBooleanOr(PLAYING, false) || level.getGameTime() < tag.getLongOr(END, 0L))
            return;
        next(jukebox, discs, level, player, false);
    }

    public static boolean finished(ItemStack jukebox, ServerLevel level) {
        CompoundTag tag = StoredItems.loadData(jukebox);
        // The same end condition tick() uses.
        return tag.getBooleanOr(PLAYING, false) && level.getGameTime() >= tag.getLongOr(END, 0L);
    }
}
