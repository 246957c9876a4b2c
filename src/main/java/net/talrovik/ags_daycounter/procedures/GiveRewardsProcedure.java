/*
 * Grants up to five configured day-milestone rewards to every online player and records progress
 * in the ags_daycounter_RewardsGot scoreboard objective, so a tier is not repeated while the
 * stored score stays at or above its number. For each player the day count comes either from that
 * player's attached data or from the world data, as chosen by the DAYS_DISPLAY setting. Tiers are
 * checked in order from 1 to 5. A tier fires when the day count reaches its configured day and the
 * stored score is below the tier number; it then sends its message, runs its command, adds
 * experience, gives its item and sets the score to that number. getEntityScore reads the stored
 * score and treats a missing objective as 0.
 */
package net.talrovik.ags_daycounter.procedures;

import java.util.ArrayList;
import java.util.Locale;

import net.talrovik.ags_daycounter.configuration.ConfigConfiguration;
import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class GiveRewardsProcedure {
	/**
	 * x, y and z only set the position of the command source for reward commands and play no part
	 * in choosing rewards.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Declared outside the loop. When DAYS_DISPLAY is neither "player" nor "server", this
		// stays 0 for every player, so only tiers whose day setting is 0 or below can fire.
		double days = 0;
		// Loops over a snapshot of the online players, so changes that reward commands make to the
		// live list do not affect this iteration.
		for (Entity entityiterator : new ArrayList<>(world.players())) {
			// The comparison is exact and case-sensitive, so "Player" matches neither branch.
			if (ConfigConfiguration.DAYS_DISPLAY.get().equals("player")) {
				days = (entityiterator.getData(AgsDayCounterModVariables.PLAYER_VARIABLES)).DataPlayerDays;
			} else if (ConfigConfiguration.DAYS_DISPLAY.get().equals("server")) {
				days = (AgsDayCounterModVariables.WorldVariables.get(world).DataServerDays);
			}
			// Example: with reward days 1, 5, 10, 20 and 30, a stored score of 0 and days of 12,
			// tiers 1, 2 and 3 all fire in this one pass and the score ends at 3, while tiers 4
			// and 5 wait for later calls. Each tier only checks that the score is below its own
			// number, so once a higher tier has set the score, any lower tier is skipped for good.
			if (days >= ConfigConfiguration.REWARD_1_DAY.get()
					&& getEntityScore("ags_daycounter_RewardsGot", entityiterator) < 1) {
				// An empty string disables only this part of the reward; the command, experience,
				// item and score steps still run.
				if (!ConfigConfiguration.REWARD_1_MESSAGE.get().equals("")) {
					// Shown in chat rather than the action bar (the false argument), and only on
					// the server side.
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(ConfigConfiguration.REWARD_1_MESSAGE.get()), false);
				}
				if (!ConfigConfiguration.REWARD_1_COMMAND.get().equals("")) {
					// Commands only run on a server level; on any other LevelAccessor this step is
					// skipped, but the tier is still marked as given below.
					if (world instanceof ServerLevel _level) {
						// Runs as a nameless source with permission level 4 at the given position,
						// with output suppressed so command feedback does not reach chat. Every
						// $player$ marker is replaced by the player's display name before the
						// command is run.
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
										_level.getServer(), null).withSuppressedOutput(), ConfigConfiguration.REWARD_1_COMMAND.get().replace(
										"$player$", (entityiterator.getDisplayName().getString())));
					}
				}
				// A setting of 0 skips experience. The value is truncated toward zero, so 2.9
				// gives 2 points.
				if (ConfigConfiguration.REWARD_1_EXP.get() != 0) {
					if (entityiterator instanceof Player _player)
						_player.giveExperiencePoints((int) (double) ConfigConfiguration.REWARD_1_EXP.get());
				}
				// The item id is lower-cased with the English locale so the case mapping does not
				// depend on the server's default locale, then looked up in the item registry.
				if (!ConfigConfiguration.REWARD_1_ITEM.get().equals("")) {
					if (entityiterator instanceof Player _player) {
						ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getValue(
								ResourceLocation.parse(ConfigConfiguration.REWARD_1_ITEM.get().toLowerCase(Locale.ENGLISH)))).copy();
						// The count setting is truncated to an int, e.g. 3.7 becomes 3.
						_setstack.setCount((int) ConfigConfiguration.REWARD_1_ITEM_COUNT.get().doubleValue());
						// Puts the stack into the player's inventory and drops whatever does not
						// fit.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				{
					// Marks tier 1 as given and creates the dummy objective on first use. The
					// score is keyed by the scoreboard name, which is the same key getEntityScore
					// reads.
					Entity _ent = entityiterator;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("ags_daycounter_RewardsGot");
					if (_so == null) {
						_so = _sc.addObjective("ags_daycounter_RewardsGot", ObjectiveCriteria.DUMMY, Component.literal("ags_daycounter_RewardsGot"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
				}
			}
			// The score is read again here, so a tier granted just above is seen at its new value
			// and this tier can follow in the same pass.
			if (days >= ConfigConfiguration.REWARD_2_DAY.get()
					&& getEntityScore("ags_daycounter_RewardsGot", entityiterator) < 2) {
				if (!ConfigConfiguration.REWARD_2_MESSAGE.get().equals("")) {
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(ConfigConfiguration.REWARD_2_MESSAGE.get()), false);
				}
				if (!ConfigConfiguration.REWARD_2_COMMAND.get().equals("")) {
					if (world instanceof ServerLevel _level) {
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
										_level.getServer(), null).withSuppressedOutput(), ConfigConfiguration.REWARD_2_COMMAND.get().replace(
										"$player$", (entityiterator.getDisplayName().getString())));
					}
				}
				if (ConfigConfiguration.REWARD_2_EXP.get() != 0) {
					if (entityiterator instanceof Player _player)
						_player.giveExperiencePoints((int) (double) ConfigConfiguration.REWARD_2_EXP.get());
				}
				if (!ConfigConfiguration.REWARD_2_ITEM.get().equals("")) {
					if (entityiterator instanceof Player _player) {
						ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getValue(
								ResourceLocation.parse(ConfigConfiguration.REWARD_2_ITEM.get().toLowerCase(Locale.ENGLISH)))).copy();
						_setstack.setCount((int) ConfigConfiguration.REWARD_2_ITEM_COUNT.get().doubleValue());
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				{
					Entity _ent = entityiterator;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("ags_daycounter_RewardsGot");
					if (_so == null) {
						_so = _sc.addObjective("ags_daycounter_RewardsGot", ObjectiveCriteria.DUMMY, Component.literal("ags_daycounter_RewardsGot"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Setting 2 also covers tier 1, because tier 1 only fires while the score is
					// below 1.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(2);
				}
			}
			// Same steps as the earlier tiers, driven by the REWARD_3 settings.
			if (days >= ConfigConfiguration.REWARD_3_DAY.get()
					&& getEntityScore("ags_daycounter_RewardsGot", entityiterator) < 3) {
				if (!ConfigConfiguration.REWARD_3_MESSAGE.get().equals("")) {
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(ConfigConfiguration.REWARD_3_MESSAGE.get()), false);
				}
				if (!ConfigConfiguration.REWARD_3_COMMAND.get().equals("")) {
					if (world instanceof ServerLevel _level) {
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
										_level.getServer(), null).withSuppressedOutput(), ConfigConfiguration.REWARD_3_COMMAND.get().replace(
										"$player$", (entityiterator.getDisplayName().getString())));
					}
				}
				if (ConfigConfiguration.REWARD_3_EXP.get() != 0) {
					if (entityiterator instanceof Player _player)
						_player.giveExperiencePoints((int) (double) ConfigConfiguration.REWARD_3_EXP.get());
				}
				if (!ConfigConfiguration.REWARD_3_ITEM.get().equals("")) {
					if (entityiterator instanceof Player _player) {
						ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getValue(
								ResourceLocation.parse(ConfigConfiguration.REWARD_3_ITEM.get().toLowerCase(Locale.ENGLISH)))).copy();
						_setstack.setCount((int) ConfigConfiguration.REWARD_3_ITEM_COUNT.get().doubleValue());
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				{
					Entity _ent = entityiterator;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("ags_daycounter_RewardsGot");
					if (_so == null) {
						_so = _sc.addObjective("ags_daycounter_RewardsGot", ObjectiveCriteria.DUMMY, Component.literal("ags_daycounter_RewardsGot"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(3);
				}
			}
			// Same steps, driven by the REWARD_4 settings.
			if (days >= ConfigConfiguration.REWARD_4_DAY.get()
					&& getEntityScore("ags_daycounter_RewardsGot", entityiterator) < 4) {
				if (!ConfigConfiguration.REWARD_4_MESSAGE.get().equals("")) {
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(ConfigConfiguration.REWARD_4_MESSAGE.get()), false);
				}
				if (!ConfigConfiguration.REWARD_4_COMMAND.get().equals("")) {
					if (world instanceof ServerLevel _level) {
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
										_level.getServer(), null).withSuppressedOutput(), ConfigConfiguration.REWARD_4_COMMAND.get().replace(
										"$player$", (entityiterator.getDisplayName().getString())));
					}
				}
				if (ConfigConfiguration.REWARD_4_EXP.get() != 0) {
					if (entityiterator instanceof Player _player)
						_player.giveExperiencePoints((int) (double) ConfigConfiguration.REWARD_4_EXP.get());
				}
				if (!ConfigConfiguration.REWARD_4_ITEM.get().equals("")) {
					if (entityiterator instanceof Player _player) {
						ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getValue(
								ResourceLocation.parse(ConfigConfiguration.REWARD_4_ITEM.get().toLowerCase(Locale.ENGLISH)))).copy();
						_setstack.setCount((int) ConfigConfiguration.REWARD_4_ITEM_COUNT.get().doubleValue());
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				{
					Entity _ent = entityiterator;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("ags_daycounter_RewardsGot");
					if (_so == null) {
						_so = _sc.addObjective("ags_daycounter_RewardsGot", ObjectiveCriteria.DUMMY, Component.literal("ags_daycounter_RewardsGot"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(4);
				}
			}
			// Last tier; once the score reaches 5, this method grants no further rewards.
			if (days >= ConfigConfiguration.REWARD_5_DAY.get()
					&& getEntityScore("ags_daycounter_RewardsGot", entityiterator) < 5) {
				if (!ConfigConfiguration.REWARD_5_MESSAGE.get().equals("")) {
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(ConfigConfiguration.REWARD_5_MESSAGE.get()), false);
				}
				if (!ConfigConfiguration.REWARD_5_COMMAND.get().equals("")) {
					if (world instanceof ServerLevel _level) {
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
										_level.getServer(), null).withSuppressedOutput(), ConfigConfiguration.REWARD_5_COMMAND.get().replace(
										"$player$", (entityiterator.getDisplayName().getString())));
					}
				}
				if (ConfigConfiguration.REWARD_5_EXP.get() != 0) {
					if (entityiterator instanceof Player _player)
						_player.giveExperiencePoints((int) (double) ConfigConfiguration.REWARD_5_EXP.get());
				}
				if (!ConfigConfiguration.REWARD_5_ITEM.get().equals("")) {
					if (entityiterator instanceof Player _player) {
						ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getValue(
								ResourceLocation.parse(ConfigConfiguration.REWARD_5_ITEM.get().toLowerCase(Locale.ENGLISH)))).copy();
						_setstack.setCount((int) ConfigConfiguration.REWARD_5_ITEM_COUNT.get().doubleValue());
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				{
					Entity _ent = entityiterator;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("ags_daycounter_RewardsGot");
					if (_so == null) {
						_so = _sc.addObjective("ags_daycounter_RewardsGot", ObjectiveCriteria.DUMMY, Component.literal("ags_daycounter_RewardsGot"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(5);
				}
			}
		}
	}

	/**
	 * Returns the entity's score under the named objective, or 0 while the objective does not
	 * exist, which is the state before any reward has been granted. getOrCreatePlayerScore adds an
	 * entry for the player when none exists, and a new entry reads as 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
