/* Stand-in of the Factions (MassiveCore) API. */
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;

public class MPlayer {

	static final Map<Object, MPlayer> all = new HashMap<>();

	public Faction faction = BoardColl.get().wilderness;

	/** The player's MPlayer; a player starts in the wilderness. */
	public static MPlayer get(Object player) {
		MPlayer mplayer = all.get(player);
		if (mplayer == null) {
			mplayer = new MPlayer();
			all.put(player, mplayer);
		}
		return mplayer;
	}

	public Faction getFaction() {
		return faction;
	}
}
