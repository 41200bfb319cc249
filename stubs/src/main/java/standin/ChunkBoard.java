/* Stand-in shared by the Factions, FactionsUUID and LegacyFactions stand-ins: who owns each chunk; unclaimed land is the wilderness's. */
package standin;

import java.util.HashMap;
import java.util.Map;

public class ChunkBoard<F> {

	private final Map<ChunkKey, F> claims = new HashMap<>();
	public final F wilderness;

	public ChunkBoard(F wilderness) {
		this.wilderness = wilderness;
	}

	public F at(ChunkKey chunk) {
		F faction = claims.get(chunk);
		return faction == null ? wilderness : faction;
	}

	public void claim(ChunkKey chunk, F faction) {
		claims.put(chunk, faction);
	}
}
