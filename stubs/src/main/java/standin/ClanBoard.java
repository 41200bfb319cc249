/* Stand-in shared by the Factions, FactionsUUID and LegacyFactions stand-ins: the board of FactionsUUID or LegacyFactions, with its players. */
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class ClanBoard extends ChunkBoard<Clan> {

	private final Map<Player, ClanPlayer> players = new HashMap<>();

	public ClanBoard() {
		super(new Clan("Wilderness"));
	}

	/** A player starts in the wilderness faction. */
	public ClanPlayer player(Player player) {
		ClanPlayer clanPlayer = players.get(player);
		if (clanPlayer == null) {
			clanPlayer = new ClanPlayer(this, player);
			players.put(player, clanPlayer);
		}
		return clanPlayer;
	}
}
