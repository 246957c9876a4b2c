/*
 * Creates config/Hud Texts/variables/day_counter.txt under the game directory only when it is
 * absent, writing pretty-printed JSON that maps labels to placeholder tokens for player days,
 * server days and date parts.
 */
package net.talrovik.ags_daycounter.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import net.talrovik.ags_daycounter.AgsDayCounterMod;
import net.neoforged.fml.loading.FMLPaths;

public class VariableListCreateProcedure {
	public static void execute() {
		File variableList = new File("");
		JsonObject DayCounter = new JsonObject();
		JsonObject variables = new JsonObject();
		JsonObject list = new JsonObject();
		variableList = new File(FMLPaths.GAMEDIR.get().toString() + "/config/Hud Texts/variables",
				File.separator + "day_counter.txt");
		if (!variableList.exists()) {
			try {
				// mkdirs creates any missing folders; a createNewFile failure is only printed, and
				// writing is still attempted.
				variableList.getParentFile().mkdirs();
				variableList.createNewFile();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
			list.addProperty("Player days", "$player_days$");
			list.addProperty("Server days", "$server_days$");
			list.addProperty("Date Year", "$date_year$");
			list.addProperty("Date Month", "$date_month$");
			list.addProperty("Date Day", "$date_day$");
			// Linking variables before filling it works because Gson's add keeps a reference,
			// giving {"Day Counter Variables":{"Variables":{...}}}.
			DayCounter.add("Day Counter Variables", variables);
			variables.add("Variables", list);
			Gson mainGSONBuilderVariable = new GsonBuilder().setPrettyPrinting().create();
			try (FileWriter fileWriter = new FileWriter(variableList)) {
				fileWriter.write(mainGSONBuilderVariable.toJson(DayCounter));
			} catch (IOException exception) {
				exception.printStackTrace();
				// A failed write deletes the possibly partial file so a later call recreates it,
				// and returns before the success log.
				variableList.delete();
				return;
			}
			AgsDayCounterMod.LOGGER.info("[Day Counter] Variable list file successfuly created!");
		}
	}
}
