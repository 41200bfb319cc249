/* Stand-in of the Factions (MassiveCore) API. */
package com.massivecraft.factions.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.massivecraft.factions.Rel;

/** Two factions are allies when each lists the other; a permission is granted per relation. */
public class Faction {

	private final String name;
	public final Set<Faction> allies = new HashSet<>();
	public final Set<String> permitted = new HashSet<>();

	public Faction(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** True for the wilderness. */
	public boolean isNone() {
		return this == BoardColl.get().wilderness;
	}

	public List<MPlayer> getMPlayers() {
		List<MPlayer> members = new ArrayList<>();
		for (MPlayer mplayer : MPlayer.all.values()) {
			if (mplayer.faction == this) {
				members.add(mplayer);
			}
		}
		return members;
	}

	/** perm is granted to rel when permitted holds perm + " " + rel, e.g. "build ALLY". */
	public boolean isPermitted(String perm, Rel rel) {
		return permitted.contains(perm + " " + rel);
	}

	public Rel getRelationTo(Faction faction) {
		if (faction == this) {
			return Rel.MEMBER;
		}
		return allies.contains(faction) && faction.allies.contains(this) ? Rel.ALLY : Rel.NEUTRAL;
	}
}
