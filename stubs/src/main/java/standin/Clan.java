/* Stand-in shared by the Factions, FactionsUUID and LegacyFactions stand-ins: a FactionsUUID or LegacyFactions faction and its allies. */
package standin;

import java.util.HashSet;
import java.util.Set;

public class Clan implements com.massivecraft.factions.Faction, net.redstoneore.legacyfactions.entity.Faction {

	private final String tag;
	public final Set<Clan> allies = new HashSet<>();

	public Clan(String tag) {
		this.tag = tag;
	}

	@Override
	public String getTag() {
		return tag;
	}
}
