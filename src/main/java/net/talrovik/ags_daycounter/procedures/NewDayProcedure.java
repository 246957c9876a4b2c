/*
 * Runs after every level's tick, on whichever level the event fires for. It first sends the
 * flagged player variables of that level's players to their clients. Then, only for the overworld
 * at a day time that is an exact multiple of 24000 and with at least one player present, it runs
 * the count command once, not once per player, through the first player in the list. DayCountTest
 * shows 23999 ticks counting nothing and the next tick counting the day.
 */
package net.talrovik.ags_daycounter.procedures;

import java.util.ArrayList;

import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/**
 * Sends flagged player days to their clients, and when the overworld's day time reaches a new day
 * runs the secret count command as a player there, so DayCountingProcedure counts the day.
 */
@EventBusSubscriber
public class NewDayProcedure {
	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		execute(event.getLevel());
	}

	public static void execute(LevelAccessor world) {
		// Iterates a copy, so the loop is not disturbed if the player list changes during it.
		for (Entity entityiterator : new ArrayList<>(world.players())) {
			AgsDayCounterModVariables.PlayerVariables _vars = entityiterator.getData(AgsDayCounterModVariables.PLAYER_VARIABLES);
			if (_vars._syncDirty)
				_vars.syncPlayerVariables(entityiterator);
		}
		// The day time must hit the multiple exactly; 23999 fails, 24000 passes, and a jump past
		// the multiple counts no day.
		if (world instanceof ServerLevel _level && _level.dimension() == Level.OVERWORLD && _level.getDayTime() % 24000 == 0 && !_level.players().isEmpty()) {
			// The first player in the list is only used for the command's position, name and
			// entity.
			Entity _ent = _level.players().get(0);
			// Permission level 4 lets the command pass any operator check, and
			// withSuppressedOutput keeps its feedback out of the players' chat.
			_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(_ent.getX(), _ent.getY(), _ent.getZ()), Vec2.ZERO, _level, 4,
					_ent.getScoreboardName(), _ent.getDisplayName(), _level.getServer(), _ent).withSuppressedOutput(), "daycounter count 961");
		}
	}
}
