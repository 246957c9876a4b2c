/*
 * Draws up to three configurable lines of day-count text on the client HUD in each
 * RenderGuiEvent.Pre, before the game GUI is drawn. Each call first asks
 * UiDayCounterDisplayOverlayIngameProcedure whether the local player should see the overlay. It
 * then reads the day from the player's data or the world's data, according to which_day. Next it
 * fills "$day$" into each non-empty line, measures the widths and places the lines by
 * ui_text_position with 10 pixels between them. Every setting is read from static fields of
 * AgsDayCounterModVariables on each call.
 */
package net.mcreator.agsdaycounter.client.screens;

import java.text.DecimalFormat;

import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.talrovik.ags_daycounter.procedures.UiDayCounterDisplayOverlayIngameProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@Mod.EventBusSubscriber({Dist.CLIENT})
public class DayCounterUIOverlay
{
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event)
	{
		Font fontRenderer = Minecraft.getInstance().font;	
        int w = event.getGuiGraphics().guiWidth();
        int h = event.getGuiGraphics().guiHeight();
		Level world = null;
		int text1_x = 0;
		int text2_x = 0;
		int text3_x = 0;
		int text_y = 0;
		String days = null;
		String text1 = null;
		String text2 = null;
		String text3 = null;
		
		// The cast drops any fraction. Both top and bottom placements add this value to y, so a
		// positive value moves the whole block down.
		int AdditionalHeight = (int) AgsDayCounterModVariables.ui_text_plus_height;
		
		Player entity = Minecraft.getInstance().player;
		if (entity != null) {
			world = entity.level();
		}

		// The procedure returns false for a null player, so entity and world are set inside this
		// block.
		if (UiDayCounterDisplayOverlayIngameProcedure.execute(entity))
		{
			
			if (AgsDayCounterModVariables.which_day.equals("player")) {
					// A player without saved days gets a fresh PlayerVariables. The "##" pattern
					// keeps no fraction, so 12.6 formats as "13".
					days = String.valueOf((new DecimalFormat("##")).format((entity.getData(AgsDayCounterModVariables.PLAYER_VARIABLES)).DataPlayerDays));
			}
			if (AgsDayCounterModVariables.which_day.equals("server")) {
					// Math.round rounds half up to a long before formatting, so 12.5 server days
					// shows as "13".
					days = String.valueOf((new DecimalFormat("##")).format(Math.round((AgsDayCounterModVariables.WorldVariables.get(world)).DataServerDays)));
			}
			
			/* TEXT */
			if (!AgsDayCounterModVariables.ui_text_line_1.isEmpty()) {
				// String.replace substitutes every "$day$" in the line, not only the first.
				text1 = AgsDayCounterModVariables.ui_text_line_1.replace("$day$", days);
			}
			if (!AgsDayCounterModVariables.ui_text_line_2.isEmpty()) {
				text2 = AgsDayCounterModVariables.ui_text_line_2.replace("$day$", days);
			}
			if (!AgsDayCounterModVariables.ui_text_line_3.isEmpty()) {
				text3 = AgsDayCounterModVariables.ui_text_line_3.replace("$day$", days);
			}
			// Empty lines have no text and take no width
			int stringWidthText1 = text1 == null ? 0 : fontRenderer.width(text1);
			int stringWidthText2 = text2 == null ? 0 : fontRenderer.width(text2);
			int stringWidthText3 = text3 == null ? 0 : fontRenderer.width(text3);
			// From the bottom, the text is lifted by the lines drawn below line 1.
			int linesBelowHeight = text3 != null ? 20 : text2 != null ? 10 : 0;
			
			 

			 // If the position matches none of the six names, the x values and text_y stay 0, so
			 // the text sits flush in the top-left corner with no margin.
			 if (AgsDayCounterModVariables.ui_text_position.equals("top_left"))
			 {
				 text1_x = 5;
				 text2_x = 5;
				 text3_x = 5;
				 text_y = 5 + AdditionalHeight;	
			 }
			 else if (AgsDayCounterModVariables.ui_text_position.equals("top_center"))
			 {
				 // Each line is centred on its own width with integer division, so w = 320 and
				 // width 51 give 160 - 25 = 135.
				 text1_x = (w / 2) - (stringWidthText1 / 2);
				 text2_x = (w / 2) - (stringWidthText2 / 2);
				 text3_x = (w / 2) - (stringWidthText3 / 2);
				 text_y = 5 + AdditionalHeight;
			 }
			 else if (AgsDayCounterModVariables.ui_text_position.equals("top_right"))
			 {
				 // Each line ends 5 pixels from the right edge, so w = 320 and width 50 give 265.
				 text1_x = w - stringWidthText1 - 5;
				 text2_x = w - stringWidthText2 - 5;
				 text3_x = w - stringWidthText3 - 5;
				 text_y = 5 + AdditionalHeight;
			 }
			 
			 /* FROM BOTTOM */
			 else if (AgsDayCounterModVariables.ui_text_position.equals("bottom_left"))
			 {
				 text1_x = 5;
				 text2_x = 5;
				 text3_x = 5;
				 // The last line starts 12 pixels above the bottom edge, and AdditionalHeight moves
				 // all three lines together.
				 text_y = h - 12 - linesBelowHeight + AdditionalHeight;	
			 }
			 else if (AgsDayCounterModVariables.ui_text_position.equals("bottom_center"))
			 {
				 text1_x = (w / 2) - (stringWidthText1 / 2);
				 text2_x = (w / 2) - (stringWidthText2 / 2);
				 text3_x = (w / 2) - (stringWidthText3 / 2);
				 text_y = h - 12 - linesBelowHeight + AdditionalHeight;	
			 }
			 else if (AgsDayCounterModVariables.ui_text_position.equals("bottom_right"))
			 {
				 text1_x = w - stringWidthText1 - 5;
				 text2_x = w - stringWidthText2 - 5;
				 text3_x = w - stringWidthText3 - 5;
				 text_y = h - 12 - linesBelowHeight + AdditionalHeight;
			 }
			 
			 /* DRAW */
			 if (!AgsDayCounterModVariables.ui_text_line_1.isEmpty())
				event.getGuiGraphics().drawString(fontRenderer, text1, text1_x, text_y, -1);
			 if (!AgsDayCounterModVariables.ui_text_line_2.isEmpty())
				event.getGuiGraphics().drawString(fontRenderer, text2, text2_x, text_y + 10, -1);
			 if (!AgsDayCounterModVariables.ui_text_line_3.isEmpty())
				event.getGuiGraphics().drawString(fontRenderer, text3, text3_x, text_y + 20, -1);
			
			
			
			
		}
	}
}
