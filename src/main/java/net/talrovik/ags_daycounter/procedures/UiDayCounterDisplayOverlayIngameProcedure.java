/*
 * Decides whether the day-counter overlay is shown for an entity. The answer depends on the
 * ui_text_display setting and, for the "clock" and "calendar" modes, on whether the entity is a
 * player carrying that item. The result is true only for "always", or for a matching item held in
 * one of those two modes, and only while enable_calendar_block is set.
 */
package net.talrovik.ags_daycounter.procedures;

import net.talrovik.ags_daycounter.init.AgsDayCounterModItems;
import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class UiDayCounterDisplayOverlayIngameProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null) return false;
        // When enable_calendar_block is false, every mode falls through to false, including
        // "always".
        if (AgsDayCounterModVariables.enable_calendar_block) {
            /* Always show */
            if (AgsDayCounterModVariables.ui_text_display.equals("always"))
            {
                return true;
            }       
            /* Clock only */
            else if (AgsDayCounterModVariables.ui_text_display.equals("clock"))
            {
                // An entity that is not a player never passes this check.
                if ((entity instanceof Player _plrHasItem ? _plrHasItem.getInventory().contains(new ItemStack(Items.CLOCK)) : false)) {
                    return true;
                }    
            }
                
            /* Calendar */
            else if (AgsDayCounterModVariables.ui_text_display.equals("calendar"))
            {
                if ((entity instanceof Player _plrHasItem ? _plrHasItem.getInventory().contains(new ItemStack(AgsDayCounterModItems.CALENDAR_ITEM.get())) : false)) {
                    return true;
                }
            }
            /* Disabled */
            else if (AgsDayCounterModVariables.ui_text_display.equals("disabled")) {
                return false;
            }
        }    
        // Reached for unknown display values and for a missing item.
        return false;
    }
}
