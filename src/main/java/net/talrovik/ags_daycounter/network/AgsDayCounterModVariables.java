/*
 * State lives at three scopes. Static fields are shared by the whole JVM, so a value set for one
 * world or test stays until the config is reloaded or the field is reset. A PlayerVariables
 * attachment per player is saved to NBT and kept through death. A WorldVariables saved data is
 * kept per level. The statics also carry arguments between procedures: NewDayAnnounceProcedure
 * sets sentValue and then calls SwapValuesProcedure without passing it, so that order must be
 * kept.
 */
package net.talrovik.ags_daycounter.network;

import java.util.function.Supplier;

import net.talrovik.ags_daycounter.AgsDayCounterMod;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * The mod's shared values: the JSON config as loaded by LoadConfigFileProcedure, the texts handed
 * between procedures, each player's days and the world's days and date.
 */
public class AgsDayCounterModVariables {
	/**
	 * AgsDayCounterMod registers this on the mod bus; PLAYER_VARIABLES can only be resolved after
	 * that registration has run.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, AgsDayCounterMod.MODID);
	/**
	 * serializable saves and loads through PlayerVariables' NBT methods, and copyOnDeath carries
	 * the attachment to the respawned player, so player days are not lost on death.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables",
			() -> AttachmentType.serializable(() -> new PlayerVariables()).copyOnDeath().build());
	// Which counter the calendar block reads: "mod" for the mod's own days, "vanilla" for the scoreboard copies.
	public static String WhichCounter = "mod";
	public static boolean enable_advancements = true;
	/**
	 * $day$ is replaced with the chosen counter's days; with 5 server days CalendarTest expects
	 * the HUD to show "§bDay§6: §f5".
	 */
	public static String ui_text_line_1 = "§bDay§6: §f$day$";
	public static String ui_text_line_2 = "";
	public static String ui_text_line_3 = "";
	/**
	 * Tested values are top_left, top_center, top_right, bottom_left, bottom_center and
	 * bottom_right.
	 */
	public static String ui_text_position = "top_left";
	/**
	 * Pixels added to the vertical position; with 3, CalendarTest expects the top lines at y 8 and
	 * 18 instead of 5 and 15.
	 */
	public static double ui_text_plus_height = 0;
	/**
	 * "always" shows the HUD text, "clock" and "calendar" only while the player holds that item,
	 * and "disabled" never, per CalendarTest.
	 */
	public static String ui_text_display = "always";
	public static boolean ConfigItemLoreEnabled = true;
	public static String ConfigItemLoreLine1 = "§6Player days: §f$player_days$";
	public static String ConfigItemLoreLine2 = "§6Server days: §f$server_days$";
	public static String sentText = "";
	public static String sentValue = "";
	public static String config_version = "";
	public static boolean config_WrongVersion = false;
	public static double DataDateSyncDays = 0;
	public static String new_day_text = "";
	public static boolean ConfigShowDaysWhenJoining = false;
	public static boolean show_feature_disabled_alert = false;
	public static boolean play_sound_on_new_day = false;
	public static String calendar_block = "";
	public static boolean enable_calendar_block = false;
	public static boolean enable_right_click_calendar_item = false;
	public static String ConfigCalendarItem = "";
	/**
	 * "player" or "server"; StartTest expects "server" after the default JSON config is loaded.
	 */
	public static String which_day = "";
	public static boolean ConfigDateEnabled = false;
	/**
	 * WorldVariables copies these three when it is constructed, so a world created before the
	 * config is loaded starts from 0/0/0.
	 */
	public static double ConfigDateDefaultDay = 0;
	public static double ConfigDateDefaultMonth = 0;
	public static double ConfigDateDefaultYear = 0;
	/**
	 * Each of the five reward tiers has a day threshold, a chat message, a command, experience and
	 * an item with its count; DayCountTest shows each tier paid once and its empty parts skipped.
	 */
	public static double ConfigReward1Days = 0;
	public static String ConfigReward1ChatMessage = "";
	public static String ConfigReward1Command = "";
	public static double ConfigReward1EXP = 0;
	public static String ConfigReward1Item = "";
	public static double ConfigReward1ItemCount = 0;
	public static double ConfigReward2Days = 0;
	public static String ConfigReward2ChatMessage = "";
	public static String ConfigReward2Command = "";
	public static double ConfigReward2EXP = 0;
	public static String ConfigReward2Item = "";
	public static double ConfigReward2ItemCount = 0;
	public static double ConfigReward3Days = 0;
	public static String ConfigReward3ChatMessage = "";
	public static String ConfigReward3Command = "";
	public static double ConfigReward3EXP = 0;
	public static String ConfigReward3Item = "";
	public static double ConfigReward3ItemCount = 0;
	public static double ConfigReward4Days = 0;
	public static String ConfigReward4ChatMessage = "";
	public static String ConfigReward4Command = "";
	public static double ConfigReward4EXP = 0;
	public static String ConfigReward4Item = "";
	public static double ConfigReward4ItemCount = 0;
	public static double ConfigReward5Days = 0;
	public static String ConfigReward5ChatMessage = "";
	public static String ConfigReward5Command = "";
	public static double ConfigReward5EXP = 0;
	public static String ConfigReward5Item = "";
	public static double ConfigReward5ItemCount = 0;
	public static String text_title = "";
	public static String text_secondary = "";
	public static String text_feature_disabled = "";
	public static String text_chat_show_day = "";
	public static String text_cmd_add_player = "";
	public static String text_cmd_add_server = "";
	public static String text_cmd_set_player = "";
	public static String text_cmd_set_server = "";
	public static String text_cmd_reset_player = "";
	public static String text_cmd_reset_server = "";
	public static String text_cmd_date_year_set = "";
	public static String text_cmd_date_month_set = "";
	public static String text_cmd_date_day_set = "";
	public static String text_PossibleSync = "";
	public static String text_SucessfullSync = "";

	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * Not written to NBT, so a loaded player is only sent to the client after something calls
		 * markSyncDirty again.
		 */
		public boolean _syncDirty = false;
		public double DataPlayerDays = 0;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("DataPlayerDays", DataPlayerDays);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			// getDouble gives 0 for a missing key, so a tag without the entry loads as 0 days.
			DataPlayerDays = nbt.getDouble("DataPlayerDays");
		}

		// Flags the days to be sent to the client on the next level tick.
		public void markSyncDirty() {
			_syncDirty = true;
		}

		/**
		 * Sends this attachment to the entity's client and clears the flag; NewDayProcedure calls
		 * it on each level tick for flagged players.
		 */
		public void syncPlayerVariables(Entity entity) {
			entity.syncData(PLAYER_VARIABLES);
			_syncDirty = false;
		}
	}

	public static class WorldVariables extends SavedData {
		/**
		 * The storage key the data is saved under; changing it makes existing worlds start again
		 * from a new instance.
		 */
		public static final String DATA_NAME = "ags_day_counter_worldvars";
		public double DataServerDays = 0;
		// A new world starts at the date defaults of the JSON config.
		public double DataDateSystemDay = ConfigDateDefaultDay;
		public double DataDateSystemMonth = ConfigDateDefaultMonth;
		public double DataDateSystemYear = ConfigDateDefaultYear;

		public static WorldVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			// The constructor first puts in the config's date defaults, which are then
			// overwritten, so a missing key loads as 0, not as the default. StartTest saves month
			// 3 and reads back 1/3/2000.
			WorldVariables data = new WorldVariables();
			data.DataServerDays = tag.getDouble("DataServerDays");
			data.DataDateSystemDay = tag.getDouble("DataDateSystemDay");
			data.DataDateSystemMonth = tag.getDouble("DataDateSystemMonth");
			data.DataDateSystemYear = tag.getDouble("DataDateSystemYear");
			return data;
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putDouble("DataServerDays", DataServerDays);
			nbt.putDouble("DataDateSystemDay", DataDateSystemDay);
			nbt.putDouble("DataDateSystemMonth", DataDateSystemMonth);
			nbt.putDouble("DataDateSystemYear", DataDateSystemYear);
			return nbt;
		}

		/**
		 * Only marks the data dirty, so the level's next save writes it; nothing here sends
		 * anything to clients.
		 */
		public void syncData(LevelAccessor world) {
			this.setDirty();
		}

		/**
		 * computeIfAbsent loads the saved data or constructs a new one the first time and returns
		 * the same instance afterwards. Each level keeps its own copy, so callers that want the
		 * world's count must pass the same level; the tests always use the overworld.
		 */
		public static WorldVariables get(LevelAccessor world) {
			// The host's client reads the server's own level, so every level here is a ServerLevel.
			return ((ServerLevel) world).getDataStorage().computeIfAbsent(new SavedData.Factory<>(WorldVariables::new, WorldVariables::load), DATA_NAME);
		}
	}
}
