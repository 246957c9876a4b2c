// Stand-in for NeoForge's Mod: marks a mod's main class, constructed by the loader.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
	String value();

	/** The older form of {@link net.neoforged.fml.common.EventBusSubscriber}. */
	@Retention(RetentionPolicy.RUNTIME)
	@interface EventBusSubscriber {
		Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

		Bus bus() default Bus.GAME;

		enum Bus {
			GAME, MOD
		}
	}
}
