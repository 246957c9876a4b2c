/*
 * Reads the shared AgsDayCounterModVariables.sentText and returns a copy in which each listed $x$
 * token is replaced by the matching §x formatting code, so "$6$$l$Day" becomes "§6§lDay". Tokens
 * that are not listed stay unchanged.
 */
package net.talrovik.ags_daycounter.procedures;

import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;

public class FormatTextsProcedure {
	public static String execute() {
		String GotText = "";
		String FormatedText = "";

		GotText = AgsDayCounterModVariables.sentText;

		FormatedText = GotText.replace("$r$", "§r").replace("$k$", "§k").replace("$m$", "§m").replace("$o$", "§o")
				.replace("$l$", "§l").replace("$n$", "§n").replace("$e$", "§e").replace("$6$", "§6")
				.replace("$d$", "§d").replace("$5$", "§5").replace("$c$", "§c").replace("$4$", "§4")
				.replace("$b$", "§b").replace("$3$", "§3").replace("$a$", "§a").replace("$2$", "§2")
				.replace("$9$", "§9").replace("$1$", "§1").replace("$7$", "§7").replace("$8$", "§8")
				.replace("$0$", "§0").replace("$f$", "§f");

		return FormatedText;
	}
}
