// The stand-in host's console: loads the mods with ./run as game directory, starts the server with the
// players named as arguments (default "Dev"), and runs each input line as a player's client would:
//   /cmd  or  <player>: /cmd        a command, as the first or the named player
//   tick <n>                        n game ticks
//   place <player> <block>          whether the block may stand
//   use <player> <block>            right-click on the block
//   click <player> <item>           right-click with the item
//   hover <player> <item>           the item's tooltip
//   hud <player>                    one frame of the in-game GUI on a 320x240 scaled screen
//   give <player> <item> [count]    puts items into the player's inventory
// At the end of the input it saves the world and stops.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class Main {
	private static final BlockPos POS = new BlockPos(0, 64, 0);

	public static void main(String[] args) throws Exception {
		ModLoader.load(Path.of("run"));
		MinecraftServer server = new MinecraftServer(args.length == 0 ? new String[] {"Dev"} : args);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = input.readLine()) != null;) {
			try {
				handle(server, line);
			} catch (RuntimeException e) {
				MinecraftServer.show("error: " + e);
			}
		}
		server.stop();
	}

	public static void handle(MinecraftServer server, String line) {
		line = line.trim();
		String[] words = line.split(" +");
		int colon = line.startsWith("/") ? -1 : line.indexOf(": /");
		ServerPlayer player = line.startsWith("/") ? server.overworld().players().get(0)
				: server.getPlayer(colon > 0 ? line.substring(0, colon) : words.length > 1 ? words[1] : "");
		if (words[0].equals("tick")) {
			server.tick(Integer.parseInt(words[1]));
		} else if (player == null) {
			MinecraftServer.show("unknown player or line: " + line);
		} else if (line.startsWith("/") || colon > 0) {
			server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line.substring(colon + 2));
		} else if (words[0].equals("hud")) {
			Minecraft.getInstance().player = player;
			ModLoader.GAME_BUS.post(new RenderGuiEvent.Pre(new GuiGraphics(320, 240)));
		} else {
			ResourceLocation id = new ResourceLocation(words[2]);
			Block block = BuiltInRegistries.BLOCK.get(id);
			Item item = BuiltInRegistries.ITEM.get(id);
			switch (words[0]) {
				case "place" -> MinecraftServer.show("place " + id + ": " + (block.canSurvive(block.defaultBlockState(), server.overworld(), POS) ? "may stand" : "may not stand"));
				case "use" -> block.useWithoutItem(block.defaultBlockState(), server.overworld(), POS, player, new BlockHitResult());
				case "click" -> item.use(server.overworld(), player, InteractionHand.MAIN_HAND);
				case "hover" -> {
					List<Component> tooltip = new ArrayList<>(List.of(new ItemStack(item).getHoverName()));
					ModLoader.GAME_BUS.post(new ItemTooltipEvent(new ItemStack(item), player, tooltip));
					tooltip.forEach(text -> MinecraftServer.show("tooltip: " + text.getString()));
				}
				case "give" -> player.getInventory().add(new ItemStack(item, words.length > 3 ? Integer.parseInt(words[3]) : 1));
				default -> MinecraftServer.show("unknown line: " + line);
			}
		}
	}
}
